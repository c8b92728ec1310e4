package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

/**
 * The group chat window's "exit or continue" band (layout layout_chat_exit_and_block_user), as
 * the window's binding includes it; o/ExitGroupBindingImpl binds its view model.
 */
public abstract class LayoutChatExitAndBlockUserBinding extends ViewDataBinding {
    public final CustomTextView continueButton;
    public final CustomTextView exitButton;
    public final CustomTextView titleTextView;
    @Bindable
    protected ExitOrContinueGroupVM mViewModel;

    protected LayoutChatExitAndBlockUserBinding(Object bindingComponent, View root, int localFieldCount,
            CustomTextView continueButton, CustomTextView exitButton, CustomTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.exitButton = exitButton;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(ExitOrContinueGroupVM viewModel);

    public ExitOrContinueGroupVM getViewModel() {
        return mViewModel;
    }
}
