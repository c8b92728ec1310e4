/*
 * An abstract data-binding base that holds bindable title and subtitle strings. Subclasses
 * implement both setters and pass the binding component, root view and local field count up to
 * ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;
    
    protected BaseDialogBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    public abstract void setSubtitle(final String subtitle);
    
    public abstract void setTitle(final String title);
}
