/*
 * Abstract data-binding base for a layout whose bound view is a single FrameLayout container; it
 * passes the component, root view and observable-field count to ViewDataBinding and keeps the
 * container.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PanelDecorBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected PanelDecorBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
    }
}
