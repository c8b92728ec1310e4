/*
 * Data binding for a layout with a LinearLayout root and no bound variables. The constructor maps
 * the view tree and marks everything dirty. executeBindings then just clears the flag, because
 * there are no values to push into views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends DispatchKeyEventBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps one view id to slot 1 of the two-slot bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363957, 1);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public ContainerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 holds the root LinearLayout, which the superclass stores as layout.
        super(component, view, 0, (LinearLayout) bindings[0]);
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
