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

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import o.ApplyResult;
import o.Checks;
import o.Defaults;
import o.ErrorConsumer;
import o.Lengths;
import o.MainSchedulers;
import o.StreamSource;
import o.Strings;
import o.Styleables;
import o.SubscriptionBag;
import o.TokenService;
import o.ValueSources;
import o.WorkSchedulers;

/**
 * Card number field. It inserts a separator between groups of four digits, validates the number,
 * and looks up card details when the first six digits change.
 */
public final class DPayEditText
        extends AppCompatEditText
        implements TextWatcher {
    private String separator;
    private String formattedText;
    private int maxCardLength;
    private final SubscriptionBag disposables;
    private DPayEditText.CardInputListener listener;
    private String lastPrefix;
    private int minCardLength;
    private boolean amexCard;
    private BinDetailsPaymentFlow paymentFlow;
    private final long debounceMillis;
    private final int prefixLength;
    private boolean shouldMoveToNext;
    private final PublishSubject<String> inputSubject;
    private String base64Request;
    private String checksum;

    /**
     * Must run last in each constructor, since subscribeToInput and the watcher use fields set
     * just before it.
     */
    private final void setupView(AttributeSet attrs) {
        this.readAttributes(attrs);
        this.setCustomSelectionActionModeCallback((ActionMode.Callback) (new DPayEditTextActionModeCallback()));
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        this.subscribeToInput();
        this.addTextChangedListener((TextWatcher) this);
    }

    private final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attrs,
                Styleables.styleable.DPayEditText, 0, 0);

        try {
            String value = attributes.getString(Styleables.styleable.DPayEditText_separator);
            // A missing attribute keeps a single space. An empty value is kept as is, and
            // applyBinInfo then caps the field at the raw maximum length.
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
        // setText in formatWithSeparator re-enters this watcher; comparing against formattedText
        // ends that second pass.
        if (!Checks.areEqual((Object) text,
                (Object) this.formattedText)) {
            boolean moveToNext = false;
            String digits = Strings.replace$default(text,
                    this.separator, "", false, 4);
            this.formatWithSeparator(digits);
            this.amexCard = CardValidator.Companion.isAmexCard(digits);
            boolean lengthValid = this.isLengthValid(digits);
            // Cards flagged by isAmexCard never set moveToNext, even when the number is valid.
            if (!this.amexCard && lengthValid && (new CardValidator(digits)).isValidCardNumber()) {
                moveToNext = true;
            }
            this.shouldMoveToNext = moveToNext;
            DPayEditText.CardInputListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onCardValidated(moveToNext,
                        this.amexCard);
            }

            // Only the digits, with separators stripped, go to the prefix check.
            this.inputSubject.onNext(digits);
        }
    }

    /**
     * Both ends are inclusive. minCardLength starts at 0 and maxCardLength at 23 until card
     * details or resetCardLimits change them.
     */
    private final boolean isLengthValid(String cardNumber) {
        int length = cardNumber.length();
        int minLength = this.minCardLength;
        return length <= this.maxCardLength && minLength <= length;
    }

    /**
     * Example with the default space: "4111111111" becomes "4111 1111 11".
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

        // A cursor at or past the digit count moves to the end. Otherwise the old index is kept
        // unchanged, without counting the separators inserted before it.
        int selectionStart = this.getSelectionStart();
        String formatted = result.toString();
        Checks.checkExpression(formatted,
                "result.toString()");
        // Assigned before setText so the re-entrant afterTextChanged sees equal text and returns.
        this.formattedText = formatted;
        this.setText((CharSequence) formatted);
        this.setSelection(selectionStart >= digits.length() ? this.formattedText.length() : selectionStart);
    }

    /**
     * Each digit string emitted by afterTextChanged passes through checkPrefix and ends in
     * onPrefixResult.
     */
    private final void subscribeToInput() {
        DPayEditText text = this;
        new SubscriptionBag().add(this.inputSubject
                .$values(this.debounceMillis,
                        TimeUnit.MILLISECONDS)
                .ah$b(source -> checkPrefix(text, source))
                .values(WorkSchedulers.worker())
                .Instrument(MainSchedulers.main())
                .InstrumentAction(pair -> {
                    onPrefixResult(text, pair);
                }));
    }

    // Emits whether the first digits changed, together with those digits
    private static final StreamSource checkPrefix(DPayEditText editText, String source) {
        Checks.checkParameter(editText, "this$0");
        Checks.checkParameter(source, "source");
        // With six as the prefix length, "411111" after "411111" gives (false, "411111"), so no
        // new lookup. Fewer than six digits give (false, "") and clear lastPrefix, so retyping the
        // same six digits looks them up again.
        int length = source.length();
        int prefixLength = editText.prefixLength;
        Boolean unchanged = false;
        Pair pair;
        if (length >= prefixLength) {
            String prefix = source.substring(0, prefixLength);
            Checks.checkExpression(prefix,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
            pair = !Checks.areEqual((Object) prefix, (Object) editText.lastPrefix)
                    ? new Pair<>(Boolean.valueOf(true), prefix) : new Pair<>(unchanged, prefix);
            editText.lastPrefix = prefix;
        } else {
            editText.lastPrefix = "";
            pair = new Pair<>(unchanged, "");
        }

        return (StreamSource) ValueSources.of(pair);
    }

    private static final void onPrefixResult(DPayEditText editText, Pair pair) {
        Checks.checkParameter(editText, "this$0");
        Checks.checkParameter(pair, "pair");
        Object first = pair.first;
        Checks.checkExpression(first,
                "pair.first");
        // A changed prefix triggers a lookup. An unchanged prefix does nothing, and an empty one
        // restores the default limits.
        if ((Boolean) first) {
            Object second = pair.second;
            Checks.checkExpression(second,
                    "pair.second");
            editText.lookupBin((String) second);
        } else {
            Object second = pair.second;
            Checks.checkExpression(second,
                    "pair.second");
            if (((CharSequence) second).length() == 0) {
                editText.resetCardLimits();
            }
        }

    }

    /**
     * configure must be called first: a null request or checksum throws here. An empty one skips
     * the lookup without notice.
     */
    private final void lookupBin(String binStr) {
        String request = this.base64Request;
        if (request == null) {
            Checks.missing("mBase64Request");
            throw null;
        }

        if (request.length() != 0) {
            String currentChecksum = this.checksum;
            if (currentChecksum == null) {
                Checks.missing("mChecksum");
                throw null;
            }

            if (currentChecksum.length() != 0) {
                SubscriptionBag bag = this.disposables;
                TokenService service = TokenService.INSTANCE;
                String requestValue = this.base64Request;
                if (requestValue == null) {
                    Checks.missing("mBase64Request");
                    throw null;
                }

                String checksumValue = this.checksum;
                if (checksumValue == null) {
                    Checks.missing("mChecksum");
                    throw null;
                }

                DPayEditText text = this;
                bag.add(TokenService.request(requestValue,
                                checksumValue, binStr,
                                this.paymentFlow)
                        .Instrument(MainSchedulers.main())
                        .values(info -> onBinInfoLoaded(text, info), new ErrorConsumer(this)));
            }
        }
    }

    private static final void onBinInfoLoaded(DPayEditText editText, BinInfo info) {
        Checks.checkParameter(editText, "this$0");
        editText.applyBinInfo(info);
    }

    private static final void onBinLookupFailed(DPayEditText editText) {
        Checks.checkParameter(editText, "this$0");
        editText.resetCardLimits();
    }

    /**
     * Stops formatting and clears the lookups held in disposables. The field keeps its current
     * text.
     */
    public final void release() {
        this.removeTextChangedListener((TextWatcher) this);
        this.disposables.clear();
    }

    /**
     * A null result restores the default limits. Otherwise the listener is told first, and then
     * the limits follow the returned metadata.
     */
    private final void applyBinInfo(BinInfo info) {
        ApplyResult result;
        if (info != null) {
            DPayEditText.CardInputListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onBinInfo(info);
            }

            this.setMaxCardNumberLength(info.getBinMetaData().getMaxLength());
            this.setMinCardNumberLength(info.getBinMetaData().getMinLength());
            // With a separator, the maximum goes through Lengths.adjust before it caps the field.
            // Without one, the raw maximum is the cap.
            if (this.separator.length() >= 1) {
                ExtensionsKt.limitLength((EditText) this,
                        Lengths.adjust(this.getMaxCardNumberLength()));
            } else {
                ExtensionsKt.limitLength((EditText) this,
                        this.getMaxCardNumberLength());
            }

            result = ApplyResult.DONE;
        } else {
            result = null;
        }

        if (result == null) {
            this.resetCardLimits();
        }
    }

    /**
     * Also tells the listener, both after a short prefix and after onBinLookupFailed or a null
     * lookup result.
     */
    private final void resetCardLimits() {
        Defaults defaults = Defaults.INSTANCE;
        this.maxCardLength = Defaults.maxLength();
        defaults = Defaults.INSTANCE;
        this.minCardLength = Defaults.minLength();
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

    public final void setMPaymentFlow(BinDetailsPaymentFlow paymentFlow) {
        Checks.checkParameter(paymentFlow, "<set-?>");
        this.paymentFlow = paymentFlow;
    }

    /**
     * Must come before any six-digit input, since lookupBin reads the request and checksum.
     * manageInstruments selects MANAGE_PAYMENTS; otherwise the flow is NORMAL.
     */
    public final void configure(DPayEditText.CardInputListener listener, String base64Request,
                                String checksum, boolean manageInstruments) {
        Checks.checkParameter(listener,
                "listener");
        Checks.checkParameter(base64Request,
                "base64Request");
        Checks.checkParameter(checksum,
                "checksum");
        this.listener = (DPayEditText.CardInputListener) listener;
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.paymentFlow = manageInstruments ? BinDetailsPaymentFlow.MANAGE_PAYMENTS :
                BinDetailsPaymentFlow.NORMAL;
    }

    /**
     * Defaults: space separator, 23-digit maximum, 700 for debounceMillis, six-digit prefix. The
     * other constructors repeat them.
     */
    public DPayEditText(Context context) {
        super(context);
        Checks.checkParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Checks.checkExpression(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new SubscriptionBag();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView((AttributeSet) null);
    }

    public DPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Checks.checkExpression(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new SubscriptionBag();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView(attrs);
    }

    public DPayEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Checks.checkParameter(context, "context");
        this.separator = " ";
        this.formattedText = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        PublishSubject<String> subject = PublishSubject.create();
        Checks.checkExpression(subject,
                "create()");
        this.inputSubject = subject;
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new SubscriptionBag();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setupView(attrs);
    }

    public interface CardInputListener {
        void onCardValidated(boolean isValid, boolean isAmex);

        void onBinInfo(BinInfo binInfo);

        void onLimitsReset();
    }
}
