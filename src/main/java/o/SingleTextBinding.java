/*
 * Binds one String to a D11TextView inside a LinearLayout root. setTextValue stores the text in
 * the inherited textValue, sets a dirty bit and requests a rebind; executeBindings then pushes the
 * stored text into the view. Nothing is observed, so the superclass is told there are no local
 * fields and onFieldChange always returns false.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

public class SingleTextBinding extends SingleTextBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final D11TextView textView;
    /**
     * 0x1 text set, 0x2 full invalidation; starting at -1 marks everything dirty until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes or id-only views, the two slots are the root layout and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (D11TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is accepted, cast to String; other ids return false.
        if (53 == variableId) {
            setTextValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextValue(java.lang.String value) {
        this.textValue = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String value = this.textValue;

        // 0x3: either new text or a full invalidation writes the current value, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
