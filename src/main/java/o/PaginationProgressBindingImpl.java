/*
 * Data binding for a layout with a RelativeLayout root and a ProgressBar whose visibility follows
 * PaginationVM.isLoading(). Setting the vm, or a change notification from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and shows the bar only while the vm reports loading. The vm is registered as observed local
 * field 0, so its property changes come back through onFieldChange.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public class PaginationProgressBindingImpl extends PaginationProgressBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Bit 0: vm replaced or changed, bit 1: vm property 46 changed, bit 2: full rebind.
    private long mDirtyFlags = -1L;

    public PaginationProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views from the root: index 0 is the RelativeLayout root and index
        // 1 the ProgressBar, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PaginationProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ProgressBar) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the bar gets its initial visibility even before any vm is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops the other pending bits; the full-rebind
            // bit 4 already falls inside executeBindings' 7L mask.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 53 is accepted. Any other id returns false, so the caller knows it was
        // not handled here.
        if (53 == variableId) {
            setPaginationVM((PaginationVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPaginationVM(PaginationVM paginationVM) {
        // The vm is registered as local field 0, which is the only id onFieldChange accepts.
        updateRegistration(0, paginationVM);
        this.mPaginationVM = paginationVM;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVm(fieldId);
    }

    private boolean onChangeVm(int fieldId) {
        // A fieldId of 0 is data binding's notification that all properties changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaginationVM paginationVM = this.mPaginationVM;
        int visibility = View.VISIBLE;
        // Bits 0-2 are vm set, property 46 changed and full rebind. For example, only property 46
        // changing gives 2 & 7 = 2, which is nonzero, so isLoading() is read again.
        long changed = dirtyFlags & 7L;
        if (changed != 0L) {
            boolean loading;
            if (paginationVM != null) {
                loading = paginationVM.isLoading();
            } else {
                loading = false;
            }
            if (changed != 0L) {
                dirtyFlags |= loading ? 16L : 8L;
            }
            // A null vm counts as not loading, so the bar is GONE unless isLoading() returns
            // true.
            if (!loading) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.progressBar.setVisibility(visibility);
        }
    }
}
