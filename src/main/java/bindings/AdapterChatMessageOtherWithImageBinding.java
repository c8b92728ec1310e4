/*
 * Binds one incoming chat message that carries a shared image to its row views, driven by a
 * ChatMessageVM. Changes are recorded as bits in mDirtyFlags: setChatMessageVM and invalidateAll
 * set them directly, while onFieldChange sets them when the VM, its highlight ObservableBoolean,
 * or its reactions object and count notify. executeBindings later takes and clears the bits, reads
 * only the VM values those bits need, and writes only the views they cover. It then runs the two
 * included bindings, one for the reply preview and one for the reactions bar. Profile-picture
 * clicks go through onBindingClick to the VM's message handler.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.BindingAdaptersKt;
import common.BindingClickListener;
import common.LinkableTextBindings;
import o.ImageLoadingUtils;
import o.ReplyToMessageBinding;
import util.ViewUtils;

/**
 * Extends the shared chat-message binding base, which receives the named views and holds
 * chatMessageVM, and implements the click-listener callback so mCallback1 can route clicks back
 * here.
 */
public class AdapterChatMessageOtherWithImageBinding extends ChatMessageItemBindingBase implements BindingClickListener.Listener {

    /**
     * Maps each include: the reactions layout sits in view 3 at binding slot 12, and the
     * reply-preview layout sits in view 5 at slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Included reactions bar; it gets its reactions from the VM, and its pending work runs at the
     * end of executeBindings.
     */
    @Nullable
    private final LayoutChatMessageReactionsBinding mboundView31;
    /**
     * Included reply preview, fed the VM's parent-message model.
     */
    @Nullable
    private final ReplyToMessageBinding mboundView51;
    /**
     * Standalone timestamp, shown only when the comment bubble is hidden.
     */
    @NonNull
    private final CustomTextView mboundView7;
    /**
     * Single click listener for the profile picture; it calls onBindingClick with id 1.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit set of pending updates, guarded by synchronized(this); the constructor's invalidateAll
     * replaces this starting value with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 13 matches the slot count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11}, new int[]{com.app.dream11Pro.R.layout.layout_reply_parent_message_other_message_view});
        sViewsWithIds = null;
    }

    public AdapterChatMessageOtherWithImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 13-slot array, which the private constructor
        // then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdapterChatMessageOtherWithImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (ChatBubbleLayout) bindings[8]
                , (CircularImageView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinkableCustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[4]
        );
        // Clearing each tag removes the marker that view mapping relied on, leaving the tag free
        // for later use, such as setTagWithId on the root.
        this.chatBubbleLayout.setTag(null);
        this.profileImageView.setTag(null);
        this.sharedImageView.setTag(null);
        this.messageLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView31 = (LayoutChatMessageReactionsBinding) bindings[12];
        // Registers the include as a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView31);
        ((LinearLayout) bindings[5]).setTag(null);
        this.mboundView51 = (ReplyToMessageBinding) bindings[11];
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.messageTextView.setTag(null);
        this.timestampTextView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new BindingClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so this forces a full
            // refresh; it overwrites the flags because no narrower bit matters once everything is
            // dirty.
            mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        mboundView51.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either include also counts, since executeBindings runs them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false, telling the caller this
        // layout lacks that variable.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessageVM(@Nullable ChatMessageVM ChatMessageVM) {
        // Moves the property-change subscription to the new VM under local field 3, so its later
        // notifications reach onChatMessageChanged; a null VM just drops the old subscription.
        updateRegistration(3, ChatMessageVM);
        this.chatMessageVM = ChatMessageVM;
        synchronized (this) {
            // 0x8 is in every mask, so a new VM refreshes all VM-derived views.
            mDirtyFlags |= 0x8L;
        }
        // Announces property 6, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the includes observe with the same owner as this binding.
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the highlight flag, 1 the reaction
        // count, 2 the reactions object and 3 the VM.
        switch (localFieldId) {
            case 0:
                return onMessageHighlightChanged(fieldId);
            case 1:
                return onReactionCountChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
            case 3:
                return onChatMessageChanged(fieldId);
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // fieldId 0 is data binding's id for a whole-object change, which is how an
        // ObservableBoolean or ObservableField reports a new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChatMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unlisted property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reading the field once keeps the whole pass on one VM, even if setChatMessageVM runs
        // meanwhile.
        ChatMessageVM chatMessageVMGet = chatMessageVM;
        float dpValue = 0.0F;
        long messageHighlightDuration;
        int profilePicVisibility;
        String shareImageUrl;
        String readableTimestamp;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        boolean fileCommentMessageVisibility;
        IMessageViewTouchListener imageViewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        boolean showUserTeamName;
        String profilePicUrl;
        boolean timestampVisible;
        int hightlightDrawble;
        int tagID;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        ChatReactionsVM reactions;
        // 0x1ff covers bits 0x1 through 0x100. With none of them set, every value takes the
        // defaults below and no view is touched, because each write step tests a subset of these
        // bits.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x108, a new VM or a full refresh, reloads the message text, sender, listeners and
            // reply model.
            if ((dirtyFlags & 0x108L) != 0L) {
                IMessage iMessage;
                if (chatMessageVMGet != null) {
                    iMessage = chatMessageVMGet.getIMessage();
                    imageViewLongPressListener = chatMessageVMGet.getImageViewLongPressListener();
                    onLinkClickListener = chatMessageVMGet.getOnLinkClickListener();
                    tagID = chatMessageVMGet.getTagID();
                    parentMessageVM = chatMessageVMGet.getParentMessageVM();
                    viewLongPressListener = chatMessageVMGet.getViewLongPressListener();
                    fileCommentMessageVisibility = chatMessageVMGet.getFileCommentMessageVisibility();
                } else {
                    iMessage = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    fileCommentMessageVisibility = false;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    message = null;
                    senderName = null;
                }
                // The timestamp row and the comment bubble are exclusive: when
                // fileCommentMessageVisibility is true, the bubble shows and mboundView7 hides.
                timestampVisible = !fileCommentMessageVisibility;
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                readableTimestamp = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                tagID = 0;
                parentMessageVM = null;
                viewLongPressListener = null;
                fileCommentMessageVisibility = false;
                profilePicUrl = null;
                message = null;
                senderName = null;
                timestampVisible = false;
            }
            // 0x119 adds the highlight flag itself (0x1) and property 48 (0x10) to the VM and
            // full-refresh bits.
            if ((dirtyFlags & 0x119L) != 0L) {
                ObservableBoolean messageHighlight;
                if (chatMessageVMGet != null) {
                    messageHighlight = chatMessageVMGet.isMessageHighlight();
                    hightlightDrawble = chatMessageVMGet.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVMGet.getMessageHighlightDuration();
                    messageHighLightNeeded = chatMessageVMGet.isMessageHighLightNeeded();
                    animatorListener = chatMessageVMGet.getAnimatorListener();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }
                // Re-registers local field 0 on the current ObservableBoolean, so toggling it
                // later sets 0x1; a null drops the old subscription.
                updateRegistration(0, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
            }
            // 0x128: avatar visibility follows property 73 as well as a new VM.
            long showProfilePicFlags = dirtyFlags & 0x128L;
            if (showProfilePicFlags != 0L) {
                boolean showProfilePic;
                if (chatMessageVMGet != null) {
                    showProfilePic = chatMessageVMGet.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (showProfilePicFlags != 0L) {
                    dirtyFlags |= showProfilePic ? 0x1000L : 0x800L;
                }
                if (!showProfilePic) {
                    // INVISIBLE rather than GONE, so the hidden avatar still takes its space in
                    // the layout.
                    profilePicVisibility = View.INVISIBLE;
                } else {
                    profilePicVisibility = View.VISIBLE;
                }
            } else {
                // Never applied, because the visibility write needs the same 0x128 bits that lead
                // to the branch above.
                profilePicVisibility = 0;
            }
            // 0x10e: a change to the reactions object (0x4) or its count (0x2), or a new VM,
            // recomputes the bottom padding.
            long reactionsFlags = dirtyFlags & 0x10eL;
            if (reactionsFlags != 0L) {
                if (chatMessageVMGet != null) {
                    reactions = chatMessageVMGet.getReactions();
                } else {
                    reactions = null;
                }
                // Registered under ids 2 and 1, so a replaced reactions object and a new count
                // value each schedule a rebind.
                updateRegistration(2, reactions);
                ObservableField reactionCount;
                if (reactions != null) {
                    reactionCount = reactions.getCount();
                } else {
                    reactionCount = null;
                }
                updateRegistration(1, reactionCount);
                // safeUnbox turns a null count into 0. For example, a count of 3 picks the
                // reactions padding, while a count of 0 or a null reactions object picks the other
                // dimension.
                boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(
                        reactionCount != null ? (Integer) reactionCount.get() : null) > 0;
                if (reactionsFlags != 0L) {
                    dirtyFlags |= hasReactions ? 0x400L : 0x200L;
                }
                // getDimension returns pixels, which setPaddingBottom applies as given.
                dpValue = mboundView1.getResources().getDimension(hasReactions ? com.app.dream11Pro.R.dimen.chat_message_reactions_padding_bottom : com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning);
            } else {
                reactions = null;
            }
            // Computed only when property 77 (0x40), a new VM or a full refresh asks for it;
            // otherwise it stays false, and that value is never applied.
            showUserTeamName = (dirtyFlags & 0x148L) != 0L && chatMessageVMGet != null ? chatMessageVMGet.getShowUserTeamName() : false;
            // The shared image URL follows the same pattern, driven by property 70 (0x80).
            shareImageUrl = (dirtyFlags & 0x188L) != 0L && chatMessageVMGet != null ? chatMessageVMGet.getShareImageUrl() : null;
        } else {
            messageHighlightDuration = 0L;
            profilePicVisibility = 0;
            shareImageUrl = null;
            readableTimestamp = null;
            message = null;
            viewLongPressListener = null;
            parentMessageVM = null;
            fileCommentMessageVisibility = false;
            imageViewLongPressListener = null;
            onLinkClickListener = null;
            senderName = null;
            showUserTeamName = false;
            profilePicUrl = null;
            timestampVisible = false;
            hightlightDrawble = 0;
            tagID = 0;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
            reactions = null;
            dpValue = 0.0F;
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.chatBubbleLayout, Boolean.valueOf(fileCommentMessageVisibility));
            // The default profile drawable is passed in both drawable slots.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImageView, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImageView.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImageView.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // The image area and the whole row get separate long-press listeners from the VM.
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, imageViewLongPressListener);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVMGet, Integer.valueOf(tagID));
            this.mboundView51.setViewModel(parentMessageVM);
            // The same timestamp text goes to both mboundView7 and timestampTextView; only
            // mboundView7's visibility is switched here.
            TextViewBindingAdapter.setText(this.mboundView7, readableTimestamp);
            BindingAdaptersKt.bindVisibility(this.mboundView7, Boolean.valueOf(timestampVisible));
            TextViewBindingAdapter.setText(this.messageTextView, message);
            LinkableTextBindings.bindLinkClickListener(this.messageTextView, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampTextView, readableTimestamp);
            TextViewBindingAdapter.setText(this.nameTextView, senderName);
        }
        // Set only on a full refresh, because the listener does not depend on the VM:
        // onBindingClick reads chatMessageVM at click time.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.profileImageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            this.profileImageView.setVisibility(profilePicVisibility);
        }
        // The upload loader drawable fills both drawable slots.
        if ((dirtyFlags & 0x188L) != 0L) {
            // shared image with rounded corners of 8dp
            ImageLoadingUtils.displayRoundedImage(this.sharedImageView, shareImageUrl,
                    AppCompatResources.getDrawable(this.sharedImageView.getContext(),
                            com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    AppCompatResources.getDrawable(this.sharedImageView.getContext(),
                            com.app.dream11Pro.R.drawable.chat_image_upload_loader),
                    (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0F));
        }
        // Passes both colors, plus the VM's duration, needed flag, listener, current highlight
        // state and drawable, to animateBackgroundColor.
        if ((dirtyFlags & 0x119L) != 0L) {
            LinearLayout layout = this.mboundView0;
            BindingAdaptersKt.animateBackgroundColor(layout, getColorFromResource(layout, com.app.dream11Pro.R.color.chat_message_highlight),
                    getColorFromResource(this.mboundView0, com.app.dream11Pro.R.color.chat_message_background), messageHighlightDuration, messageHighLightNeeded,
                    animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x10eL) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, dpValue);
        }
        // 0x10c omits the count bit, so a count-only change adjusts the padding above without
        // resetting the reactions object.
        if ((dirtyFlags & 0x10cL) != 0L) {
            this.mboundView31.setReactions(reactions);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.nameTextView, Boolean.valueOf(showUserTeamName));
        }
        // Included bindings run last, so they see the variables just set on them.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView31);
    }

    // Listener Stub Implementations
    // callbacks
    @Override
    public final void onBindingClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // chatMessageVM
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        // chatMessageVM != null
        boolean chatMessageVMJavaLangObjectNull = (chatMessageVM) != (null);
        // A missing VM, message handler or message makes the click do nothing; the callback id is
        // not checked because mCallback1 is the only callback.
        if (chatMessageVMJavaLangObjectNull) {
            // chatMessageVM.getMessageHandler()
            IMessageHandler chatMessageVMMessageHandler = chatMessageVM.getMessageHandler();
            // chatMessageVM.getMessageHandler() != null
            boolean chatMessageVMMessageHandlerJavaLangObjectNull = (chatMessageVMMessageHandler) != (null);
            if (chatMessageVMMessageHandlerJavaLangObjectNull) {
                // chatMessageVM.getIMessage()
                IMessage chatMessageVMIMessage = chatMessageVM.getIMessage();
                // chatMessageVM.getIMessage() != null
                boolean chatMessageVMIMessageJavaLangObjectNull = (chatMessageVMIMessage) != (null);
                if (chatMessageVMIMessageJavaLangObjectNull) {
                    // Passes the sender id and team name to the handler's profile request.
                    chatMessageVMMessageHandler.onUserProfileRequested(chatMessageVMIMessage.getSenderId(), chatMessageVMIMessage.getSenderTeamName());
                }
            }
        }
    }
}
