/*
 * Binds a ChatMessageVM to a FrameLayout root that holds one CustomTextView, and shows the message
 * text of the model's IMessage in it. Setting the model, or a change the model reports, sets dirty
 * bits under a lock. executeBindings takes and clears those bits and writes the text when either
 * bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageBinding extends ChatMessageBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit value 1 means the model changed and bit value 2 means a full refresh; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;
    private final CustomTextView messageText;

    /**
     * @param bindingComponent DataBindingComponent
     * @param root             The root view
     */
    public ChatMessageBinding(DataBindingComponent
                                      bindingComponent, View root) {
        // mapBindings fills a two-slot array with the root at index 0 and the text view at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageText = (CustomTextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the model, is accepted; any other id returns false.
        if (1 != variableId) {
            return false;
        }
        setVm((ChatMessageVM) variable);
        return true;
    }

    public void setVm(ChatMessageVM vm) {
        // Registers the model in observable slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onVmChanged(fieldId);
    }

    private boolean onVmChanged(int fieldId) {
        // Only field id 0 marks the model dirty, and returning true lets the base binding schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        IMessage callbackVM;
        String stringValue;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM vm = this.vm;
        // With a null model the text is still written, as null, whenever a dirty bit is set. For
        // example, after construction and setVm the flags are 3, so one pass writes the message
        // and leaves 0.
        if ((dirtyFlags & 3) == 0 || vm == null) {
            callbackVM = null;
        } else {
            callbackVM = vm.getIMessage();
        }
        String str = null;
        if ((dirtyFlags & 3) != 0) {
            if (callbackVM != null) {
                str = callbackVM.getMessage();
            }
            stringValue = str;
        } else {
            stringValue = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageText, stringValue);
        }
    }
}
