package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a layout without variables whose root is a LinearLayout container.
 * ContainerBindingImpl is the generated implementation.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
