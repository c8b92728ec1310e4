/*
 * Binds the chat input bar layout to a ChatWindowInputBarVM through Android Data Binding. Setting
 * the view model, or a change in one of its observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and updates only the
 * views whose masks match. It then runs the two included layout bindings. Typed text flows back to
 * the view model through an inverse text watcher, and clicks on the reply preview and focus
 * changes on the message field reach the view model through onBindingClick and onFocusChange.
 */
package internal;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import common.ReplyToMessageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.KeyListener;

public class ChatWindowInputBarBinding extends ChatWindowInputBarBaseBinding implements common.BindingClickListener.Listener,
        FocusChangeCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source ids 1 and 2 and attached only on a full rebind,
     * so the same listener objects stay in use across view model swaps.
     */
    private final View.OnClickListener mCallback239;
    private final View.OnFocusChangeListener mCallback240;
    // Pushes text typed into the message field back to the view model
    private InverseBindingListener messageTextInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of messageText; if no view model is bound yet, the typed
            // text is dropped.
            String typedText = TextViewBindingAdapter.getTextString(messageText);
            ChatWindowInputBarVM viewModel = ChatWindowInputBarBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTypedText(typedText);
            }
        }
    };
    // Bits 0-7 track observed fields, bit 8 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Bindings of the two included layouts; this binding forwards invalidation, lifecycle owner
     * and execution to them.
     */
    private final LayoutChatUrlPreviewForInputBinding mboundView8;
    private final ReplyToMessageBinding mboundView9;

    static {
        // Layout index 1 holds two included layouts, placed at binding slots 8 and 9; the ids
        // below fill slots 10 to 13, giving the 14 views that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"},
                new int[]{8, 9}, new int[]{R.layout.layout_chat_url_preview_for_input, R.layout.layout_reply_to_input_parent_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_input_bar_field_row, 10);
        sViewsWithIds.put(R.id.chat_input_bar_divider, 11);
        sViewsWithIds.put(R.id.chat_input_bar_row_container, 12);
        sViewsWithIds.put(R.id.chat_input_bar_send_area, 13);
    }

    private ChatWindowInputBarBinding(DataBindingComponent bindingComponent, View root, Object[] objVarArgs) {
        // Slots 2 to 7 of the mapped views become the base class fields; 7 is the count of local
        // observable ids, 0 to 6, handled by onFieldChange.
        super(bindingComponent, root, 7, (D11TextView) objVarArgs[3], (LinearLayout) objVarArgs[2],
                (CustomEditTextView) objVarArgs[4], (ImageView) objVarArgs[6], (ImageView) objVarArgs[5],
                (ImageView) objVarArgs[7]);
        // Resets view tags once mapBindings has located the views.
        challengeCtaText.setTag(null);
        createContestLayout.setTag("groupAdminIxtelinTagSet");
        messageText.setTag(null);
        addImageButton.setTag(null);
        addGifButton.setTag(null);
        sendButton.setTag(null);
        ((LinearLayout) objVarArgs[0]).setTag(null);
        ((FrameLayout) objVarArgs[1]).setTag(null);
        // Included bindings are registered as contained bindings so this binding can drive them.
        mboundView8 = (LayoutChatUrlPreviewForInputBinding) objVarArgs[8];
        setContainedBinding(mboundView8);
        mboundView9 = (ReplyToMessageBinding) objVarArgs[9];
        setContainedBinding(mboundView9);
        setRootTag(root);
        mCallback239 = new common.BindingClickListener(this, 1);
        mCallback240 = new FocusChangeCallback(this, 2);
        // Marks a full rebind so the first executeBindings applies everything.
        invalidateAll();
    }

    public ChatWindowInputBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 256 alone is enough, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 256L;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so this returns true even when only
        // a child has changes.
        if (!mboundView8.hasPendingBindings()) {
            if (mboundView9.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object viewModel) {
        boolean handled = true;
        // Only variable id 33 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (33 != i) {
            handled = false;
        } else {
            setViewModel((ChatWindowInputBarVM) viewModel);
        }
        return handled;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM viewModel) {
        // Registers the view model under local id 2 so its property changes reach
        // onChangeViewModel; registering a different object replaces the earlier registration.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of every mask in executeBindings except the full-rebind-only one, so a
            // new view model re-reads all its observables and callbacks.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Local ids match the updateRegistration calls: 0 URL preview, 1 challenge CTA visibility,
        // 2 view model, 3 GIF enabled, 4 reply message, 5 file sending, 6 message sending.
        // Returning true asks the framework to rebind.
        switch(localFieldId) {
            case 0:
                result = onChangeUrlPreview(fieldId);
                return result;
            case 1:
                result = onChangeChallengeCtaVisibility(fieldId);
                return result;
            case 2:
                result = onChangeViewModel(fieldId);
                return result;
            case 3:
                result = onChangeGifEnabled(fieldId);
                return result;
            case 4:
                result = onChangeReplyToMessage(fieldId);
                return result;
            case 5:
                result = onChangeFileSendingEnabled(fieldId);
                return result;
            case 6:
                result = onChangeMessageSendingEnabled(fieldId);
                return result;
            default:
                return false;
        }
    }

    private boolean onChangeUrlPreview(int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; any other property
        // id is ignored here and in the matching handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeChallengeCtaVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            // Id 85 marks only bit 128, and the only mask containing it is 388, so that property
            // change re-reads the typed text without touching callbacks or other observables.
            if (fieldId != 85) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        // Id 0 means the whole view model changed, so bit 4 refreshes every block that depends on
        // the view model.
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeGifEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeReplyToMessage(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeFileSendingEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeMessageSendingEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under the lock, so a change that arrives while
        // bindings run sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatWindowInputBarVM viewModel = this.viewModel;
        String typedText = null;
        Boolean gifEnabled = null;
        Function0<Unit> onAddGifClicked = null;
        UrlPreviewVM urlPreview = null;
        Function0<Unit> onAddImageClicked = null;
        KeyListener onEditTextClickedListener = null;
        boolean isReplyMessageAvailable = false;
        Function0<Unit> onCreateContestClicked = null;
        Function0<Unit> onSendButtonClicked = null;
        ReplyToMessageVM currentReplyToMessage = null;
        boolean challengeCTATextVisible = false;
        boolean isMessageSendingEnabled = false;
        boolean isFileSendingEnabled = false;
        Drawable sendButtonBackGround = null;
        // Each mask is bit 256 (full rebind) plus bit 4 (view model) plus one bit for its source.
        // For example, a GIF toggle sets bit 8, so only the 268 blocks run: they re-read
        // isGifEnabled and update addGifButton visibility.
        if ((511L & dirtyFlags) != 0L) {

            // Callbacks are not observed; they are re-read only on a new view model or a full
            // rebind, and stay null when no view model is set.
            if ((260L & dirtyFlags) != 0L && viewModel != null) {
                onAddImageClicked = viewModel.getOnAddImageClicked();
                onCreateContestClicked = viewModel.getOnCreateContestClicked();
                onEditTextClickedListener = viewModel.getEditTextKeyListener();
                onAddGifClicked = viewModel.getOnAddGifClicked();
                onSendButtonClicked = viewModel.getOnSendButtonClicked();
            }

            if ((261L & dirtyFlags) != 0L) {
                ObservableField<UrlPreviewVM> observableUrlPreview = null;

                if (viewModel != null) {
                    observableUrlPreview = viewModel.getCurrentUrlPreview();
                }

                // Registration is redone on each evaluation so that, after a view model swap, the
                // listener follows the new observable; a null observable clears the registration
                // for id 0.
                updateRegistration(0, observableUrlPreview);
                if (observableUrlPreview != null) {
                    urlPreview = observableUrlPreview.get();
                }
            }

            if ((262L & dirtyFlags) != 0L) {
                ObservableBoolean challengeCTATextVisibility = null;

                if (viewModel != null) {
                    challengeCTATextVisibility = viewModel.getChallengeCTATextVisibility();
                }

                updateRegistration(1, challengeCTATextVisibility);
                if (challengeCTATextVisibility != null) {
                    challengeCTATextVisible = challengeCTATextVisibility.get();
                }
            }

            // Typed text is a plain property, refreshed by bit 128 from onChangeViewModel or by a
            // view model change.
            if ((388L & dirtyFlags) != 0L && viewModel != null) {
                typedText = viewModel.getTypedText();
            }

            if ((268L & dirtyFlags) != 0L) {
                ObservableField<Boolean> observableGifEnabled = null;
                if (viewModel != null) {
                    observableGifEnabled = viewModel.isGifEnabled();
                }
                updateRegistration(3, observableGifEnabled);
                if (observableGifEnabled != null) {
                    gifEnabled = observableGifEnabled.get();
                }
            }

            if ((276L & dirtyFlags) != 0L) {
                ObservableField<ReplyToMessageVM> observableCurrentReplyToMessage = null;

                if (viewModel != null) {
                    observableCurrentReplyToMessage = viewModel.getCurrentReplyToMessage();
                }

                updateRegistration(4, observableCurrentReplyToMessage);
                if (observableCurrentReplyToMessage != null) {
                    currentReplyToMessage = observableCurrentReplyToMessage.get();
                }
                // The reply row counts as available only when a reply message is present; a
                // missing view model or field counts as none.
                isReplyMessageAvailable = currentReplyToMessage != null;
            }

            if ((292L & dirtyFlags) != 0L) {
                ObservableField<Boolean> observableFileSendingEnabled = null;

                if (viewModel != null) {
                    observableFileSendingEnabled = viewModel.isFileSendingEnabled();
                }

                updateRegistration(5, observableFileSendingEnabled);
                // safeUnbox turns a null Boolean into false, so a missing observable leaves the
                // add-image button not clickable.
                isFileSendingEnabled = ViewDataBinding.safeUnbox(observableFileSendingEnabled != null
                        ? observableFileSendingEnabled.get() : null);
            }

            if ((324L & dirtyFlags) != 0L) {
                ObservableField<Boolean> observableMessageSendingEnabled = null;

                if (viewModel != null) {
                    observableMessageSendingEnabled = viewModel.isMessageSendingEnabled();
                }

                updateRegistration(6, observableMessageSendingEnabled);
                isMessageSendingEnabled = ViewDataBinding.safeUnbox(observableMessageSendingEnabled != null
                        ? observableMessageSendingEnabled.get() : null);
                if ((324L & dirtyFlags) != 0L) {
                    if (isMessageSendingEnabled) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // Example: when message sending is true the send button gets
                // ic_vector_circular_send_black, otherwise ic_vector_send_disabled.
                sendButtonBackGround = AppCompatResources.getDrawable(sendButton.getContext(), isMessageSendingEnabled ? R.drawable.ic_vector_circular_send_black : R.drawable.ic_vector_send_disabled);
            }
        }
        // This second phase applies the computed values; each block uses the same mask as the read
        // above it, so views change only when their sources did.
        if ((262L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(challengeCtaText, challengeCTATextVisible);
        }
        if ((260L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setOnClick(createContestLayout, onCreateContestClicked);
            CustomEditTextView.setOnEditTextListener(messageText, onEditTextClickedListener == null ? null : onEditTextClickedListener::onEditTextClicked);
            BindingAdaptersKt.setOnClick(addImageButton, onAddImageClicked);
            BindingAdaptersKt.setOnClick(addGifButton, onAddGifClicked);
            BindingAdaptersKt.setOnClick(sendButton, onSendButtonClicked);
        }
        if ((256L & dirtyFlags) != 0L) {
            // Listeners that don't depend on the view model are attached only on a full rebind;
            // they read this.viewModel when the event fires.
            BindingAdaptersKt.setOnFocusChange(messageText, mCallback240);
            TextViewBindingAdapter.setTextWatcher(messageText, null, null, null, messageTextInverseBinding);
            mboundView9.setClickListener(mCallback239);
        }
        if ((388L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(messageText, typedText);
        }
        if ((292L & dirtyFlags) != 0L) {
            addImageButton.setClickable(isFileSendingEnabled);
        }
        if ((268L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(addGifButton, gifEnabled);
        }
        if ((324L & dirtyFlags) != 0L) {
            // Clickability and icon are updated together, so a send button that can't be clicked
            // also shows the disabled drawable.
            sendButton.setClickable(isMessageSendingEnabled);
            ImageViewBindingAdapter.setImageDrawable(sendButton, sendButtonBackGround);
        }
        if ((261L & dirtyFlags) != 0L) {
            mboundView8.setVM(urlPreview);
        }
        if ((276L & dirtyFlags) != 0L) {
            // Hides or shows the whole included reply layout, then hands it the reply view model,
            // which may be null.
            BindingAdaptersKt.bindVisibility(mboundView9.getRoot(), isReplyMessageAvailable);
            mboundView9.setViewModel(currentReplyToMessage);
        }
        // Runs the included bindings last, so values handed to them in this pass through setVM and
        // setViewModel are applied in the same pass.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        ChatWindowInputBarVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.resetReplyMessage();
        }
    }

    @Override
    public final void onFocusChange(boolean hasFocus) {
        ChatWindowInputBarVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onMessageTextFocusChanged(hasFocus);
        }
    }
}
