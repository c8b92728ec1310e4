package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of layout_status (a status pill), as the generator writes it: the status text
 * (variable status, id 78), its text colour resource (statusTextColor, 79) and the pill's
 * background tint colour resource (bgTintColor, 3). MenuBinding is the generated implementation.
 */
public abstract class getListMenuView extends ViewDataBinding {
    @Bindable
    protected Integer InstrumentAction;
    @Bindable
    protected String values;
    @Bindable
    protected Integer $values;

    protected getListMenuView(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
