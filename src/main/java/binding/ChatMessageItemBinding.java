/*
 * Binds a chat message view model to a message row layout that holds a text bubble, an image with
 * its own timestamp, a reply preview and a reactions strip. Change callbacks and setters set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the view groups whose masks they touch. Two included bindings, for the reply
 * parent and for reactions, have their lifecycle owner, invalidation, pending check and execution
 * forwarded from here. The constructor ends with invalidateAll, so the first pass binds every
 * view.
 */
package binding;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.LinkableTextBindings;
import o.ImageLoadingUtils;
import o.ReplyToMessageBinding;
import util.ViewUtils;

public class ChatMessageItemBinding extends BaseChatMessageItemBinding {

    /**
     * Nine slots, one for each view or included binding that mapBindings fills. Slot 8 is the
     * reactions layout included under slot 0, and slot 7 is the reply layout included under slot
     * 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 is a view model swap or a whole-model change, 0x2 the highlight observable,
     * 0x4 reactions, and 0x8, 0x10 and 0x20 are view model fields 48, 19 and 70. 0x40 means
     * invalidate everything. The initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Owned child binding. It is registered with setContainedBinding, and invalidation, the
     * lifecycle owner and execution are passed on to it from this class.
     */
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    @NonNull
    private final LinearLayout imageContainer;
    private final ReplyToMessageBinding replyParentBinding;
    @NonNull
    private final CustomTextView imageTimestampView;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new
                int[]{R.layout
                .layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new
                int[]{7}, new
                        int[]{R.layout.layout_reply_parent_message_self_message_view});
        // Every bound view is found through its layout tag, so no extra id-based lookup table is
        // needed.
        sViewsWithIds = null;
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the nine-element array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, which match updateRegistration slots 0 to
        // 2. The inherited views come from array slots 4, 2, 5 and 6.
        super(bindingComponent, root, 3
                // views
                , (ChatBubbleLayout) bindings[4], (ImageView) bindings[2], (LinkableCustomTextView) bindings[5], (CustomTextView)
                        bindings[6]);
        // Clears the layout tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.bubbleLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[8];
        setContainedBinding(this.reactionsBinding);
        this.imageContainer = (LinearLayout) bindings[1];
        this.imageContainer.setTag(null);
        this.replyParentBinding = (ReplyToMessageBinding) bindings[7];
        setContainedBinding(this.replyParentBinding);
        this.imageTimestampView = (CustomTextView) bindings[3];
        this.imageTimestampView.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, not just the views
        // for bits set later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every group mask below (0x41, 0x4b, 0x51, 0x61 and 0x45), so the
            // next pass rebinds all groups.
            mDirtyFlags = 0x40L;
        }
        replyParentBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout. Any other id returns false, which tells the
        // caller the variable was not taken.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM ChatMessageVM) {
        // Observes the new view model as local field 0, so its property changes reach
        // onChangeChatMessageVM.
        updateRegistration(0, ChatMessageVM);
        this.viewModel = ChatMessageVM;
        synchronized (this) {
            // Bit 0x1 is part of every group mask, so swapping the view model rebinds all groups
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        replyParentBinding.setLifecycleOwner(lifecycleOwner);
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    // local field 0: chat message VM, 1: its highlight flag, 2: its reactions
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatMessageVM(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 means the whole model changed. The other ids each set one narrow bit. For example,
     * field 19 sets 0x10, which matches only mask 0x51, so only the clickable state of the image
     * container is refreshed.
     */
    private boolean onChangeChatMessageVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being bound sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views get when the view model is null. In that case the
        // text and timestamps are null, the bubble is hidden and the container is not clickable.
        int messageTag = 0;
        IMessageViewTouchListener messageViewLongPressListener = null;
        boolean fileCommentMessageVisibility = false;
        boolean timestampVisibility = false;
        IMessageViewTouchListener imageViewLongPressListener = null;
        java.lang.String messageText = null;
        IMessage IMessage = null;
        ReplyToMessageVM parentMessageVM = null;
        boolean messageHighLightNeeded = false;
        long messageHighlightDuration = 0;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        java.lang.String readableTimestamp = null;
        Animator.AnimatorListener animator = null;
        ChatMessageVM chatMessageVM = viewModel;
        ObservableBoolean messageHighlight = null;
        boolean messageHighlightvalue = false;
        ChatReactionsVM reactions = null;
        int highlightDrawable = 0;
        boolean isFileExits = false;
        java.lang.String shareImageUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x41L) != 0) {

                if (chatMessageVM != null) {
                    // read chatMessageVM.tagID
                    messageTag = chatMessageVM.getTagID();
                    // read chatMessageVM.parentMessageVM
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    // read com.app.dream11.chat.interfaces.IMessage
                    IMessage = chatMessageVM.getIMessage();
                    // read chatMessageVM.viewLongPressListener
                    messageViewLongPressListener = chatMessageVM.getViewLongPressListener();
                    // read chatMessageVM.fileCommentMessageVisibility
                    fileCommentMessageVisibility = chatMessageVM.getFileCommentMessageVisibility();
                    // read chatMessageVM.imageViewLongPressListener
                    imageViewLongPressListener = chatMessageVM.getImageViewLongPressListener();
                    // read chatMessageVM.onLinkClickListener
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                }


                // The image timestamp is shown exactly when the bubble is hidden. With a null view
                // model the bubble flag stays false, so this becomes true and the image timestamp
                // shows.
                timestampVisibility = !fileCommentMessageVisibility;

                if (IMessage != null) {
                    // read com.app.dream11.chat.interfaces.IMessage.message
                    messageText = IMessage.getMessage();
                    // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
                    readableTimestamp = IMessage.getReadableTimestamp();
                }
            }

            if ((dirtyFlags & 0x4bL) != 0) {

                if (chatMessageVM != null) {
                    // read chatMessageVM.messageHighLightNeeded
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    // read chatMessageVM.animatorListener
                    animator = chatMessageVM.getAnimatorListener();
                    // read chatMessageVM.messageHighlight
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    // read chatMessageVM.hightlightDrawble
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    // read chatMessageVM.messageHighlightDuration
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                }
                // Runs even when messageHighlight is null, so local field 1 always follows
                // whichever observable the current view model returns.
                updateRegistration(1, messageHighlight);


                // The current boolean is read here, and later changes to it come back through
                // onChangeMessageHighlight as bit 0x2.
                if (messageHighlight != null) {
                    // read chatMessageVM.messageHighlight.get()
                    messageHighlightvalue = messageHighlight.get();
                }
            }
            // Mask 0x51 re-reads the file flag on a view model swap, on invalidateAll or on field
            // 19 alone.
            if ((dirtyFlags & 0x51L) != 0) {

                if (chatMessageVM != null) {
                    // read chatMessageVM.fileExits
                    isFileExits = chatMessageVM.isFileExits();
                }
            }
            // Mask 0x61 re-reads the image URL on a view model swap, on invalidateAll or on field
            // 70 alone.
            if ((dirtyFlags & 0x61L) != 0) {

                if (chatMessageVM != null) {
                    // read chatMessageVM.shareImageUrl
                    shareImageUrl = chatMessageVM.getShareImageUrl();
                }
            }

            if ((dirtyFlags & 0x45L) != 0) {

                if (chatMessageVM != null) {
                    // read chatMessageVM.reactions
                    reactions = chatMessageVM.getReactions();
                }
                // Re-points local field 2 at the current reactions object, so changes inside it
                // set 0x4 and refresh only the reactions group.
                updateRegistration(2, reactions);
            }
        }
        // Text, listeners, tag, the reply preview and both timestamp views all depend only on the
        // view model itself, so they share mask 0x41.
        if ((dirtyFlags & 0x41L) != 0) {

            // The bubble is hidden when fileCommentMessageVisibility is false, and the image
            // timestamp below takes its place.
            BindingAdaptersKt.bindVisibility(this.bubbleLayout, fileCommentMessageVisibility);
            // read chatMessageVM.viewLongPressListener
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, messageViewLongPressListener);
            // read chatMessageVM.tagID
            BindingAdaptersKt.setTagWithId(this.rootLayout, chatMessageVM, messageTag);
            // read chatMessageVM.imageViewLongPressListener
            BindingAdaptersKt.setChatMessageViewTouchListener(this.imageContainer, imageViewLongPressListener);
            // read chatMessageVM.parentMessageVM
            this.replyParentBinding.setViewModel(parentMessageVM);
            // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
            TextViewBindingAdapter.setText(this.imageTimestampView, readableTimestamp);
            BindingAdaptersKt.bindVisibility(this.imageTimestampView, timestampVisibility);
            // read com.app.dream11.chat.interfaces.IMessage.message
            TextViewBindingAdapter.setText(this.messageText, messageText);
            // read chatMessageVM.onLinkClickListener
            LinkableTextBindings.bindLinkClickListener(this.messageText, onLinkClickListener);
            // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
        }
        // Runs when the URL may have changed. With a null view model the URL passed here is null.
        if ((dirtyFlags & 0x61L) != 0) {

            // same loader drawable as placeholder and error image, 8dp corner radius
            ImageLoadingUtils.displayRoundedImage(this.imageView, shareImageUrl,
                    AppCompatResources.getDrawable(this.imageView.getContext(),
                            R.drawable.chat_image_upload_loader),
                    AppCompatResources.getDrawable(this.imageView.getContext(),
                            R.drawable.chat_image_upload_loader),
                    (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0F));
        }
        // Mask 0x4b rebinds on field 48 (bit 0x8), on the highlight observable (bit 0x2), on a
        // view model swap or on invalidateAll. All highlight inputs are passed together so the
        // adapter can decide whether to animate.
        if ((dirtyFlags & 0x4bL) != 0) {

            LinearLayout layout = this.rootLayout;
            // Animates the row background between the highlight color and the normal background
            // color. It also gets the duration, the need-highlight flag, the listener, the current
            // observable value and the drawable id.
            BindingAdaptersKt.animateBackgroundColor(layout, getColorFromResource(layout, R.color.chat_message_highlight),
                    getColorFromResource(this.rootLayout, R.color.chat_message_background), messageHighlightDuration,
                    messageHighLightNeeded, animator, messageHighlightvalue, highlightDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The image container takes clicks only when the view model reports the file as
            // present, and never when the view model is null.
            this.imageContainer.setClickable(isFileExits);
        }
        // Children run last, after setViewModel and setReactions above, so they bind the values
        // just handed to them in this same pass.
        executeBindingsOn(replyParentBinding);
        executeBindingsOn(reactionsBinding);
    }
}
