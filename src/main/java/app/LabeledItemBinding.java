/*
 * Abstract data-binding base for a view root that exposes index, label and position as @Bindable
 * fields for subclasses to fill. The constructor passes its arguments to ViewDataBinding
 * unchanged.
 */
package app;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledItemBinding extends ViewDataBinding {
    @Bindable
    protected Integer index;
    @Bindable
    protected String label;
    @Bindable
    protected Integer position;

    protected LabeledItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
