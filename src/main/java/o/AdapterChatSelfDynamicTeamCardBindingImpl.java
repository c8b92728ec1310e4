/*
 * Binds a chat row that shows the user's own shared team card to a ChatMessageVM. The row holds a
 * clickable caption, two timestamp views, a nested team card binding, an included reactions
 * binding and a highlight animation on the message layout. Setters and observer callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots those bits, re-reads
 * from the view model only the values whose bits are set, pushes them into the views, and then
 * runs both child bindings. The view model, its highlight ObservableBoolean and its reactions are
 * each observed under their own local field id: 0, 1 and 2.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;
import common.LinkableTextBindings;

/**
 * The user's own team card message (adapter_chat_self_dynamic_team_card, BaseChatWindowVM's item_sent_team_share_card;
 * was the piece o/ChatMessageItemBindingImpl.2).
 */
public class AdapterChatSelfDynamicTeamCardBindingImpl extends AdapterChatSelfDynamicTeamCardBinding {

    /**
     * Include table for mapBindings: the root (slot 0) contains the reactions layout at slot 8,
     * and the LinearLayout at slot 1 contains the team card layout at slot 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; chat_bubble_item_container lands in slot 9,
     * which the constructor never keeps.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout messageLayout;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final TeamShareCardBinding teamShareCardBinding;
    private final FrameLayout teamShareContainer;
    private final FrameLayout emptyCaptionContainer;
    private final CustomTextView timestampText;
    /**
     * Bits: 0x1 view model replaced or all its properties changed, 0x2 highlight flag changed, 0x4
     * reactions changed, 0x8 view model property 48 changed, 0x10 full invalidation. Starting at
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"},
                new int[]{8},
                new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"},
                new int[]{7},
                new int[]{com.app.dream11Pro.R.layout.layout_chat_dynamic_team_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 9);
    }

    public AdapterChatSelfDynamicTeamCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the ten tagged or id-matched views under root into an array whose indices the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterChatSelfDynamicTeamCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observables handled in onFieldChange; slots 3 and 4
        // become the inherited messageText and timeText.
        super(bindingComponent, root, 3
                , (LinkableCustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
        );
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[8];
        // Registering the child as contained means a rebind it requests is forwarded to this
        // binding.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[1]).setTag(null);
        this.teamShareCardBinding = (TeamShareCardBinding) bindings[7];
        setContainedBinding(this.teamShareCardBinding);
        this.teamShareContainer = (FrameLayout) bindings[2];
        this.teamShareContainer.setTag(null);
        this.emptyCaptionContainer = (FrameLayout) bindings[5];
        this.emptyCaptionContainer.setTag(null);
        this.timestampText = (CustomTextView) bindings[6];
        this.timestampText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks every bound value dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask tested in executeBindings includes the
            // 0x10 bit.
            dirtyFlags = 0x10L;
        }
        // The children are invalidated as well, since hasPendingBindings and executeBindings also
        // cover them.
        this.teamShareCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this row's own bits are clear.
        if (this.teamShareCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        // Moves the observer from the previous view model to this one, so its property changes
        // arrive as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 makes executeBindings re-read every value derived from the view model, since
            // every mask it tests includes that bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.teamShareCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 view model, 1 highlight flag, 2
        // reactions. Returning false reports that nothing was marked.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(fieldId);
            case 1:
                return onMessageHighlightChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(int fieldId) {
        // Field id 0 means all properties may have changed, so the whole view model is marked. Id
        // 48 sets only 0x8, which reruns just the highlight pass (mask 0x1b) and leaves text,
        // visibility and reactions alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // Only the whole-object notification (field 0) is acted on; other field ids are ignored,
        // here and for reactions.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving while this
            // method runs sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM ViewModel = this.viewModel;
        int tagId = 0;
        int highlightDrawable = 0;
        TeamShareCardVm dynamicTeamShareCard = null;
        String readableTimestamp = null;
        String teamShareCaptionMessage = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean captionShown = false;
        boolean captionEmpty = false;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighlighted = false;
        // 0x1f is the union of all bits; the reads below run only for what the snapshot names.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11: a new view model or a full invalidation refreshes the text, listeners, card
            // and caption state.
            if ((dirtyFlags & 0x11L) != 0) {
                IMessage iMessage = null;
                if (ViewModel != null) {
                    // read vm.tagID
                    tagId = ViewModel.getTagID();
                    // read vm.iMessage
                    iMessage = ViewModel.getIMessage();
                    // read vm.viewLongPressListener
                    viewLongPressListener = ViewModel.getViewLongPressListener();
                    // read vm.dynamicTeamShareCard
                    dynamicTeamShareCard = ViewModel.getDynamicTeamShareCard();
                    // read vm.onLinkClickListener
                    onLinkClickListener = ViewModel.getOnLinkClickListener();
                }
                // A null view model or message leaves readableTimestamp null, and both time views
                // are then set with null.
                if (iMessage != null) {
                    // read vm.iMessage.readableTimestamp
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
                TeamShareCardModel teamShareCardModel = null;
                if (dynamicTeamShareCard != null) {
                    // read vm.dynamicTeamShareCard.teamShareCardModel
                    teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                    // read vm.dynamicTeamShareCard.teamShareCaptionMessage
                    teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
                }
                String caption = null;
                if (teamShareCardModel != null) {
                    // read vm.dynamicTeamShareCard.teamShareCardModel.caption
                    caption = teamShareCardModel.getCaption();
                }
                // captionEmpty is true only for a non-null empty caption; a null caption or a
                // missing card model keeps it false, so captionShown becomes true. With caption ""
                // the empty-caption container gets true and teamShareContainer false; with "Great
                // team" it is the reverse.
                if (caption != null) {
                    captionEmpty = caption.isEmpty();
                }
                captionShown = !captionEmpty;
            }
            // 0x1b: a new view model, a highlight flag change, property 48 or an invalidation redo
            // the highlight.
            if ((dirtyFlags & 0x1bL) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if (ViewModel != null) {
                    // read vm.isMessageHighLightNeeded()
                    messageHighLightNeeded = ViewModel.isMessageHighLightNeeded();
                    // read vm.animatorListener
                    animatorListener = ViewModel.getAnimatorListener();
                    // read vm.messageHighlight
                    messageHighlight = ViewModel.isMessageHighlight();
                    // read vm.hightlightDrawble
                    highlightDrawable = ViewModel.getHightlightDrawble();
                }
                // Re-registers on whichever ObservableBoolean the view model currently returns, so
                // a later change of that flag arrives as local field 1.
                updateRegistration(1, messageHighlight);

                // read vm.messageHighlight.get()
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    // read vm.reactions
                    reactions = ViewModel.getReactions();
                }
                // Likewise watches the current reactions object as local field 2, so its changes
                // set 0x4.
                updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, viewLongPressListener);
            // The view model and its tagID are attached to the layout, like the long press
            // listener, only when the view model changes or everything is invalidated.
            BindingAdaptersKt.setTagWithId(this.messageLayout, ViewModel, Integer.valueOf(tagId));
            this.teamShareCardBinding.setVm(dynamicTeamShareCard);
            BindingAdaptersKt.bindVisibility(this.teamShareContainer, Boolean.valueOf(captionShown));
            BindingAdaptersKt.bindVisibility(this.emptyCaptionContainer, Boolean.valueOf(captionEmpty));
            // The same readable timestamp fills both timestampText and timeText. messageText gets
            // teamShareCaptionMessage, not the card model's caption that decides visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, teamShareCaptionMessage);
            LinkableTextBindings.bindLinkClickListener(this.messageText, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Passes the colours of chat_message_highlight and chat_message_background and a fixed
            // 5000 ms duration, together with the need flag, listener, current highlighted state
            // and drawable id read above.
            BindingAdaptersKt.animateBackgroundColor(this.messageLayout, getColorFromResource(messageLayout, com.app.dream11Pro.R.color.chat_message_highlight), getColorFromResource(messageLayout, com.app.dream11Pro.R.color.chat_message_background), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The team card is always told it is a shared team; the value is constant, so it is
            // set only on a full invalidation.
            this.teamShareCardBinding.setIsSharedTeam(Boolean.valueOf(true));
        }
        // Children run after this row's values are pushed, so the card view model set above is
        // bound in the same pass.
        executeBindingsOn(teamShareCardBinding);
        executeBindingsOn(reactionsBinding);
    }

}
