package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a frame holding one circular text view whose text is the bound variable (id
 * 53). CircularTextBinding is the generated implementation.
 */
public abstract class CircularTextLayoutBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected CircularTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }
}
