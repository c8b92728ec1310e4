/*
 * Binds one chat message view model to a message row: the sender's picture, name and timestamp, a
 * highlight background animation, an embedded contest card and an embedded reactions row. Changes
 * arrive as bits in a dirty mask, set by setMessage, invalidateAll or the observable callbacks
 * routed through onFieldChange. executeBindings then takes the mask and recomputes only the groups
 * of views whose bits are set, then runs both included child bindings. Tapping the profile picture
 * goes through onBindingClick to the message's handler.
 */
package app;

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

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.BindingClickListener;
import o.ImageLoadingUtils;
import o.DynamicChatContestCardBinding;

/**
 * Implements BindingClickListener.Listener so the profile picture's click listener, created with
 * source id 1, calls back into onBindingClick.
 */
public class ChatMessageBindingImpl extends ChatMessageBinding implements BindingClickListener.Listener {
    /**
     * Declares which child layouts are included and which bound-view slots mapBindings fills with
     * their bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags;
    /**
     * Root row layout; it receives the touch listener, the tag, the attach-state listener and the
     * highlight background animation.
     */
    private final LinearLayout mainLayout;
    /**
     * Its bottom padding depends on whether the message has any reactions.
     */
    private final FrameLayout paddingContainer;
    /**
     * Included reactions binding; its own pending bindings are run at the end of every
     * executeBindings pass.
     */
    private final LayoutChatMessageReactionsBinding chatReactions;
    private final DynamicChatContestCardBinding dynamicContestCard;
    private final CustomTextView timestampText;
    private final View.OnClickListener profileClickListener;

    static {
        // Nine slots: the root and views 1 to 6, plus slots 7 and 8 for the two included child
        // bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 3 includes the reactions layout, whose binding lands in slot 8; the
        // view at index 5 includes the contest card layout, which lands in slot 7.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{7}, new int[]{com.app.dream11Pro.R.layout.layout_chat_dynamic_contest_card});
        viewsWithIds = null;
    }

    /**
     * Dirty bits: 1 is a new message, 2 the highlight observable, 4 the reactions count, 8 the
     * reactions view model, 16, 32 and 64 message properties 48, 73 and 77, and 128 a full
     * invalidate. Each block's mask ORs 1 and 128 with the bits its views depend on, for example
     * 147 = 128+16+2+1 for the highlight animation, so a highlight-only change (dirty = 2) reruns
     * just that block.
     */
    @Override
    public void executeBindings() {
        long dirty;
        // The mask is read and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.message;
        int tagId;
        float paddingBottom;
        DynamicChatContestCardVM contestCard;
        int profileVisibility;
        String senderName;
        IMessageViewTouchListener longPressListener;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> attachedCallback;
        ChatReactionsVM chatReactionsVM;
        String readableTimestamp;
        boolean highlighted;
        Animator.AnimatorListener animatorListener;
        int highlightDrawable;
        boolean showTeamName;
        boolean highlightNeeded;
        String profilePicUrl;
        // 255 covers bits 1 through 128; if none is set, every local keeps its default and only
        // the included bindings at the end run.
        if ((dirty & 255) != 0) {
            // 129 is a new message or a full invalidate; no property bit refreshes these values.
            if ((dirty & 129) != 0) {
                IMessage iMessage;
                // A null view model yields nulls and a zero tag id, which are pushed to the views
                // as empty text, a null image URL and null listeners.
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    contestCard = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    attachedCallback = chatMessageVM.getViewAttachedCallbackFun();
                } else {
                    tagId = 0;
                    contestCard = null;
                    iMessage = null;
                    longPressListener = null;
                    attachedCallback = null;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    sender = null;
                    readableTimestamp = null;
                    senderName = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                tagId = 0;
                contestCard = null;
                senderName = null;
                longPressListener = null;
                attachedCallback = null;
                profilePicUrl = null;
                readableTimestamp = null;
            }
            // Bits 16 and 2 also refresh this group, so both message property 48 and a change of
            // the highlight observable rerun it.
            if ((dirty & 147) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                } else {
                    highlightNeeded = false;
                    animatorListener = null;
                    messageHighlight = null;
                    highlightDrawable = 0;
                }
                // Registering under local id 1 routes later changes of this observable to
                // onMessageHighlightChanged; registering again with a different or null object
                // moves or drops that listener.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    highlighted = messageHighlight.get();
                } else {
                    highlighted = false;
                }
            } else {
                highlightNeeded = false;
                animatorListener = null;
                highlighted = false;
                highlightDrawable = 0;
            }
            // 193 = 128+64+1, so message property 77 refreshes the sender name visibility.
            showTeamName = (dirty & 193) != 0 && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;
            // 161 = 128+32+1, so message property 73 refreshes the profile picture visibility.
            long profileDirty = dirty & 161;
            if (profileDirty != 0) {
                boolean showProfilePic = chatMessageVM != null ? chatMessageVM.getShowProfilePic() : false;
                if (profileDirty != 0) {
                    if (showProfilePic) {
                        dirty |= 2048;
                    } else {
                        dirty |= 1024;
                    }
                }
                // INVISIBLE hides the picture while keeping its space, so message text stays
                // aligned either way.
                profileVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            } else {
                profileVisibility = View.VISIBLE;
            }
            // 141 = 128+8+4+1: recomputed when the message, the reactions view model or its count
            // changes.
            long reactionsDirty = dirty & 141;
            if (reactionsDirty != 0) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                } else {
                    chatReactionsVM = null;
                }
                // The reactions view model is registered (id 3) before its count field (id 2),
                // because the count is read from whichever view model is current; a new view model
                // re-registers both.
                updateRegistration(3, chatReactionsVM);
                ObservableField<Integer> count = chatReactionsVM != null ? chatReactionsVM.getCount() : null;
                updateRegistration(2, count);
                // safeUnbox turns a null count into 0, so a missing view model, a missing field or
                // an empty value all mean no reactions; count 3 gives true, count 0 or null gives
                // false.
                boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? count.get() : null) > 0;
                if (reactionsDirty != 0) {
                    if (hasReactions) {
                        dirty |= 512;
                    } else {
                        dirty |= 256;
                    }
                }
                // getDimension returns pixels: the reactions padding when there are reactions,
                // otherwise the other dimension.
                paddingBottom = this.paddingContainer.getResources().getDimension(hasReactions ? com.app.dream11Pro.R.dimen.chat_message_reactions_padding_bottom : com.app.dream11Pro.R.dimen.chat_list_h2h_name_padding_winning);
            } else {
                paddingBottom = 0.0f;
                chatReactionsVM = null;
            }
        } else {
            tagId = 0;
            paddingBottom = 0.0f;
            contestCard = null;
            profileVisibility = View.VISIBLE;
            senderName = null;
            longPressListener = null;
            attachedCallback = null;
            chatReactionsVM = null;
            readableTimestamp = null;
            highlighted = false;
            animatorListener = null;
            highlightDrawable = 0;
            showTeamName = false;
            highlightNeeded = false;
            profilePicUrl = null;
        }
        // Only a full invalidate attaches the click listener, since the same listener object
        // serves for the binding's whole lifetime.
        if ((dirty & 128) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
        }
        if ((dirty & 161) != 0) {
            this.profileImage.setVisibility(profileVisibility);
        }
        if ((dirty & 129) != 0) {
            // The same default profile icon is passed for both drawable arguments.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.profileImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mainLayout, longPressListener);
            BindingAdaptersKt.setTagWithId(this.mainLayout, chatMessageVM, Integer.valueOf(tagId));
            BindingAdaptersKt.setAttachStateListener(this.mainLayout, attachedCallback, null);
            this.dynamicContestCard.setViewModel(contestCard);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((dirty & 147) != 0) {
            LinearLayout linearLayout = this.mainLayout;
            // Receives the highlight and normal colours, a 5000 ms duration and every highlight
            // input; it is called again on each change of any of them.
            BindingAdaptersKt.animateBackgroundColor(linearLayout, getColorFromResource(linearLayout, com.app.dream11Pro.R.color.chat_message_highlight),
                    getColorFromResource(this.mainLayout, com.app.dream11Pro.R.color.chat_message_background), 5000L, highlightNeeded, animatorListener,
                    highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirty & 141) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.paddingContainer, paddingBottom);
        }
        // 137 leaves out bit 4, so a count change alone updates the padding but does not set the
        // view model on the reactions binding again.
        if ((dirty & 137) != 0) {
            this.chatReactions.setReactions(chatReactionsVM);
        }
        if ((dirty & 193) != 0) {
            BindingAdaptersKt.bindVisibility(this.senderNameText, Boolean.valueOf(showTeamName));
        }
        // Child bindings run on every pass, even when this binding's mask was empty, so their own
        // pending changes are applied here.
        executeBindingsOn(this.dynamicContestCard);
        executeBindingsOn(this.chatReactions);
    }

    public ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills the nine slots from view tags and the includes
        // declared in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private ChatMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // 4 is the number of local observable ids (0 to 3) handled in onFieldChange; slots 5, 2
        // and 4 become the views held by the parent class.
        super(dataBindingComponent, view, 4, (LinearLayout) boundViews[5], (CircularImageView) boundViews[2], (CustomTextView) boundViews[4]);
        this.dirtyFlags = -1L;
        // Tags used only for binding lookup are cleared once the views are mapped.
        this.contestCardContainer.setTag(null);
        this.profileImage.setTag(null);
        this.mainLayout = (LinearLayout) boundViews[0];
        this.mainLayout.setTag(null);
        this.paddingContainer = (FrameLayout) boundViews[1];
        this.paddingContainer.setTag(null);
        ((LinearLayout) boundViews[3]).setTag(null);
        this.chatReactions = (LayoutChatMessageReactionsBinding) boundViews[8];
        // Marks the child as contained so its rebind requests go through this binding.
        setContainedBinding(this.chatReactions);
        this.dynamicContestCard = (DynamicChatContestCardBinding) boundViews[7];
        setContainedBinding(this.dynamicContestCard);
        this.timestampText = (CustomTextView) boundViews[6];
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to onBindingClick.
        this.profileClickListener = new BindingClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 128, which every mask in executeBindings
        // includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone is enough because every block's mask contains it.
            this.dirtyFlags = 128L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately.
        this.dynamicContestCard.invalidateAll();
        this.chatReactions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has dirty bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dynamicContestCard.hasPendingBindings()) {
            return true;
        }
        if (this.chatReactions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner so their lifecycle-aware observers follow it as
        // well.
        this.dynamicContestCard.setLifecycleOwner(lifecycleOwner);
        this.chatReactions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the message variable's id; any other id is rejected with false.
        if (6 == variableId) {
            setMessage((ChatMessageVM) variable);
            return true;
        }
        return false;
    }

    public void setMessage(ChatMessageVM chatMessageVM) {
        // Local id 0: property changes reported by the view model itself reach onMessageChanged.
        updateRegistration(0, chatMessageVM);
        this.message = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 view model, 1 highlight flag, 2
        // reactions count, 3 reactions view model. A true result makes the binding schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onMessageChanged(fieldId);
            case 1:
                return onMessageHighlightChanged(fieldId);
            case 2:
                return onReactionsCountChanged(fieldId);
            case 3:
                return onReactionsChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onMessageChanged(int fieldId) {
        // Field id 0 means every property changed, so it sets bit 1 as a new message would; ids
        // 48, 73 and 77 set only bits 16, 32 and 64; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // An observable field reports only whole-value changes (field id 0), which set bit 2; the
        // two handlers below do the same with bits 4 and 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReactionsCountChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        ChatMessageVM chatMessageVM = this.message;
        boolean hasMessage = chatMessageVM != null;
        if (hasMessage) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            boolean hasHandler = messageHandler != null;
            if (hasHandler) {
                IMessage iMessage = chatMessageVM.getIMessage();
                boolean hasIMessage = iMessage != null;
                if (hasIMessage) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
