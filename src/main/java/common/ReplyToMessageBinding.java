/*
 * Binds a reply preview layout to a click listener and a ReplyToMessageVM. Setting either variable
 * sets a bit in a dirty mask and requests a rebind. executeBindings later takes and clears that
 * mask under the object lock and updates only the views the set bits affect. Bit 1 is the
 * listener, bit 2 the view model, and bit 4 a full invalidation.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

import o.ImageLoadingUtils;
import util.ViewUtils;

public class ReplyToMessageBinding extends ReplyMessageBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to slots 6 and 7 of the eight-entry
     * array from mapBindings; slots 0 to 5 are the bound views handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll
     * narrows the mask to bit 4.
     */
    private long mDirtyFlags = -1;

    // Views that have an id but no bound variable.
    static {
        sViewsWithIds.put(R.id.reply_to_input_bar_marker, 6);
        sViewsWithIds.put(R.id.reply_to_input_media, 7);
    }

    public ReplyToMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReplyToMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Dream11GPHMediaView) bindings[5], (ImageView) bindings[4], (CustomTextView) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView) bindings[2]);
        this.replyIcon.setTag(null);
        this.gifView.setTag(null);
        this.closeIcon.setTag(null);
        this.messageText.setTag(null);
        this.contentLayout.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone is enough, since both 4 & 5 and 4 & 6 are
            // nonzero, so every view is refreshed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 57 and 67 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (57 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (67 != variableId) {
            return false;
        } else {
            setViewModel((ReplyToMessageVM) variable);
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReplyToMessageVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter running during this pass leaves a
            // fresh bit for the next pass instead of being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener OnClickListener = this.clickListener;
        ReplyToMessageVM replyToMessageVM = this.viewModel;
        boolean showGifViews = false;
        // Masks bits 2 and 4. After setViewModel alone the mask is 2: 2 & 6 is 2, so the
        // view-model views update, while 2 & 5 is 0, so the listener stays as it is.
        long vmDirty = dirtyFlags & 6;
        String gifMediaId;
        String senderName;
        String filePath;
        String messageText;
        boolean hasVm;
        boolean hasImage;
        if (vmDirty != 0) {
            ReplyMessage replyToMessage;
            // A null view model gives null texts and false flags, which hides the content layout,
            // the GIF view and the close icon.
            if (replyToMessageVM != null) {
                senderName = replyToMessageVM.getSenderName();
                showGifViews = replyToMessageVM.getShouldShowGif();
                filePath = replyToMessageVM.getFilePath();
                hasImage = replyToMessageVM.getHasImage();
                replyToMessage = replyToMessageVM.getReplyToMessage();
                messageText = replyToMessageVM.getMessageText();
            } else {
                senderName = null;
                filePath = null;
                replyToMessage = null;
                messageText = null;
                hasImage = false;
            }
            hasVm = replyToMessageVM != null;
            gifMediaId = replyToMessage != null ? replyToMessage.getGifMediaId() : null;
        } else {
            // These values are never read, because every use below is guarded by the same vmDirty
            // test.
            gifMediaId = null;
            senderName = null;
            filePath = null;
            messageText = null;
            hasVm = false;
            hasImage = false;
        }
        // Bit 1 or bit 4 reattaches the reply icon's listener.
        if ((dirtyFlags & 5) != 0) {
            this.replyIcon.setOnClickListener(OnClickListener);
        }
        if (vmDirty != 0) {
            BindingAdaptersKt.bindVisibility(this.gifView, Boolean.valueOf(showGifViews));
            BindingAdaptersKt.setGifMedia(this.gifView, gifMediaId, null, null);
            BindingAdaptersKt.bindVisibility(this.closeIcon, Boolean.valueOf(hasImage));
            // Loads the image at filePath into the same closeIcon whose visibility follows
            // hasImage, with corners rounded by 8 dp converted through the root view's context.
            ImageLoadingUtils.displayRoundedImage(this.closeIcon, filePath, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0f));
            TextViewBindingAdapter.setText(this.messageText, messageText);
            BindingAdaptersKt.bindVisibility(this.contentLayout, Boolean.valueOf(hasVm));
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so there is no field to react to and the
        // answer is always false.
        return false;
    }
}
