package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding of an admin event row (a member joined, left, became or stopped being a group admin): the mapper's
 * adapter_chat_admin_message_positive, R.layout.item_admin_info_message, which BaseChatWindowVM picks for an
 * IAdminMessage of a positive messageType. Variable 1 is the row's ChatMessageVM; the frame's one text view shows
 * its message's text. The negative and neutral rows have the same shape (the first commit's one implementation of
 * these rows, the listed o/ChatMessageBinding, binds just this text).
 */
public class AdapterChatAdminMessagePositiveBinding extends ViewDataBinding {
    public final CustomTextView messageText;
    protected ChatMessageVM vm;
    private long mDirtyFlags = -1L;

    public AdapterChatAdminMessagePositiveBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private AdapterChatAdminMessagePositiveBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        ((View) views[0]).setTag(null);
        messageText = (CustomTextView) views[1];
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        setVm((ChatMessageVM) variable);
        return true;
    }

    public void setVm(ChatMessageVM vm) {
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0) return;
        IMessage message = vm != null ? vm.getIMessage() : null;
        TextViewBindingAdapter.setText(messageText, message != null ? message.getMessage() : null);
    }
}
