/*
 * Binds a ChatMessageVM to a chat message row that contains a reply preview: a root LinearLayout,
 * a ConstraintLayout holding an included reply-parent binding with message and timestamp text
 * views, and an included reactions binding. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the groups of values whose mask matches. The view model, its highlight
 * ObservableBoolean and its reactions VM are observed as local fields 0, 1 and 2, and rebinds and
 * lifecycle calls are passed on to both included bindings.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import common.BindingAdaptersKt;
import common.LinkableTextBindings;
import o.ReplyToMessageBinding;

public class AdapterChatMessageSelfWithReplyMessageBinding extends ChatMessageItemBaseBinding {
    /**
     * Include map: slot 0 (the root) embeds the reactions layout into binding slot 5, and slot 1
     * (the ConstraintLayout) embeds the reply-parent view into slot 4; 7 is the number of slots
     * mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the bubble container slot 6, so it is found by id without being bound to any value.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 1 view model replaced or wholly changed, 2 highlight flag changed, 4
     * reactions changed, 8 highlight drawable changed, 16 view model field 48 changed, 32 full
     * invalidation.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LayoutChatMessageReactionsBinding mboundView10;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{com.app.dream11Pro.R.layout.layout_reply_parent_message_self_message_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    public AdapterChatMessageSelfWithReplyMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Looks up the 7 views and included bindings once, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterChatMessageSelfWithReplyMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 3 go to the base class as the reply-parent binding, the linkable message
        // text and the timestamp text; the casts fail if the layout puts other view types in those
        // slots.
        super(bindingComponent, root, 4, (ReplyToMessageBinding) bindings[4], (LinkableCustomTextView) bindings[2], (CustomTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LayoutChatMessageReactionsBinding) bindings[5];
        setContainedBinding(this.mboundView10);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.chatParentReplyView);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the flags to 32 and requests the first rebind, so every group binds once even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 32 is part of every mask in executeBindings, so any earlier
            // bits are covered anyway.
            this.mDirtyFlags = 32;
        }
        // The included bindings are invalidated as well, because this class's masks never rebind
        // their views.
        this.chatParentReplyView.invalidateAll();
        this.mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.chatParentReplyView.hasPendingBindings()) {
            return true;
        }
        return this.mboundView10.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the value was not set.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM ChatMessageVM) {
        // Observes the new view model as local field 0, replacing the registration on any earlier
        // one; its change callbacks then arrive in onFieldChange.
        updateRegistration(0, ChatMessageVM);
        this.chatMessageVM = ChatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces variable 6 to observers of this binding; the views themselves update only on
        // the rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so anything they observe follows the same
        // lifecycle.
        this.chatParentReplyView.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 its highlight
        // flag, 2 its reactions VM; 3 is routed to the highlight drawable handler. A true result
        // makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeMessageHighlight(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            case 3:
                return onChangeHighlightDrawable(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field 0 marks everything from the view model dirty; field 48 sets only bit 16, which is
        // in mask 51 (the highlight animation) and the outer 55 but not in 33 or 37; any other
        // field is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeReactions(int fieldId) {
        // Bit 4 is only in masks 55 and 37, so a reactions change rebinds nothing but the
        // reactions layout.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHighlightDrawable(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long messageHighlightDuration = 0;
        String chatMessageMessageIChatMessageMessage = null;
        ReplyToMessageVM viewModelParentMessageVM = null;
        LinkableCustomTextView.OnLinkClickListener viewModelOnLinkClickListener = null;
        String chatMessageMessageIChatMessageTimeIChatMessage = null;
        int viewModelTagID = 0;
        IMessageViewTouchListener viewModelViewLongPressListener = null;
        boolean messageHighlightIsMessageHighLightNeeded = false;
        Animator.AnimatorListener messageHighlightAnimatorListener = null;
        int messageHighlightHightlightDrawble = 0;
        boolean messageHighlightsBoolean = false;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null view model every value below keeps its default of 0, null or false, so the
        // views are cleared rather than left showing the previous message.
        ChatMessageVM viewModel = this.chatMessageVM;
        ChatReactionsVM reactionsVM = null;
        // 55 is 1+2+4+16+32, the union of the three group masks, so no getter runs when nothing
        // relevant is dirty.
        if ((55 & dirtyFlags) != 0) {
            // 33 is bits 1 and 32: touch listener, tag, reply preview, message text and timestamp,
            // which change only when the view model is replaced or invalidated.
            if ((33 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTagID = viewModel.getTagID();
                }
                if (viewModel != null) {
                    viewModelParentMessageVM = viewModel.getParentMessageVM();
                }
                IMessage viewModelIMessage = viewModel != null ? viewModel.getIMessage() : null;
                if (viewModel != null) {
                    viewModelViewLongPressListener = viewModel.getViewLongPressListener();
                }
                if (viewModel != null) {
                    viewModelOnLinkClickListener = viewModel.getOnLinkClickListener();
                }
                // A view model without an IMessage leaves both strings null, which clears the
                // message and timestamp text.
                if (viewModelIMessage != null) {
                    chatMessageMessageIChatMessageMessage = viewModelIMessage.getMessage();
                    chatMessageMessageIChatMessageTimeIChatMessage = viewModelIMessage.getReadableTimestamp();
                }
            }
            // 51 is bits 1, 2, 16 and 32, the inputs of the background highlight. For example, if
            // only the highlight flag toggles, dirtyFlags is 2, so 51 matches while 33 and 37 do
            // not.
            if ((51 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    messageHighlightIsMessageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                }
                if (viewModel != null) {
                    messageHighlightAnimatorListener = viewModel.getAnimatorListener();
                }
                androidx.databinding.ObservableBoolean messageHighlight = viewModel != null ? viewModel.isMessageHighlight() : null;
                if (viewModel != null) {
                    messageHighlightHightlightDrawble = viewModel.getHightlightDrawble();
                }
                if (viewModel != null) {
                    messageHighlightDuration = viewModel.getMessageHighlightDuration();
                }
                // Re-registered on every pass, so a view model that returns a new
                // ObservableBoolean is followed, and a null one removes the observer.
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlightsBoolean = messageHighlight.get();
                }
            }
            // 37 is bits 1, 4 and 32; the reactions VM is re-registered as field 2 for the same
            // reason.
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    reactionsVM = viewModel.getReactions();
                }
                updateRegistration(2, reactionsVM);
            }
        }
        if ((dirtyFlags & 33) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewModelViewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.mboundView0, viewModel, Integer.valueOf(viewModelTagID));
            this.chatParentReplyView.setViewModel(viewModelParentMessageVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chatMessageMessageIChatMessageMessage);
            LinkableTextBindings.bindLinkClickListener(this.mboundView2, viewModelOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chatMessageMessageIChatMessageTimeIChatMessage);
        }
        if ((51 & dirtyFlags) != 0) {
            BindingAdaptersKt.animateBackgroundColor(this.mboundView0, getColorFromResource(this.mboundView0, com.app.dream11Pro.R.color.chat_message_highlight), getColorFromResource(this.mboundView0, com.app.dream11Pro.R.color.chat_message_background), messageHighlightDuration, messageHighlightIsMessageHighLightNeeded, messageHighlightAnimatorListener, messageHighlightsBoolean, Integer.valueOf(messageHighlightHightlightDrawble));
        }
        if ((dirtyFlags & 37) != 0) {
            this.mboundView10.setReactions(reactionsVM);
        }
        // Runs outside any mask, so the included layouts always apply their own pending bindings,
        // including the values set on them just above.
        executeBindingsOn(this.chatParentReplyView);
        executeBindingsOn(this.mboundView10);
    }
}
