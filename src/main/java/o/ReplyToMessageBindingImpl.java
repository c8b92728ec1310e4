/*
 * Fills a reply layout from one reply view model. The layout is a flexbox container with a GIF
 * view, an image view, a message view and a sender name view. Setting the view model or calling
 * invalidateAll raises a dirty bit and schedules executeBindings. That method clears the bits
 * under the lock, collects every value from the view model and its reply message, and pushes them
 * to the views in one block. The container's visibility, the message width, and the sender's font
 * and color all depend on whether a view model, an image and a supported reply message are
 * present.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.BindingAdaptersKt;
import util.ViewUtils;

public class ReplyToMessageBindingImpl extends ReplyToMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 of the bindings array is filled by looking up this view id. The constructor never
        // reads that slot.
        sViewsWithIds.put(2131363168, 5);
    }
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mReplyContainer;

    public ReplyToMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: five tagged views plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReplyToMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are tracked. The casts fix the slot order to GIF 4,
        // image 3, message 2 and sender name 1.
        super(bindingComponent, root, 0
            , (com.app.dream11.ui.Dream11GPHMediaView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.app.dream11.ui.CustomTextView) bindings[2]
            , (com.app.dream11.ui.CustomTextView) bindings[1]
            );
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.mReplyContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mReplyContainer.setTag(null);
        this.messageView.setTag(null);
        this.senderNameView.setTag(null);
        // Attaches this binding to the root view, after the tags that mapBindings needed have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any earlier bits rather than adding to them, since 0x2 alone
                // already makes the next pass redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable: id 67 is routed to setViewModel and every other id
        // is rejected with false.
        if (67 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.ReplyToMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // Always false, because no local observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean replyContainerVisible = false;
        java.lang.String senderNameReplyToMessageGetSenderName = null;
        int senderNameTextColor = 0;
        java.lang.String replyMessageImageViewGifMediaId = null;
        com.app.dream11.chat.viewmodels.ReplyToMessageVM ViewModel = this.mViewModel;
        boolean viewModelHasImage = false;
        boolean viewModelShouldShowGif = false;
        java.lang.String senderNameTypeface = null;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewModelViewLongPressListener = null;
        java.lang.String viewModelFilePath = null;
        float messageMaxWidth = 0;
        com.app.dream11.chat.models.ReplyMessage ViewModelReplyToMessage = null;
        java.lang.String viewModelMessageText = null;
        boolean replyToMessageIsSupportedReplyMessage = false;

        // Both possible bits lead here. The view model is read once, so every view reflects one
        // snapshot.
        if ((dirtyFlags & 0x3L) != 0) {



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
                // Whether there is an image also decides which dimension resource limits the
                // message width.
                if(viewModelHasImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel != null
                replyContainerVisible = (ViewModel) != (null);
                // the message's max width depends on whether an image is attached
                if(viewModelHasImage) {
                    messageMaxWidth = messageView.getResources().getDimension(2131165915);
                }
                else {
                    messageMaxWidth = messageView.getResources().getDimension(2131165288);
                }

            // A null reply message leaves the support flag false and the GIF media id null. The
            // GIF view then gets a null id while its visibility still follows shouldShowGif.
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
                // Example: isSupportedReplyMessage true picks the first color and the bold font
                // string. False, or no reply message at all, picks the second color and semibold.
                senderNameTextColor = (replyToMessageIsSupportedReplyMessage) ? (getColorFromResource(senderNameView, 2131099879)) : (getColorFromResource(senderNameView, 2131099871));
                senderNameTypeface = (replyToMessageIsSupportedReplyMessage) ? (senderNameView.getResources().getString(R.string.font_bold)) : (senderNameView.getResources().getString(R.string.font_semibold));
        }
        if((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindVisibility(this.gifView, java.lang.Boolean.valueOf(viewModelShouldShowGif));
            BindingAdaptersKt.setGifMedia(this.gifView, replyMessageImageViewGifMediaId, null, null);
            BindingAdaptersKt.bindVisibility(this.imageView, java.lang.Boolean.valueOf(viewModelHasImage));
            // Loads the file path into the image view with 8 dp converted to pixels through the
            // root's context.
            ImageLoadingUtils.displayRoundedImage(this.imageView, viewModelFilePath, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8f));
            BindingAdaptersKt.bindVisibility(this.mReplyContainer, java.lang.Boolean.valueOf(replyContainerVisible));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mReplyContainer, viewModelViewLongPressListener);
            // The float width is cast to int, which drops any fractional pixel.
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
