/*
 * Binds a ChatMessageVM to one chat message row. The row has a root LinearLayout with a touch
 * listener, a tag and an animated highlight background, a text view with the readable timestamp,
 * and two included layouts, a GIF player and a reactions bar. Changes arrive through setViewModel
 * or through observers on the view model, its messageHighlight ObservableBoolean and its
 * reactions, and each sets bits in mDirtyFlags. executeBindings reads and clears those bits,
 * refreshes only the views tied to them, and then runs the included bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatMessageReactionsBinding;
import bindings.LayoutGifPlayerBinding;
import common.BindingAdaptersKt;
import common.GifMessageItem;

public class ChatMessageItemBinding extends ChatMessageItemBindingBase {
    /**
     * There are five bound views in all; the static block registers the two included layouts among
     * them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    /**
     * Bits: 1 for a highlight change, 2 for a new or changed view model, 4 for a reactions change,
     * 8 for view model property 48, and 16 for everything. The field starts at -1, so every bit is
     * set before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LayoutGifPlayerBinding mboundView01;
    private final D11TextView mboundView2;

    static {
        // The root view (index 0) hosts the reactions layout, whose binding lands at
        // boundViews[4]; view 1 hosts the GIF player at index 3.
        INCLUDES.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{R.layout.layout_chat_message_reactions});
        INCLUDES.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3}, new int[]{R.layout.layout_gif_player});
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // 3 is the number of observer slots used by updateRegistration: 0 for the highlight, 1 for
        // the view model and 2 for the reactions.
        super(bindingComponent, view, 3);
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) boundViews[4];
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) boundViews[1]).setTag(null);
        this.mboundView01 = (LayoutGifPlayerBinding) boundViews[3];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (D11TextView) boundViews[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 16, so all views refresh. The included
            // bindings are invalidated on their own because mDirtyFlags covers only this binding.
            this.mDirtyFlags = 16;
        }
        this.mboundView01.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs them.
        return this.mboundView01.hasPendingBindings() || this.reactionsBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // 6 is the only variable id this layout takes; any other id returns false so the caller
        // knows it was not set.
        if (6 != variableId) {
            return false;
        }
        setViewModel((ChatMessageVM) variable);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Watches the new view model in slot 1, so its property changes reach onChangeViewModel.
        updateRegistration(1, chatMessageVM);
        this.chatMessage = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration; a fieldId of 0 means the whole
     * observed object changed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeMessageHighlight(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeReactions(fieldId);
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // while the views update sets new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessage;
        int tagId = 0;
        int highlightDrawable = 0;
        GifMessageItem gifPlayerVM = null;
        String readableTimestamp = null;
        ChatReactionsVM chatReactionsVM = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean highlightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean highlighted = false;
        // 31 covers all five bits, and masks 18, 27 and 22 each select the bits that affect one
        // group of views. For example, a reactions change sets only bit 4, so only mask 22 matches
        // and only setReactions runs.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 18) != 0) {
                IMessage iMessage = null;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    gifPlayerVM = chatMessageVM.getGifMediaVM();
                }
                readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            }
            if ((dirtyFlags & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    animatorListener = chatMessageVM.getAnimatorListener();
                }
                // Re-registers slot 0 on every highlight pass so the observer follows the current
                // view model's ObservableBoolean; with a null view model, highlighted stays false.
                updateRegistration(0, messageHighlight);
                highlighted = messageHighlight != null ? messageHighlight.get() : false;
            }
            if ((dirtyFlags & 22) != 0) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                }
                // Slot 2 likewise follows the reactions object of the current view model.
                updateRegistration(2, chatReactionsVM);
            }
        }
        if ((dirtyFlags & 18) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVM, Integer.valueOf(tagId));
            this.mboundView01.setGifPlayerView(gifPlayerVM);
            TextViewBindingAdapter.setText(this.mboundView2, readableTimestamp);
        }
        if ((dirtyFlags & 27) != 0) {
            LinearLayout linearLayout = this.mboundView0;
            // Both colors are read from resources on every pass and passed with the current
            // highlight state and listener.
            BindingAdaptersKt.animateBackgroundColor(linearLayout, getColorFromResource(linearLayout, R.color.chat_message_highlight), getColorFromResource(this.mboundView0, R.color.chat_message_background), 5000L, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 22) != 0) {
            this.reactionsBinding.setReactions(chatReactionsVM);
        }
        // The included bindings run last, after they get their GIF player and reactions values
        // above.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.reactionsBinding);
    }
}
