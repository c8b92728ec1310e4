/*
 * Abstract data-binding base for a layout exposing a ConstraintLayout and a bindable
 * PanelViewModel. The constructor passes obj, view and i unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    @Bindable
    protected PanelViewModel viewModel;

    protected PanelBinding(Object obj, View view, int i, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout2;
    }
}
