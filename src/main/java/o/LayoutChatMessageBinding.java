/*
 * Binds one chat message row from a ChatMessageVM. setMessageVM stores and observes the VM;
 * property changes and changes to nested observables (highlight flag, reactions, reaction count)
 * arrive through onFieldChange and set bits in dirtyFlags. executeBindings later reads and clears
 * those bits and pushes only the affected values into the views. Two included bindings, the
 * reply-parent view and the reactions strip, are invalidated, given the lifecycle owner and
 * flushed together with this one. Each access to dirtyFlags outside the constructor is
 * synchronized on this, because the caller thread and the binding pass both touch it.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import common.LinkableTextBindings;

public class LayoutChatMessageBinding extends LayoutChatMessageBaseBinding implements BindingClickListener.Listener {
    private final View.OnClickListener clickListener;
    /**
     * Eleven view slots are mapped: slot 3 hosts the reactions layout, whose binding lands at
     * index 9, and slot 5 hosts the reply-parent layout, whose binding lands at index 8. Index 10
     * is a view found only by its id.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout messageContainer;
    private final FrameLayout bottomContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    /**
     * Bits of pending work: 0x1 is the VM itself, 0x2 to 0x10 are registration slots 1 to 4 (slot
     * 2 is the highlight flag, 3 the reaction count, 4 the reactions VM), 0x20, 0x40 and 0x80 are
     * VM properties 48, 73 and 77, and 0x100 is a full invalidation.
     */
    private long dirtyFlags;

    static {
        LayoutChatMessageBinding.INCLUDES.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{R.layout.layout_chat_message_reactions});
        INCLUDES.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{8}, new int[]{R.layout.layout_reply_parent_message_other_message_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_message, 10);
    }

    public LayoutChatMessageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, LayoutChatMessageBinding.INCLUDES, LayoutChatMessageBinding.sViewsWithIds));
    }

    private LayoutChatMessageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 5 given to the base class is the number of observable registration slots, which
        // matches cases 0 to 4 in onFieldChange.
        super(dataBindingComponent, view, 5, (ReplyToMessageBinding) array[8], (CircularImageView) array[2], (LinearLayout) array[3], (LinkableCustomTextView) array[7], (CustomTextView) array[6], (CustomTextView) array[4]);
        // Every bit is set while the object is being built; invalidateAll at the end narrows this
        // to the single full-refresh bit 0x100.
        this.dirtyFlags = -1L;
        // Registers the included reply-parent binding as a child, so that rebinds of this binding
        // reach it.
        this.setContainedBinding(this.replyParentBinding);
        this.profileImage.setTag(null);
        this.reactionsContainer.setTag(null);
        this.messageContainer = (LinearLayout) array[0];
        this.messageContainer.setTag(null);
        this.bottomContainer = (FrameLayout) array[1];
        this.bottomContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) array[9];
        this.setContainedBinding(this.reactionsBinding);
        ((ConstraintLayout) array[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        this.setRootTag(view);
        // Listener id 1 is what onBindingClick receives; only the profile image is given this
        // listener.
        this.clickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone satisfies every mask tested in executeBindings, so the next pass
            // recomputes and rewrites every view.
            this.dirtyFlags = 256L;
        }
        // The included bindings are reset as well, because a full refresh must also redraw the
        // reply-parent and reactions views.
        this.replyParentBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked under the lock; the included bindings are asked afterwards, outside
        // it.
        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        switch (n) {
            default: {
                b2 = false;
                return b2;
            }
            case 6: {
                this.setMessageVM((ChatMessageVM) o);
                b2 = b;
                return b2;
            }
        }
    }

    public void setMessageVM(final ChatMessageVM messageVM) {
        // Observing slot 0 routes the VM's property notifications to onVmChanged; passing another
        // VM moves the observation to it, and passing null stops it.
        this.updateRegistration(0, messageVM);
        this.messageVM = messageVM;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onVmChanged(n2);
            }
            case 1: {
                return this.onField1Changed(n2);
            }
            case 2: {
                return this.onHighlightChanged(n2);
            }
            case 3: {
                return this.onCountChanged(n2);
            }
            case 4: {
                return this.onReactionsChanged(n2);
            }
        }
    }

    /**
     * Property id 0 means that all properties changed, so it marks the VM bit, which every view
     * group except the click listener tests. Ids 48, 73 and 77 mark narrower bits, and any other
     * id returns false. Example: id 73 sets 0x40, which among the view masks only the profile mask
     * 0x141 contains, so only the profile image visibility is rebound.
     */
    private boolean onVmChanged(final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            b = true;
        } else if (n == 48) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            b = true;
        } else if (n == 73) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            b = true;
        } else if (n == 77) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            b = true;
        }
        return b;
    }

    /**
     * Slots 1 to 4 react only to the whole-object change id 0.
     */
    private boolean onField1Changed(final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            b = true;
        }
        return b;
    }

    private boolean onHighlightChanged(final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            b = true;
        }
        return b;
    }

    private boolean onCountChanged(final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            b = true;
        }
        return b;
    }

    private boolean onReactionsChanged(final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            b = true;
        }
        return b;
    }

    @Override
    public void executeBindings() {
        // take a snapshot of the dirty bits and clear them
        long flags;
        synchronized (this) {
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChatMessageVM vm = this.messageVM;
        // Stays null and is the value handed to safeUnbox when no count observable exists.
        Integer nullCount = null;
        String profilePicUrl = null;
        int hasReactions = 0;
        long messageHighlightDuration;
        ReplyToMessageVM parentMessageVM;
        IMessageViewTouchListener onLongClickListener;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float pixelsFromDimenResource;
        int tagID;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        boolean highlighted;
        int profilePicVisibility;
        // 0x1FD covers every source bit except 0x2, so a change reported only through slot 1
        // computes nothing here and falls to the default values in the else branch.
        if ((0x1FDL & flags) != 0x0L) {
            // A VM swap or a full refresh reloads text, sender, timestamp and reply data; a null
            // VM or message leaves each value null and tagID at 0.
            if ((flags & 0x101L) != 0x0L) {
                IMessage iMessage;
                if (vm != null) {
                    tagID = vm.getTagID();
                    iMessage = vm.getIMessage();
                    parentMessageVM = vm.getParentMessageVM();
                    onLongClickListener = vm.getViewLongPressListener();
                    onLinkClickListener = vm.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    parentMessageVM = null;
                    onLongClickListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                }
                IChatUser chatUser;
                if (iMessage != null) {
                    chatUser = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    chatUser = null;
                    message = null;
                    readableTimestamp = null;
                }
                if (chatUser != null) {
                    profilePicUrl = chatUser.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                senderName = null;
                parentMessageVM = null;
                onLongClickListener = null;
                onLinkClickListener = null;
                profilePicUrl = null;
                message = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Triggered by the VM, property 48, the highlight flag or a full refresh.
            // Re-registering slot 2 on each pass keeps observation on the VM's current
            // ObservableBoolean; with no VM it is registered with null and highlighted falls back
            // to false.
            if ((flags & 0x125L) != 0x0L) {
                ObservableBoolean messageHighlight;
                if (vm != null) {
                    messageHighLightNeeded = vm.isMessageHighLightNeeded();
                    animatorListener = vm.getAnimatorListener();
                    messageHighlight = vm.isMessageHighlight();
                    hightlightDrawble = vm.getHightlightDrawble();
                    messageHighlightDuration = vm.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                this.updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    highlighted = messageHighlight.get();
                } else {
                    highlighted = false;
                }
            } else {
                messageHighlightDuration = 0L;
                animatorListener = null;
                highlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Triggered by the VM, property 77 or a full refresh; a null VM yields false.
            if ((flags & 0x181L) != 0x0L && vm != null) {
                showUserTeamName = vm.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Triggered by the VM, property 73 or a full refresh. 0 and 4 are View.VISIBLE and
            // View.INVISIBLE, so a hidden picture still keeps its space in the row.
            final long profilePicFlags = flags & 0x141L;
            if (profilePicFlags != 0x0L) {
                boolean showProfilePic;
                if (vm != null) {
                    showProfilePic = vm.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0x0L) {
                    flags |= showProfilePic ? 4096L : 2048L;
                }
                if (showProfilePic) {
                    profilePicVisibility = 0;
                } else {
                    profilePicVisibility = 4;
                }
            } else {
                profilePicVisibility = 0;
            }
            // Triggered by the VM, the reaction count, the reactions VM or a full refresh; slots 4
            // and 3 are re-registered to the current reactions VM and its count.
            final long reactionFlags = flags & 0x119L;
            if (reactionFlags != 0x0L) {
                if (vm != null) {
                    reactions = vm.getReactions();
                } else {
                    reactions = null;
                }
                this.updateRegistration(4, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                this.updateRegistration(3, count);
                // safeUnbox turns a missing count into 0. For example, a count of 3 gives
                // hasReactions 1 and the reactions bottom padding, while a null count or 0 selects
                // the other dimen.
                if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : nullCount) > 0) {
                    hasReactions = 1;
                }
                if (reactionFlags != 0x0L) {
                    flags |= hasReactions != 0 ? 0x400L : 0x200L;
                }
                pixelsFromDimenResource = this.bottomContainer.getResources().getDimension(hasReactions != 0 ? R.dimen.chat_message_reactions_padding_bottom : R.dimen.chat_list_h2h_name_padding_winning);
            } else {
                reactions = null;
                pixelsFromDimenResource = 0.0f;
            }
        } else {
            messageHighlightDuration = 0L;
            parentMessageVM = null;
            onLongClickListener = null;
            message = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            pixelsFromDimenResource = 0.0f;
            tagID = 0;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            highlighted = false;
            profilePicVisibility = 0;
        }
        // This uses the same 0x101 mask as the computation above, so these views are written only
        // in passes that recomputed their values.
        if ((flags & 0x101L) != 0x0L) {
            this.replyParentBinding.setViewModel(parentMessageVM);
            // Both drawable arguments get the same default profile drawable, loaded from the image
            // view's context on each such pass.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            // Installs the VM's long-press listener on the whole message container and tags it
            // with the VM under tagID.
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageContainer, onLongClickListener);
            BindingAdaptersKt.setTagWithId(this.messageContainer, vm, tagID);
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindings.bindLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // The click listener is attached only on a full refresh, since it is the same object for
        // the life of the binding.
        if ((flags & 0x100L) != 0x0L) {
            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((flags & 0x141L) != 0x0L) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((flags & 0x125L) != 0x0L) {
            final LinearLayout container = this.messageContainer;
            // Passes the highlight and normal background colours, the duration, the needed flag,
            // the listener, the current highlight state and the drawable id to the shared
            // animation adapter.
            BindingAdaptersKt.animateBackgroundColor(container, getColorFromResource(container, R.color.chat_message_highlight),
                    getColorFromResource(this.messageContainer, R.color.chat_message_background), messageHighlightDuration,
                    messageHighLightNeeded, animatorListener, highlighted, hightlightDrawble);
        }
        if ((flags & 0x119L) != 0x0L) {
            // Applies the bottom padding chosen above from the reaction count.
            ViewBindingAdapter.setPaddingBottom(this.bottomContainer, pixelsFromDimenResource);
        }
        if ((flags & 0x111L) != 0x0L) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((flags & 0x181L) != 0x0L) {
            // Shows or hides the sender name from showUserTeamName.
            BindingAdaptersKt.bindVisibility(this.senderNameText, showUserTeamName);
        }
        // The included bindings are flushed after their variables were set above, so they bind in
        // the same pass.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onBindingClick(final int n, final View view) {
        // Only profile image clicks reach this method; n and view are not consulted. A null VM,
        // handler or message drops the click without a request.
        final ChatMessageVM vm = this.messageVM;
        if (vm != null) {
            final IMessageHandler messageHandler = vm.getMessageHandler();
            if (messageHandler != null) {
                final IMessage iMessage = vm.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
