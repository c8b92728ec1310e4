/*
 * Binds a ChatMessageVM to a chat row: the root layout, a timestamp text view and two included
 * child bindings, one for the contest card and one for reactions. Setting the view model, or a
 * change in an observed object, sets dirty bits under this object's lock. executeBindings then
 * takes and clears those bits and reads only the view-model groups whose mask matches. It
 * re-registers observers for the highlight flag and the reactions, writes the values to the views
 * and finally runs both child bindings.
 */
package common;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatMessageReactionsBinding;
import o.DynamicChatContestCardBinding;

/**
 * The user's own contest card message (adapter_chat_self_dynamic_contest_card, BaseChatWindowVM's
 * item_sent_contest_card). Binds a ChatMessageVM to the root row, with the contest-card and reactions layouts included as
 * child bindings. Dirty bits: 1 is the highlight flag, 2 is the view model, 4 is the reactions, 8
 * is view-model property 48, and 16 is a full invalidate.
 */
public class ChatMessageBindingImpl extends ChatMessageBinding {
    /**
     * The reactions layout is included at slot 4 inside the view at slot 0, and the contest card
     * at slot 3 inside the view at slot 1; mapBindings uses this table to fill the slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending work; every read and write happens inside synchronized (this), because
     * observers can set bits from other threads.
     */
    private long mDirtyFlags;
    private final LinearLayout mRoot;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final DynamicChatContestCardBinding contestCardBinding;
    private final D11TextView timestampView;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{3}, new int[]{R.layout.layout_chat_dynamic_contest_card});
        sViewsWithIds = null;
    }

    public ChatMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The array has 5 slots: 0 is the root row, 1 is the inner LinearLayout, 2 is the
        // timestamp view, 3 is the contest-card binding and 4 is the reactions binding.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ChatMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of observer slots: 0 for the highlight flag, 1 for the view model and 2
        // for the reactions.
        super(dataBindingComponent, view, 3);
        // Starting at -1 marks every bit dirty until invalidateAll narrows the value to 16.
        this.mDirtyFlags = -1;
        this.mRoot = (LinearLayout) objArr[0];
        this.mRoot.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[4];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) objArr[1]).setTag(null);
        this.contestCardBinding = (DynamicChatContestCardBinding) objArr[3];
        setContainedBinding(this.contestCardBinding);
        this.timestampView = (D11TextView) objArr[2];
        this.timestampView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing it in, because bit 16 alone passes every mask in
            // executeBindings: 16 & 18, 16 & 27 and 16 & 22 are all non-zero.
            this.mDirtyFlags = 16;
        }
        // The child bindings keep their own dirty state, so they have to be invalidated
        // separately.
        this.contestCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while either child has unapplied changes, even when this
        // binding's own flags are 0.
        if (this.contestCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 6, the view model, is accepted. Any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (6 != i) {
            z = false;
        } else {
            setViewModel((ChatMessageVM) obj);
        }
        return z;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Moves the slot-1 observer to the new view model, so its property changes reach
        // onChangeViewModel.
        updateRegistration(1, chatMessageVM);
        this.viewModel = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contestCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeMessageHighlight(i2);
            case 1:
                return onChangeViewModel(i2);
            case 2:
                return onChangeReactions(i2);
            default:
                return false;
        }
    }

    private boolean onChangeMessageHighlight(int i) {
        // Only a whole-object change of the highlight flag counts; any other property id is
        // ignored and reported as unhandled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeReactions(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // binding sets new bits and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.viewModel;
        int tagId = 0;
        int highlightDrawable = 0;
        boolean highlightNeeded = false;
        boolean highlighted = false;
        String str = null;
        DynamicChatContestCardVM dynamicChatContestCardVM = null;
        IMessageViewTouchListener iMessageViewTouchListener = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallback = null;
        ChatReactionsVM chatReactionsVM = null;
        Animator.AnimatorListener animatorListener = null;
        // 31 covers all five bits, so no view-model getter is called when nothing is dirty.
        if ((j & 31) != 0) {
            // 18 is bit 2 (view model) plus bit 16 (invalidate all); this group holds the
            // listeners, tag, contest card and timestamp.
            if ((j & 18) != 0) {
                IMessage iMessage = null;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    dynamicChatContestCardVM = chatMessageVM.getChatDynamicContestCard();
                    iMessage = chatMessageVM.getIMessage();
                    iMessageViewTouchListener = chatMessageVM.getViewLongPressListener();
                    viewAttachedCallback = chatMessageVM.getViewAttachedCallbackFun();
                }
                // The timestamp becomes null when either the view model or its message is missing,
                // which clears the text.
                str = iMessage != null ? iMessage.getReadableTimestamp() : null;
            }
            // 27 is 1+2+8+16, so a highlight-flag flip (bit 1) or property 48 (bit 8) recomputes
            // only this group.
            if ((j & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    animatorListener = chatMessageVM.getAnimatorListener();
                }
                // Registering on every pass, including with null, moves the slot-0 observer to the
                // current flag object, so a replaced or missing flag stops notifying this binding.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    highlighted = messageHighlight.get();
                }
            }
            // 22 is 2+4+16. A reactions change (bit 4) re-reads getReactions and re-registers slot
            // 2 without touching the other groups.
            if ((j & 22) != 0) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                }
                updateRegistration(2, chatReactionsVM);
            }
        }
        if ((j & 18) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mRoot, iMessageViewTouchListener);
            BindingAdaptersKt.setTagWithId(this.mRoot, chatMessageVM, Integer.valueOf(tagId));
            BindingAdaptersKt.setAttachStateListener(this.mRoot, viewAttachedCallback, null);
            this.contestCardBinding.setViewModel(dynamicChatContestCardVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, str);
        }
        if ((j & 27) != 0) {
            LinearLayout linearLayout2 = this.mRoot;
            // Animates the row from the highlight colour to the normal background over 5000 ms,
            // using the need and current-state flags and the drawable id read from the view model.
            BindingAdaptersKt.animateBackgroundColor(linearLayout2, getColorFromResource(linearLayout2, R.color.chat_message_highlight), getColorFromResource(this.mRoot, R.color.chat_message_background), 5000L, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((j & 22) != 0) {
            this.reactionsBinding.setReactions(chatReactionsVM);
        }
        // The children run after the parent has passed them their new view models, so they show
        // current values in the same pass.
        executeBindingsOn(this.contestCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
