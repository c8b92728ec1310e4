package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a row holding one text view whose text is the bound variable (id 53).
 * SingleTextBinding is the generated implementation.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    @Bindable
    protected String textValue;

    protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTextValue(String textValue);

    public String getTextValue() {
        return textValue;
    }
}
