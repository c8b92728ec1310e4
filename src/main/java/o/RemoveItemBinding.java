/*
 * Abstract data-binding base with no view fields, holding only a bindable removeItem view model
 * for a subclass.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RemoveItemBinding extends ViewDataBinding {
    @Bindable
    protected RemoveItemViewModel removeItem;

    protected RemoveItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
