/*
 * Binds one incoming GIF chat message row to a ChatMessageVM: sender avatar, sender name,
 * timestamp, an included GIF player and an included reactions strip. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and refreshes just the views whose masks match. Observed objects sit in local
 * field slots 0 to 3: the VM, its highlight flag, the reaction count and the reactions object. A
 * tap on the avatar comes back through onBindingClick and asks the VM's message handler for the
 * sender's profile.
 */
package o;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;

import bindings.LayoutChatMessageReactionsBinding;
import bindings.LayoutGifPlayerBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import common.GifMessageItem;

public class AdapterChatMessageOtherGifMediaMessageBindingImpl extends AdapterChatMessageOtherGifMediaMessageBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout reactionsFrame;

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Dirty bits: 0x1 vm, 0x2 highlight, 0x4 reaction count, 0x8 reactions, 0x10-0x40 vm properties, 0x80 all
    private long dirtyFlags = -1L;
    private final LayoutGifPlayerBinding gifPlayerBinding;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final CustomTextView timestampView;

    static {
        // Eight bound views; index 4 is the inner container that hosts the two included layouts,
        // which land at binding indices 6 and 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(4, new String[]{"layout_gif_player", "layout_chat_message_reactions"}, new int[]{6, 7}, new int[]{com.app.dream11Pro.R.layout.layout_gif_player, com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sparseIntArray = null;
    }

    public AdapterChatMessageOtherGifMediaMessageBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, includedLayouts, sparseIntArray));
    }

    private AdapterChatMessageOtherGifMediaMessageBindingImpl(DataBindingComponent dataBindingComponent, View root, @NonNull Object[] bindings) {
        // The 4 is the count of observable local field slots, matching cases 0 to 3 in
        // onFieldChange; indices 2 and 3 become the superclass's profile image and sender name
        // views.
        super(dataBindingComponent, root, 4
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
                , (com.app.dream11.ui.CustomTextView) bindings[3]);
        this.profileImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reactionsFrame = (android.widget.FrameLayout) bindings[1];
        this.reactionsFrame.setTag(null);
        android.widget.LinearLayout linearLayout2 = (android.widget.LinearLayout) bindings[4];
        linearLayout2.setTag(null);
        this.gifPlayerBinding = (LayoutGifPlayerBinding) bindings[6];
        setContainedBinding(this.gifPlayerBinding);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[7];
        setContainedBinding(this.reactionsBinding);
        this.timestampView = (CustomTextView) bindings[5];
        this.timestampView.setTag(null);
        this.senderNameView.setTag(null);
        setRootTag(root);
        // A single listener with id 1 serves the avatar, so onBindingClick never needs to check
        // its position argument.
        this.clickListener = new BindingClickListener(this, 1);

        // Replaces the initial -1 with only the 0x80 "all" bit, which every refresh mask in
        // executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so a full invalidation must reach them
        // too.
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; the included bindings are asked only when this binding
            // has nothing pending.
            if (0 != this.dirtyFlags) {
                return true;
            }
        }
        if (this.gifPlayerBinding.hasPendingBindings()) {
            return true;
        }
        return this.reactionsBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean varSet = true;
        // Only variable id 6 is accepted, and it is routed to setVm; any other id returns false so
        // the caller knows it was not handled.
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            varSet = false;
        }
        return varSet;
    }

    public void setVm(@Nullable ChatMessageVM Vm) {
        // Slot 0 now observes the new VM, which drops the observer on the previous one, so later
        // VM property changes arrive as localFieldId 0.
        updateRegistration(0, Vm);
        chatMessageVM = Vm;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; each handler returns true only for a field it maps to
        // a dirty bit, and that return value is what triggers a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeChatMessage(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeCount(fieldId);
            case 3:
                return onChangeReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChatMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each of these specific VM property ids sets its own bit, 0x10, 0x20 or 0x40, so only the
        // views tied to that property refresh instead of the whole row.
        if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int tagId = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during binding sets
        // fresh bits and is handled on the next pass, not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String profileImageUrl = null;
        IMessage message = null;
        IMessageViewTouchListener longChatMessageClickListener = null;
        Animator.AnimatorListener hightlightAnimationListener = null;
        IChatUser sender = null;
        boolean showProfilePic = false;
        java.lang.String messageTime = null;
        int profileImageVisibility = View.VISIBLE;
        java.lang.String senderName = null;
        boolean isHightLight = false;
        boolean isHightlightNeeded = false;
        boolean showUserTeamName = false;
        GifMessageItem gifMediaVM = null;
        com.app.dream11.chat.reaction.ChatReactionsVM reactions = null;
        float padding = 0.0F;
        int hightlightDrawble = 0;
        ChatMessageVM vm = this.chatMessageVM;
        ObservableBoolean messageHighlight = null;
        androidx.databinding.ObservableField<java.lang.Integer> reactionCount = null;
        boolean drawPadding = false;
        // 0xff covers every input bit; each nested mask is the "all" bit 0x80 plus the VM bit 0x1
        // plus the input bits for that group. For example, 0x93 is 0x80, 0x10, 0x02 and 0x01.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0x81L) != 0L) {
                if (vm != null) {
                    tagId = vm.getTagID();
                    message = vm.getIMessage();
                    longChatMessageClickListener = vm.getViewLongPressListener();
                    gifMediaVM = vm.getGifMediaVM();
                }
                if (message != null) {
                    sender = message.getSender();
                    messageTime = message.getReadableTimestamp();
                    senderName = message.getSenderName();
                }
                if (sender != null) {
                    profileImageUrl = sender.getProfilePicUrl();
                }
            }
            // Highlight inputs are re-read when the whole VM changes, when property bit 0x10
            // changes, or when the observed highlight flag changes.
            if ((dirtyFlags & 0x93L) != 0L) {
                if (vm != null) {
                    isHightlightNeeded = vm.isMessageHighLightNeeded();
                    hightlightAnimationListener = vm.getAnimatorListener();
                    messageHighlight = vm.isMessageHighlight();
                    hightlightDrawble = vm.getHightlightDrawble();
                }
                // Slot 1 is re-registered to whatever highlight observable the VM now returns;
                // with a null VM it gets null, which stops observation.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    isHightLight = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (vm != null) {
                    showUserTeamName = vm.getShowUserTeamName();
                }
            }
            // Mask 0xa1 is the visibility group for the avatar, driven by property bit 0x20.
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (vm != null) {
                    showProfilePic = vm.getShowProfilePic();
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    if (showProfilePic) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // INVISIBLE rather than GONE keeps the avatar's space, so rows without a picture
                // stay aligned.
                profileImageVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8dL) != 0) {
                if (vm != null) {
                    reactions = vm.getReactions();
                }
                // Both the reactions object (slot 3) and its count (slot 2) are observed, so a new
                // reactions object and a changed count each refresh the padding.
                updateRegistration(3, reactions);
                if (reactions != null) {
                    reactionCount = reactions.getCount();
                }
                updateRegistration(2, reactionCount);
                // A null count unboxes to 0. Example: count 3 makes drawPadding true and selects
                // the reactions bottom padding dimen; a count of 0 or null selects the other
                // dimen.
                java.lang.Integer __reactionCount = reactionCount != null ? reactionCount.get() : null;
                drawPadding = androidx.databinding.ViewDataBinding.safeUnbox(__reactionCount) > 0;
                if ((dirtyFlags & 0x8dL) != 0) {
                    if (drawPadding) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                int __dimen = drawPadding ? com.app.dream11Pro.R.dimen.chat_message_reactions_padding_bottom : com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning;
                padding = this.reactionsFrame.getResources().getDimension(__dimen);
            }
        }
        // Only a full invalidation sets 0x80, so the avatar click listener is attached on the
        // first bind and not on later VM swaps.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.profileImage.setVisibility(profileImageVisibility);
        }
        // This group sends null values to the views when the VM, its message or its sender is
        // null, so a recycled row is blanked rather than keeping old data.
        if ((dirtyFlags & 0x81L) != 0) {
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImage, profileImageUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, longChatMessageClickListener);
            BindingAdaptersKt.setTagWithId(this.rootLayout, vm, java.lang.Integer.valueOf(tagId));
            this.gifPlayerBinding.setGifPlayerView(gifMediaVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameView, senderName);
        }
        if ((dirtyFlags & 0x93L) != 0L) {
            BindingAdaptersKt.animateBackgroundColor(this.rootLayout, getColorFromResource(this.rootLayout, com.app.dream11Pro.R.color.chat_message_highlight), getColorFromResource(this.rootLayout, com.app.dream11Pro.R.color.chat_message_background), 5000L, isHightlightNeeded, hightlightAnimationListener, isHightLight, java.lang.Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.reactionsFrame, padding);
        }
        // The reactions binding gets a new object only on VM or reactions changes (0x89); a change
        // in the count alone does not reassign it.
        if ((dirtyFlags & 0x89L) != 0) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.bindVisibility(this.senderNameView, java.lang.Boolean.valueOf(showUserTeamName));
        }
        // Runs the included bindings after their inputs were set above, so the GIF player and
        // reactions update in the same pass.
        executeBindingsOn(this.gifPlayerBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onBindingClick(int __position, android.view.View __view) {
        // The profile request goes out only when the VM, its message handler and its message are
        // all non-null; otherwise the click does nothing.
        ChatMessageVM vm = this.chatMessageVM;
        boolean vmNull = false;
        if (vm != null) vmNull = true;
        if (vmNull) {
            IMessageHandler messageHandler = vm.getMessageHandler();
            boolean isHandlerNull = false;
            if (messageHandler != null) isHandlerNull = true;
            if (isHandlerNull) {
                boolean isMessageNull = false;
                IMessage imessage = vm.getIMessage();
                if (imessage != null) isMessageNull = true;
                if (isMessageNull) {
                    messageHandler.onUserProfileRequested(imessage.getSenderId(), imessage.getSenderTeamName());
                }
            }
        }
    }
}
