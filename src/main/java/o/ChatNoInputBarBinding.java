package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * Binding of layout_chat_no_input_bar, the bar a one-to-one window shows in place of the input
 * bar while the chat is disabled (ChatWindowLayoutBindingImpl): it holds the input bar's model
 * (variable id 33, as the input bar's) and binds no view of its own.
 */
public class ChatNoInputBarBinding extends ViewDataBinding {
    private ChatWindowInputBarVM viewModel;

    public ChatNoInputBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(ChatWindowInputBarVM viewModel) {
        this.viewModel = viewModel;
    }

    public ChatWindowInputBarVM getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 33) {
            return false;
        }
        setViewModel((ChatWindowInputBarVM) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
