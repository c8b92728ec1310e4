package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding base of the exit-or-block sheet (bottom_sheet_exit_block_user): its root, the exit and
 * cancel rows, and the sheet's view model (variable 53). ExitOrBlockUserBinding is the generated
 * implementation.
 */
public abstract class ExitOrBlockUserBaseBinding extends ViewDataBinding {
    public final CustomTextView cancelTextView;
    public final CustomTextView exitTextView;
    public final LinearLayout rootLayout;
    @Bindable
    protected ExitOrBlockUserVM viewModel;

    protected ExitOrBlockUserBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CustomTextView cancelTextView, CustomTextView exitTextView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelTextView = cancelTextView;
        this.exitTextView = exitTextView;
        this.rootLayout = rootLayout;
    }
}
