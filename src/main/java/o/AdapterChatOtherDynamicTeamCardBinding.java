/*
 * Binds one received team-card chat row to a ChatMessageVM and drives two included child bindings,
 * the team card and the reactions strip. Observable sources raise bits in dirtyFlags through
 * onFieldChange, and each setter or invalidateAll then asks for a rebind. executeBindings takes
 * and clears those bits under the lock, reads only the vm getters whose masks are hit, and writes
 * to the views. It then runs the two child bindings, so a parent pass also flushes pending child
 * work. A tap on the profile image goes through onBindingClick to the vm's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import common.ChatMessageItemBinding;
import common.LinkableTextBindings;

/**
 * Another member's team card message (adapter_chat_other_dynamic_team_card, BaseChatWindowVM's
 * item_received_team_share_card; was the piece o/ChatMessageBinding.5). Binds one chat message row to a ChatMessageVM and owns two included child bindings, one for the
 * team card and one for reactions. dirtyFlags is a bit set of the parts that must be rebound on
 * the next executeBindings pass.
 */
public class AdapterChatOtherDynamicTeamCardBinding extends ChatMessageItemBinding implements BindingClickListener.Listener {

    /**
     * Layout include table built once in the static block: the reactions layout goes inside view 3
     * and the team-card layout inside view 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES1;
    /**
     * Maps the layout_message id to view index 14 so mapBindings also collects that untagged view.
     */
    private static final SparseIntArray SPARSE_INT1;
    /**
     * A single BindingClickListener with source id 1, set on profileImage during the full-rebind
     * pass.
     */
    private final View.OnClickListener profileClickListener;
    private final androidx.cardview.widget.CardView messageCard;
    private final CustomTextView timestampText;
    private final FrameLayout reactionsContainer;
    private final FrameLayout captionContainer;
    private final FrameLayout emptyCaptionContainer;
    private final LinearLayout messageLayout;
    /**
     * Owned child binding, attached with setContainedBinding; its lifecycle owner, invalidation
     * and execution all follow this parent.
     */
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final TeamShareCardBinding teamShareCardBinding;
    /**
     * Bit set guarded by synchronized(this): 0x1 highlight, 0x2 reaction count, 0x4 reactions vm,
     * 0x8 pre-round lock, 0x10 the vm itself, 0x20/0x40/0x80 vm fields 48/73/77, 0x100 full
     * rebind.
     */
    private long dirtyFlags;

    static {
        // Holds 15 entries, matching the view count given to mapBindings in the public
        // constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES1       = includedLayouts;
        // Index 3 is the parent view, 13 the slot in the bindings array where the child binding
        // lands.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{13}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        // The team-card layout is included inside view 5 and its binding is stored at slot 12.
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_team_card"},
                new int[]{12},
                new int[]{com.app.dream11Pro.R.layout.layout_chat_dynamic_team_card});
        SparseIntArray viewsWithIds = new SparseIntArray();
        SPARSE_INT1 = viewsWithIds;
        viewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 14);
    }

    /**
     * Walks the inflated root once and collects all 15 views and included bindings into an array,
     * then hands that array to the private constructor.
     */
    public AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES1,
                SPARSE_INT1));
    }

    private AdapterChatOtherDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching registration slots 0 to 4 used
        // by onFieldChange.
        super(bindingComponent, root, 5, (LinearLayout)bindings[5],
                (CircularImageView)bindings[2], (LinkableCustomTextView)bindings[9],
                (CustomTextView)bindings[8], (CustomTextView)bindings[4]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 0x100.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find each view, so the views keep no
        // tag once the binding is built.
        this.teamCardContainer.setTag(null);
        this.profileImage.setTag(null);
        this.messageLayout = (LinearLayout)bindings[0];
        this.messageLayout.setTag(null);
        this.reactionsContainer = (FrameLayout)bindings[1];
        this.reactionsContainer.setTag(null);
        this.emptyCaptionContainer = (FrameLayout)bindings[10];
        this.emptyCaptionContainer.setTag(null);
        this.timestampText = (CustomTextView)bindings[11];
        this.timestampText.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout)bindings[3];
        linearLayout4.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding)bindings[13];
        // Registers the child so it is tied to this binding's rebind and lifecycle handling.
        setContainedBinding(this.reactionsBinding);
        this.teamShareCardBinding = (TeamShareCardBinding)bindings[12];
        setContainedBinding(this.teamShareCardBinding);
        this.messageCard = (androidx.cardview.widget.CardView)bindings[6];
        this.messageCard.setTag(null);
        this.captionContainer = (FrameLayout)bindings[7];
        this.captionContainer.setTag(null);
        this.captionText.setTag(null);
        this.cardTimestampText.setTag(null);
        this.senderNameText.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Must be created before invalidateAll so the first pass has a listener to attach.
        this.profileClickListener = new BindingClickListener(this, 1);
        // Schedules the first full pass; without it nothing is bound until a setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 0x100 forces the one-time bindings to run again
            this.dirtyFlags = 0x100;
        }
        // Children are invalidated too, because executeBindings calls executeBindingsOn for each
        // one at its end.
        this.teamShareCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either child has dirty bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.teamShareCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (6 == variableId) {
            setValues((ChatMessageVM)value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValues(ChatMessageVM Values) {
        // Slot 4 makes changes on the vm reach onMessageChanged; re-registering drops the listener
        // on any previous vm.
        updateRegistration(4, Values);
        this.vm = Values;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        // Notifies observers of this binding that variable 6 changed, and then schedules a rebind
        // for the new vm.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the LiveData or observables inside child layouts follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.teamShareCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 highlight, 1 reaction count, 2 reactions vm, 3
        // pre-round lock, 4 the vm; an unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onMessageHighlightChanged(fieldId);
            case 1:
                return onReactionCountChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
            case 3:
                return onPreRoundLockChanged(fieldId);
            case 4:
                return onMessageChanged(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the highlight observable counts; other ids return false and leave the
     * flags unchanged.
     */
    private boolean onMessageHighlightChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onPreRoundLockChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the whole vm dirty (0x10); ids 48, 73 and 77 mark only the narrower bits
     * 0x20, 0x40 and 0x80, which each reach fewer view updates.
     */
    private boolean onMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change raised during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses one vm even if setValues runs on another thread
        // meanwhile; a null vm leaves every local at its default.
        ChatMessageVM chatMessageVM = this.vm;
        float reactionsPadding = 0;
        String readableTimestamp = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> onGetTeamClickedListener = null;
        int bgColor2 = 0;
        String teamShareCaptionMessage = null;
        IMessageViewTouchListener viewLongPressListener2 = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        String senderName = null;
        ChatReactionsVM reactionsVM = null;
        TeamShareCardVm dynamicTeamShareCardVM = null;
        boolean showUserTeamNameVal = false;
        boolean showProfilePic = false;
        String messageSenderProfilePicUrl = null;
        int tagId = 0;
        int hightlightDrawble = 0;
        boolean isTeamCaptionEmpty = false;
        boolean teamShareInChatEnabled = false;
        boolean isTeamCaptionNotEmpty = false;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighlight = false;
        // 0x1ff covers bits 0x1 to 0x100; with none of them set, no vm getter is read.
        if ((dirtyFlags & 0x1ff) != 0) {
            // 0x110 is vm-changed or full-rebind; sender, timestamp, listeners and tag id all come
            // from that case.
            if ((dirtyFlags & 0x110) != 0) {
                IMessage iMessage2 = null;
                if (chatMessageVM != null) {
                    iMessage2 = chatMessageVM.getIMessage();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    tagId = chatMessageVM.getTagID();
                    viewLongPressListener2 = chatMessageVM.getViewLongPressListener();
                }
                IChatUser sender = null;
                if (iMessage2 != null) {
                    sender = iMessage2.getSender();
                    senderName = iMessage2.getSenderName();
                    readableTimestamp = iMessage2.getReadableTimestamp();
                }
                if (sender != null) {
                    messageSenderProfilePicUrl = sender.getProfilePicUrl();
                }
            }
            // Highlight values are re-read on a highlight change (0x1), vm field 48 (0x20), the vm
            // (0x10) or a full rebind.
            if ((dirtyFlags & 0x131) != 0) {
                ObservableBoolean messageHighlight2 = null;
                if (chatMessageVM != null) {
                    messageHighlight2 = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                }
                // Re-registering slot 0 moves the listener to the current highlight observable, or
                // drops it when the vm is null.
                updateRegistration(0, messageHighlight2);
                if (messageHighlight2 != null) {
                    messageHighlight = messageHighlight2.get();
                }
            }
            if ((dirtyFlags & 0x150) != 0) {
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                }
            }
            // Reactions are re-read if the count (0x2), the reactions vm (0x4), the vm or all
            // changed.
            if ((dirtyFlags & 0x116) != 0) {
                if (chatMessageVM != null) {
                    reactionsVM = chatMessageVM.getReactions();
                }
                // Slots 2 and 1 are re-registered in order, so a new ChatReactionsVM also swaps
                // the listened-to count field.
                updateRegistration(2, reactionsVM);
                ObservableField reactionCount = null;
                if (reactionsVM != null) {
                    reactionCount = reactionsVM.getCount();
                }
                updateRegistration(1, reactionCount);
                Integer reactionCountVal = null;
                if (reactionCount != null) {
                    reactionCountVal = (Integer)reactionCount.get();
                }
                // safeUnbox turns a null count into 0; count 3 gives true and the reactions
                // padding dimen, null or 0 gives the other dimen.
                boolean hasReactions = ViewDataBinding.safeUnbox(reactionCountVal) > 0;
                if ((dirtyFlags & 0x116) != 0) {
                    if (hasReactions) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }
                if (hasReactions) {
                    reactionsPadding = this.reactionsContainer.getResources().getDimension(com.app.dream11Pro.R.dimen.chat_message_reactions_padding_bottom);
                } else {
                    reactionsPadding = this.reactionsContainer.getResources().getDimension(com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning);
                }
            }
            if ((dirtyFlags & 0x190) != 0) {
                if (chatMessageVM != null) {
                    showUserTeamNameVal = chatMessageVM.getShowUserTeamName();
                }
            }
            // Card values are re-read for a pre-round-lock change (0x8), the vm or all.
            if ((dirtyFlags & 0x118) != 0) {
                if (chatMessageVM != null) {
                    dynamicTeamShareCardVM = chatMessageVM.getDynamicTeamShareCard();
                }
                // Caption and listeners come only on a vm or full change, so a lone pre-round-lock
                // change leaves them at their defaults and they are not applied.
                if ((dirtyFlags & 0x110) != 0) {
                    TeamShareCardModel cardData = null;
                    if (dynamicTeamShareCardVM != null) {
                        cardData = dynamicTeamShareCardVM.getTeamShareCardModel();
                        onGetTeamClickedListener = dynamicTeamShareCardVM.getOnGetTeamClickedListener();
                        teamShareInChatEnabled = dynamicTeamShareCardVM.isTeamShareInChatEnabled();
                        teamShareCaptionMessage = dynamicTeamShareCardVM.getTeamShareCaptionMessage();
                    }
                    String caption = null;
                    if (cardData != null) {
                        caption = cardData.getCaption();
                    }
                    // A null caption counts as not empty: isTeamCaptionEmpty is false and
                    // isTeamCaptionNotEmpty true, so captionContainer gets true and
                    // emptyCaptionContainer false.
                    isTeamCaptionEmpty = caption == null ? false : caption.isEmpty();
                    isTeamCaptionNotEmpty = !isTeamCaptionEmpty;
                }
                ObservableField preRoundLock = null;
                if (dynamicTeamShareCardVM != null) {
                    preRoundLock = dynamicTeamShareCardVM.isPreRoundLock();
                }
                updateRegistration(3, preRoundLock);
                // A null observable or a null Boolean unboxes to false, which selects the closed
                // colour.
                boolean isPreRoundLock = ViewDataBinding.safeUnbox(preRoundLock != null
                        ? (Boolean)preRoundLock.get() : null);
                if ((dirtyFlags & 0x118) != 0) {
                    if (isPreRoundLock) {
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }
                // true picks chat_team_card_get_team_open and false picks
                // chat_team_card_get_team_closed; the colour is applied to messageCard later in
                // the pass.
                if (isPreRoundLock) {
                    bgColor2 = getColorFromResource(this.messageCard, com.app.dream11Pro.R.color.chat_team_card_get_team_open);
                } else {
                    bgColor2 = getColorFromResource(this.messageCard, com.app.dream11Pro.R.color.chat_team_card_get_team_closed);
                }
            }
        }
        // These run only on a full rebind, since nothing else sets 0x100.
        if ((dirtyFlags & 0x100) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
            this.teamShareCardBinding.setIsSharedTeam(Boolean.valueOf(false));
        }
        // 0x150 also fires for vm field 73 (0x40) alone, which refreshes only the profile picture
        // visibility.
        if ((dirtyFlags & 0x150) != 0) {
            BindingAdaptersKt.setInvisibility(this.profileImage, Boolean.valueOf(showProfilePic));
        }
        // Every vm-derived value is written in this one block, so changing the vm refreshes the
        // sender, the caption, the card and the timestamp together.
        if ((dirtyFlags & 0x110) != 0) {
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImage,
                    messageSenderProfilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, viewLongPressListener2);
            BindingAdaptersKt.setTagWithId(this.messageLayout, chatMessageVM, Integer.valueOf(tagId));
            // The empty and non-empty caption containers receive opposite booleans from one
            // computed caption check.
            BindingAdaptersKt.bindVisibility(this.emptyCaptionContainer, Boolean.valueOf(isTeamCaptionEmpty));
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            // Gives the child the new card vm; the child binds it when executeBindingsOn runs at
            // the end of this pass.
            this.teamShareCardBinding.setVm(dynamicTeamShareCardVM);
            BindingAdaptersKt.bindVisibility(this.messageCard, Boolean.valueOf(teamShareInChatEnabled));
            BindingAdaptersKt.setOnClick(this.messageCard, onGetTeamClickedListener);
            BindingAdaptersKt.bindVisibility(this.captionContainer, Boolean.valueOf(isTeamCaptionNotEmpty));
            TextViewBindingAdapter.setText(this.captionText, teamShareCaptionMessage);
            LinkableTextBindings.bindLinkClickListener(this.captionText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.cardTimestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        // The highlight colour, the base colour, the 5000L value and the vm's flags all go to
        // animateBackgroundColor on messageLayout.
        if ((dirtyFlags & 0x131) != 0) {
            BindingAdaptersKt.animateBackgroundColor(this.messageLayout, getColorFromResource(this.messageLayout, com.app.dream11Pro.R.color.chat_message_highlight),
                    getColorFromResource(this.messageLayout, com.app.dream11Pro.R.color.chat_message_background),
                    5000L, messageHighLightNeeded, animatorListener, messageHighlight,
                    Integer.valueOf(hightlightDrawble));
        }
        // The padding was computed in the same 0x116 branch above, so the two always run together.
        if ((dirtyFlags & 0x116) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.reactionsContainer, reactionsPadding);
        }
        // 0x114 leaves out the count bit 0x2: a count change alone updates padding but does not
        // re-hand the reactions vm to the child.
        if ((dirtyFlags & 0x114) != 0) {
            this.reactionsBinding.setReactions(reactionsVM);
        }
        if ((dirtyFlags & 0x118) != 0) {
            this.messageCard.setCardBackgroundColor(bgColor2);
        }
        // 0x190 also fires for vm field 77 (0x80) alone, refreshing only the sender name
        // visibility.
        if ((dirtyFlags & 0x190) != 0) {
            BindingAdaptersKt.bindVisibility(this.senderNameText, Boolean.valueOf(showUserTeamNameVal));
        }
        // Runs both children after the parent's values are set, so they bind with the vm and
        // reactions just passed in.
        executeBindingsOn(this.teamShareCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onBindingClick(int sourceId, View callbackArg_0) {
        ChatMessageVM chatMessageVM = this.vm;
        boolean chatMessageVMJavaLangObjectNull = false;
        boolean chatMessageVMJavaLangObjectNull1 = false;
        chatMessageVMJavaLangObjectNull = (chatMessageVM != null);
        if (chatMessageVMJavaLangObjectNull) {
            // Any null along vm, handler or message ends the click without calling anything.
            IMessageHandler IMessageHandlerVal = chatMessageVM.getMessageHandler();
            chatMessageVMJavaLangObjectNull1 = (IMessageHandlerVal != null);
            if (chatMessageVMJavaLangObjectNull1) {
                IMessage messageVal = chatMessageVM.getIMessage();
                chatMessageVMJavaLangObjectNull1 = (messageVal != null);
                if (chatMessageVMJavaLangObjectNull1) {
                    // Sender id and team name are read at click time, so they match the vm bound
                    // when the tap happens.
                    IMessageHandlerVal.onUserProfileRequested(messageVal.getSenderId(), messageVal.getSenderTeamName());
                }
            }
        }
    }
}
