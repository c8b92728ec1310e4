/*
 * Abstract data-binding base that holds a bindable ViewState for subclass layouts to read.
 */
package common;
import app.ViewState;

import android.view.View;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ViewState viewState;

    protected BaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
