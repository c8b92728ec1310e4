/*
 * Binds a chat row for a dynamic card message to a ChatMessageVM: the message time, an included
 * reactions binding and a background highlight on the root layout. Setters and the two observer
 * callbacks only set bits in dirtyFlags and request a rebind; the callbacks cover the view model
 * (local field 0) and its reactions (local field 1). executeBindings then snapshots and clears
 * those bits, re-reads only the affected view-model values, and pushes them into the views before
 * running the reactions child.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

import bindings.LayoutChatMessageReactionsBinding;
import common.BindingAdaptersKt;

public class ChatDynamicCardMessageBindingImpl extends ChatDynamicCardMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout layout;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    /**
     * Bits: 0x1 view model replaced or fully changed, 0x2 reactions changed, 0x4 view model
     * property 48 changed, 0x8 full invalidation; -1 marks everything dirty until the constructor
     * runs invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // Only the reactions layout is included, at slot 2 under the root; slots 3 to 6 are found
        // by id and are not kept.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"},
                new int[]{2},
                new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.fl_dynamic_card, 3);
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 4);
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
        sViewsWithIds.put(com.app.dream11Pro.R.id.message_time, 6);
    }

    public ChatDynamicCardMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatDynamicCardMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the observables in onFieldChange; slot 1 becomes the inherited
        // timeText.
        super(bindingComponent, root, 2
                , (CustomTextView) bindings[1]
        );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[2];
        setContainedBinding(this.reactionsBinding);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices because all three masks in executeBindings include it.
            dirtyFlags = 0x8L;
        }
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
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 89 is accepted; other ids return false without changing anything.
        if (89 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            case 1:
                return onVmReactionsChanged(fieldId);
        }
        return false;
    }

    private boolean onVmChanged(int fieldId) {
        // Property 48 sets only 0x4, which reruns the highlight (mask 0xd) but neither the
        // reactions nor the timestamp.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVmReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM ViewModel = this.viewModel;
        String readableTimestamp = null;
        ChatReactionsVM reactions = null;
        boolean highlightNeeded = false;
        long highlightDuration = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb: view model, reactions or invalidation; re-registers on the current reactions
            // object so its later changes arrive as local field 1.
            if ((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    // read vm.reactions
                    reactions = ViewModel.getReactions();
                }
                updateRegistration(1, reactions);
            }
            // 0xd: with no view model, highlightNeeded stays false and the duration 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read vm.isMessageHighLightNeeded()
                    highlightNeeded = ViewModel.isMessageHighLightNeeded();
                    // read vm.getMessageHighlightDuration()
                    highlightDuration = ViewModel.getMessageHighlightDuration();
                }
            }
            // 0x9: only a new view model or invalidation re-reads the timestamp; a null message
            // leaves it null.
            if ((dirtyFlags & 0x9L) != 0) {
                IMessage iMessage = null;
                if (ViewModel != null) {
                    // read vm.getIMessage()
                    iMessage = ViewModel.getIMessage();
                }
                if (iMessage != null) {
                    // read vm.getIMessage().readableTimestamp
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The duration comes from the view model here, and no listener, highlighted state or
            // drawable is passed.
            BindingAdaptersKt.animateBackgroundColor(this.layout, getColorFromResource(layout, com.app.dream11Pro.R.color.chat_message_highlight), getColorFromResource(layout, com.app.dream11Pro.R.color.chat_message_background), highlightDuration, highlightNeeded, null, false, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
        }
        // The reactions child runs after the reactions object has been handed to it above.
        executeBindingsOn(reactionsBinding);
    }

}
