/*
 * Binds a reply view model onto a flexbox reply block that holds a GIF view, an image view, a
 * message text view and a sender name text view. The setter or invalidateAll sets a dirty bit and
 * calls requestRebind. executeBindings then takes the bits under the object's lock, reads every
 * value from the view model once and writes them all to the views. A null view model is allowed
 * and gives default values that hide the container.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.BindingAdaptersKt;
import util.ViewUtils;

/**
 * No observable fields are registered, so a change made inside the view model reaches the views
 * only after setViewModel or invalidateAll runs again.
 */
public class ReplyToMessageAltBindingImpl extends ReplyToMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts one view id in slot 5 of the bindings array. That view is found by id rather than
        // by tag and is kept in no field here.
        sViewsWithIds.put(2131363168, 5);
    }
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mReplyContainer;

    public ReplyToMessageAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root with room for 6 views: slots 0 to 4 come from tagged views
        // and slot 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReplyToMessageAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields and gives slots 4, 3, 2 and 1 to the base as the
        // GIF, image, message and sender name views.
        super(bindingComponent, root, 0
            , (com.app.dream11.ui.Dream11GPHMediaView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.app.dream11.ui.CustomTextView) bindings[2]
            , (com.app.dream11.ui.CustomTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view.
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.mReplyContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mReplyContainer.setTag(null);
        this.messageView.setTag(null);
        this.senderNameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x2, so a first
        // full bind is scheduled.
        invalidateAll();
    }

    /**
     * Bit 0x2 means everything is stale and bit 0x1 means a new view model. executeBindings checks
     * both through mask 0x3, so either bit reruns the whole pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 67 is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type for id 67 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.ReplyToMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x1 under the lock. It then notifies id 67
     * observers and schedules a rebind, so the pass that follows sees the new value.
     */
    @Override
    public void setViewModel(@Nullable com.app.dream11.chat.viewmodels.ReplyToMessageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the dirty bits in one locked step. A setter that runs during the pass
        // sets new bits and schedules another pass, so its update is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean replyContainerVisible = false;
        java.lang.String senderNameReplyToMessageGetSenderName = null;
        int senderNameTextColor = 0;
        java.lang.String replyMessageImageViewGifMediaId = null;
        boolean viewModelShouldShowGif = false;
        java.lang.String senderNameTypeface = null;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewModelViewLongPressListener = null;
        java.lang.String viewModelFilePath = null;
        float messageMaxWidth = 0;
        com.app.dream11.chat.viewmodels.ReplyToMessageVM ViewModel = this.mViewModel;
        java.lang.String viewModelMessageText = null;
        boolean viewModelHasImage = false;
        com.app.dream11.chat.models.ReplyMessage ViewModelReplyToMessage = null;
        boolean replyToMessageIsSupportedReplyMessage = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, every local keeps its default: null text, listener and
                // path, false for GIF and image, and no reply message.
                if (ViewModel != null) {
                    // read viewModel.senderName
                    senderNameReplyToMessageGetSenderName = ViewModel.getSenderName();
                    // read viewModel.shouldShowGif
                    viewModelShouldShowGif = ViewModel.getShouldShowGif();
                    // read viewModel.viewLongPressListener
                    viewModelViewLongPressListener = ViewModel.getViewLongPressListener();
                    // read viewModel.filePath
                    viewModelFilePath = ViewModel.getFilePath();
                    // read viewModel.hasImage
                    viewModelHasImage = ViewModel.getHasImage();
                    // read viewModel.replyToMessage
                    ViewModelReplyToMessage = ViewModel.getReplyToMessage();
                    // read viewModel.messageText
                    viewModelMessageText = ViewModel.getMessageText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (viewModel) != (null)
                replyContainerVisible = (ViewModel) != (null);
                // the message's max width depends on whether an image is attached
                if(viewModelHasImage) {
                    // The message width limit comes from the first dimension resource when the
                    // view model reports an image. It comes from the second otherwise, which
                    // includes a null view model.
                    messageMaxWidth = messageView.getResources().getDimension(2131165915);
                }
                else {
                    messageMaxWidth = messageView.getResources().getDimension(2131165288);
                }

            if(ViewModelReplyToMessage != null) {
                // read viewModel.replyToMessage.isSupportedReplyMessage()
                replyToMessageIsSupportedReplyMessage = ViewModelReplyToMessage.isSupportedReplyMessage();
                // read viewModel.replyToMessage.gifMediaId
                replyMessageImageViewGifMediaId = ViewModelReplyToMessage.getGifMediaId();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(replyToMessageIsSupportedReplyMessage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a reply message whose isSupportedReplyMessage is true gets the bold
                // font string and the first color. A false result, a null reply message or a null
                // view model all give semibold and the second color.
                senderNameTypeface = (replyToMessageIsSupportedReplyMessage) ? (senderNameView.getResources().getString(R.string.font_bold)) : (senderNameView.getResources().getString(R.string.font_semibold));
                senderNameTextColor = (replyToMessageIsSupportedReplyMessage) ? (getColorFromResource(senderNameView, 2131099875)) : (getColorFromResource(senderNameView, 2131099870));
        }
        if((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindVisibility(this.gifView, java.lang.Boolean.valueOf(viewModelShouldShowGif));
            BindingAdaptersKt.setGifMedia(this.gifView, replyMessageImageViewGifMediaId, null, null);
            BindingAdaptersKt.bindVisibility(this.imageView, java.lang.Boolean.valueOf(viewModelHasImage));
            ImageLoadingUtils.displayRoundedImage(this.imageView, viewModelFilePath, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8f));
            // The reply container is visible exactly while a view model is set.
            BindingAdaptersKt.bindVisibility(this.mReplyContainer, java.lang.Boolean.valueOf(replyContainerVisible));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mReplyContainer, viewModelViewLongPressListener);
            this.messageView.setMaxWidth((int) messageMaxWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameView, senderNameReplyToMessageGetSenderName);
            this.senderNameView.setTextColor(senderNameTextColor);
            com.app.dream11.ui.CustomTextView.setTypeface(this.senderNameView, senderNameTypeface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
