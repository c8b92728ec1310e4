/*
 * Formats payment card digits as they are typed and drives BIN lookups from them. Each edit
 * reaches afterTextChanged, which strips the separator, rewrites the text in groups of four,
 * checks length bounds and CardValidator, tells the CardInputListener whether to move on, and
 * pushes the digits into inputSubject. That stream is debounced 700 ms and reduced by checkPrefix
 * to the first six digits. When those digits change, lookupBin asks CardManager for BIN data,
 * whose result sets the length bounds and the input length filter. configure must supply the
 * listener, request and checksum before a lookup runs, and release stops the watcher and the
 * streams.
 */
package com.alralin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ActionMode;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.CardValidator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import com.lib.dreampay.R;

import core.CardManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import o.CardLengthDefaults;
import o.ErrorConsumer;
import o.PageAdjuster;

public final class DPayEditText
        extends AppCompatEditText
        implements TextWatcher {
    /**
     * Taken from the separator attribute, with a single space as the default; it is stripped from
     * each edit and reinserted between groups of four digits.
     */
    private String separator;
    /**
     * The last text this view set itself. afterTextChanged compares against it so that its own
     * setText call does not reformat again and recurse.
     */
    private String formattedText;
    /**
     * Upper length bound in digits; it starts at 23 and is replaced by BIN metadata or the
     * defaults.
     */
    private int maxCardLength;
    private final CompositeDisposable disposables;
    private DPayEditText.CardInputListener listener;
    /**
     * Prefix seen by the previous checkPrefix call, or "" after input shorter than six digits; a
     * lookup only fires when the new prefix differs from it.
     */
    private String lastPrefix;
    /**
     * Lower length bound in digits; it is 0 until BIN metadata or resetCardLimits sets it.
     */
    private int minCardLength;
    private boolean amexCard;
    private BinDetailsPaymentFlow paymentFlow;
    private final long debounceMillis;
    private final int prefixLength;
    private boolean shouldMoveToNext;
    /**
     * Carries the separator-free digits of each edit into the debounced prefix pipeline built in
     * subscribeToInput.
     */
    private final PublishSubject<String> inputSubject;
    /**
     * Null until configure runs; lookupBin throws UninitializedPropertyAccessException if a prefix
     * change arrives before that.
     */
    private String base64Request;
    private String checksum;

    /**
     * Order matters: the separator must be read before any text is handled, and the subscription
     * must exist before the watcher can push digits.
     */
    private final void setupView(AttributeSet attrs) {
        this.readAttributes(attrs);
        this.setCustomSelectionActionModeCallback((ActionMode.Callback) (new DPayEditTextActionModeCallback()));
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        this.subscribeToInput();
        this.addTextChangedListener((TextWatcher) this);
    }

    /**
     * The TypedArray is recycled in finally so it is released even if reading the attribute
     * throws.
     */
    private final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.DPayEditText, 0, 0);

        try {
            String value = attributes.getString(R.styleable.DPayEditText_separator);
            this.separator = value != null ? value : " ";
        } finally {
            attributes.recycle();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        if (!Intrinsics.areEqual((Object) text,
                (Object) this.formattedText)) {
            // Each edit recomputes shouldMoveToNext from scratch, so a value set through
            // setShouldMoveToNext lasts only until the next change.
            boolean moveToNext = false;
            String digits = StringsKt.replace(text,
                    this.separator, "", false);
            // Example with a space separator: digits "123456789" are displayed as "1234 5678 9".
            this.formatWithSeparator(digits);
            this.amexCard = CardValidator.Companion.isAmexCard(digits);
            boolean lengthValid = this.isLengthValid(digits);
            // Moving on requires that the card is not marked amexCard, that the length lies within
            // the bounds and that CardValidator accepts it; the listener still receives the
            // amexCard flag either way.
            if (!this.amexCard && lengthValid && (new CardValidator(digits)).isValidCardNumber()) {
                moveToNext = true;
            }
            this.shouldMoveToNext = moveToNext;
            DPayEditText.CardInputListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onCardValidated(moveToNext,
                        this.amexCard);
            }

            // Every edit is pushed, but the debounce downstream only passes the last one after 700
            // ms without typing.
            this.inputSubject.onNext(digits);
        }
    }

    /**
     * Inclusive on both ends: with min 16 and max 19, lengths 16 to 19 pass and 15 or 20 fail.
     */
    private final boolean isLengthValid(String cardNumber) {
        int length = cardNumber.length();
        int minLength = this.minCardLength;
        return length <= this.maxCardLength && minLength <= length;
    }

    /**
     * Rebuilds the text from scratch, adding the separator before the digits at index 4, 8, 12 and
     * so on; empty input yields an empty string.
     */
    private final void formatWithSeparator(String digits) {
        int length = digits.length();
        StringBuilder result = new StringBuilder();
        if (length > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // A separator goes in front of every group of four digits
                if (index % 4 == 0 && index != 0) {
                    result.append(this.separator);
                }

                result.append(digits.charAt(index));
                if (next >= length) {
                    break;
                }

                index = next;
            }
        }

        // The cursor is read before setText replaces the text. If it was at or past the digit
        // count, it moves to the end of the new text; otherwise the old index is kept. Example:
        // after typing a ninth digit into "1234 5678", the text "1234 56789" has its cursor at 10
        // >= 9, so it goes to 11, the end of "1234 5678 9".
        int selectionStart = this.getSelectionStart();
        String formatted = result.toString();
        Intrinsics.checkNotNullExpressionValue(formatted,
                "result.toString()");
        // formattedText is updated before setText so the afterTextChanged call that setText
        // triggers sees equal text and returns.
        this.formattedText = formatted;
        this.setText((CharSequence) formatted);
        this.setSelection(selectionStart >= digits.length() ? this.formattedText.length() : selectionStart);
    }

    /**
     * Pipeline: wait 700 ms of quiet, turn the digits into a (changed, prefix) pair, then handle
     * the pair on the main thread. The subscription is held in disposables so release can cancel
     * it.
     */
    private final void subscribeToInput() {
        DPayEditText text = this;
        this.disposables.add(this.inputSubject
                .debounce(this.debounceMillis,
                        TimeUnit.MILLISECONDS)
                .flatMap(source -> checkPrefix(text, source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    onPrefixResult(text, pair);
                }));
    }

    // Emits whether the first digits changed, together with those digits
    private static final ObservableSource<Pair> checkPrefix(DPayEditText editText, String source) {
        Intrinsics.checkNotNullParameter(editText, "this$0");
        Intrinsics.checkNotNullParameter(source, "source");
        int length = source.length();
        int prefixLength = editText.prefixLength;
        Boolean unchanged = false;
        Pair pair;
        // Example with prefix length 6: "123456" after "" gives (true, "123456"); "1234567" next
        // gives (false, "123456"), so there is no second lookup; "1234" gives (false, "") and
        // clears lastPrefix.
        if (length >= prefixLength) {
            String prefix = source.substring(0, prefixLength);
            Intrinsics.checkNotNullExpressionValue(prefix,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
            pair = !Intrinsics.areEqual((Object) prefix, (Object) editText.lastPrefix)
                    ? new Pair<>(Boolean.valueOf(true), prefix) : new Pair<>(unchanged, prefix);
            // lastPrefix is updated after the comparison so the next emission compares against
            // this one.
            editText.lastPrefix = prefix;
        } else {
            // Clearing lastPrefix here means that retyping the same six digits later counts as a
            // change and triggers a fresh lookup.
            editText.lastPrefix = "";
            pair = new Pair<>(unchanged, "");
        }

        return Observable.just(pair);
    }

    private static final void onPrefixResult(DPayEditText editText, Pair pair) {
        Intrinsics.checkNotNullParameter(editText, "this$0");
        Intrinsics.checkNotNullParameter(pair, "pair");
        Object first = pair.first;
        Intrinsics.checkNotNullExpressionValue(first,
                "pair.first");
        // A changed prefix starts a lookup. An unchanged, non-empty prefix does nothing, and only
        // the empty marker from short input restores the default limits.
        if ((Boolean) first) {
            Object second = pair.second;
            Intrinsics.checkNotNullExpressionValue(second,
                    "pair.second");
            editText.lookupBin((String) second);
        } else {
            Object second = pair.second;
            Intrinsics.checkNotNullExpressionValue(second,
                    "pair.second");
            if (((CharSequence) second).length() == 0) {
                editText.resetCardLimits();
            }
        }

    }

    /**
     * Needs both base64Request and checksum from configure: if either was never set it throws, and
     * if either is empty no lookup is made and the current limits stay.
     */
    private final void lookupBin(String binStr) {
        String request = this.base64Request;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBase64Request");
            throw null;
        }

        if (request.length() != 0) {
            String currentChecksum = this.checksum;
            if (currentChecksum == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mChecksum");
                throw null;
            }

            if (currentChecksum.length() != 0) {
                CompositeDisposable bag = this.disposables;
                CardManager service = CardManager.INSTANCE;
                String requestValue = this.base64Request;
                if (requestValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBase64Request");
                    throw null;
                }

                String checksumValue = this.checksum;
                if (checksumValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mChecksum");
                    throw null;
                }

                DPayEditText text = this;
                // The result is handled on the main thread and the subscription joins disposables,
                // so release also cancels a lookup in flight. Failures go to ErrorConsumer instead
                // of the success handler.
                bag.add(service.checkCardBin(requestValue,
                                checksumValue, binStr,
                                this.paymentFlow)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> onBinInfoLoaded(text, info), new ErrorConsumer(this)));
            }
        }
    }

    private static final void onBinInfoLoaded(DPayEditText editText, BinInfo info) {
        Intrinsics.checkNotNullParameter(editText, "this$0");
        editText.applyBinInfo(info);
    }

    /**
     * Reached through dispatchBinLookupFailure; a failed lookup falls back to the default length
     * limits.
     */
    private static final void onBinLookupFailed(DPayEditText editText) {
        Intrinsics.checkNotNullParameter(editText, "this$0");
        editText.resetCardLimits();
    }

    /**
     * Removes the watcher and clears disposables, cancelling the debounced pipeline and any
     * pending lookup; after this, edits are neither formatted nor looked up.
     */
    public final void release() {
        this.removeTextChangedListener((TextWatcher) this);
        this.disposables.clear();
    }

    /**
     * A null info falls through to resetCardLimits via the null result. Otherwise the listener is
     * told first, then the bounds are taken from the BIN metadata and the length filter is
     * reapplied.
     */
    private final void applyBinInfo(BinInfo info) {
        Unit result;
        if (info != null) {
            DPayEditText.CardInputListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onBinInfo(info);
            }

            this.setMaxCardNumberLength(info.getBinMetaData().getMaxValidLength());
            this.setMinCardNumberLength(info.getBinMetaData().getMinValidLength());
            // When a separator is in use, the filter length is PageAdjuster.adjust of the digit
            // maximum rather than the raw maximum; with an empty separator the digit maximum is
            // used directly.
            if (this.separator.length() >= 1) {
                ExtensionsKt.limitLength((EditText) this,
                        PageAdjuster.adjust(this.getMaxCardNumberLength()));
            } else {
                ExtensionsKt.limitLength((EditText) this,
                        this.getMaxCardNumberLength());
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            this.resetCardLimits();
        }
    }

    /**
     * Restores the bounds from CardLengthDefaults, reapplies the filter with the same separator
     * rule as applyBinInfo, and then notifies the listener.
     */
    private final void resetCardLimits() {
        this.maxCardLength = CardLengthDefaults.defaultMaxLength();
        this.minCardLength = CardLengthDefaults.defaultMinLength();
        if (this.separator.length() >= 1) {
            ExtensionsKt.limitLength((EditText) this,
                    PageAdjuster.adjust(this.getMaxCardNumberLength()));
        } else {
            ExtensionsKt.limitLength((EditText) this,
                    this.getMaxCardNumberLength());
        }
        DPayEditText.CardInputListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onLimitsReset();
        }

    }

    // Entry points for the stream listener classes
    public static void dispatchPrefixResult(DPayEditText editText, Pair pair) {
        onPrefixResult(editText, pair);
    }

    public static void dispatchBinLookupFailure(DPayEditText editText) {
        onBinLookupFailed(editText);
    }

    /**
     * Changes only the bound used by isLengthValid; unlike applyBinInfo and resetCardLimits, these
     * setters do not reapply the input length filter.
     */
    public final void setMinCardNumberLength(int minLength) {
        this.minCardLength = minLength;
    }

    public final void setMaxCardNumberLength(int maxLength) {
        this.maxCardLength = maxLength;
    }

    public final int getMaxCardNumberLength() {
        return this.maxCardLength;
    }

    public final boolean isShouldMoveToNext() {
        return this.shouldMoveToNext;
    }

    public final void setShouldMoveToNext(boolean shouldMoveToNext) {
        this.shouldMoveToNext = shouldMoveToNext;
    }

    public final boolean isAmexCard() {
        return this.amexCard;
    }

    public final void setAmexCard(boolean amexCard) {
        this.amexCard = amexCard;
    }

    /**
     * Takes effect for the next lookupBin call; it is also overwritten whenever configure runs.
     */
    public final void setMPaymentFlow(BinDetailsPaymentFlow paymentFlow) {
        Intrinsics.checkNotNullParameter(paymentFlow, "<set-?>");
        this.paymentFlow = paymentFlow;
    }

    /**
     * Must run before any six-digit prefix reaches lookupBin. manageInstruments picks the
     * MANAGE_PAYMENTS flow, and otherwise the NORMAL flow is used.
     */
    public final void configure(DPayEditText.CardInputListener listener, String base64Request,
                                String checksum, boolean manageInstruments) {
        Intrinsics.checkNotNullParameter(listener,
                "listener");
        Intrinsics.checkNotNullParameter(base64Request,
                "base64Request");
        Intrinsics.checkNotNullParameter(checksum,
                "checksum");
        this.listener = (DPayEditText.CardInputListener) listener;
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.paymentFlow = manageInstruments ? BinDetailsPaymentFlow.MANAGE_PAYMENTS :
                BinDetailsPaymentFlow.NORMAL;
    }

    /**
     * All three constructors set the same field values before setupView, because setupView reads
     * the separator, subject, debounce time and disposables.
     */
    public DPayEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new CompositeDisposable();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView((AttributeSet) null);
    }

    public DPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new CompositeDisposable();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView(attrs);
    }

    public DPayEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new CompositeDisposable();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView(attrs);
    }

    /**
     * Callbacks from DPayEditText: onCardValidated after every user edit, onBinInfo when a lookup
     * returns data, and onLimitsReset whenever the default bounds are restored.
     */
    public interface CardInputListener {
        void onCardValidated(boolean isValid, boolean isAmex);

        void onBinInfo(BinInfo binInfo);

        void onLimitsReset();
    }
}
