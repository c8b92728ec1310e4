/*
 * A data binding that shows a view-all label and click action from a UserGlRankVm. setVm sets a
 * dirty bit and requests a rebind. executeBindings then copies and clears the flags under a lock.
 * It applies the view model's text to tvViewAll and its click handler to the root layout. Bit 1
 * means the view model changed and bit 2 means a full invalidate.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserGlRankViewAllBinding extends UserGlRankViewAllBindingBase {

    private final ConstraintLayout rootLayout;
    /**
     * A bitmask of pending changes, always read and written while synchronized on this.
     */
    private long mDirtyFlags;

    private static final SparseIntArray sViewsWithIds = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    public UserGlRankViewAllBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings collects 2 views: index 0 is the root layout and index 1 is the view-all
        // text view.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private UserGlRankViewAllBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 0,
            (D11TextView) os[1]
        );

        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) os[0];
        rootLayout.setTag(null);
        tvViewAll.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with the invalidate bit 2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x00000002L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        // 53 is the binding variable ID for vm; any other ID is rejected by returning false.
        if (53 == variableId) {
            setVm((UserGlRankVm)variable);
            return true;
        }
        return z;
    }

    public void setVm(UserGlRankVm vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during binding set fresh
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        UserGlRankVm vm = this.mVm;

        Function0<Unit> onViewAllClicked = null;
        String viewAllText = null;
        // Mask 3 covers both bits, so a new vm or a full invalidate re-reads the view model. For
        // example, after setVm(null) the flags are 1, the vm is null, and both the click handler
        // and the text are set to null.
        if ((dirtyFlags & 3L) != 0) {
            if (vm != null) {
                onViewAllClicked = vm.getOnViewAllClicked();
                viewAllText = vm.getViewAllText();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setOnClick(rootLayout, onViewAllClicked);
            TextViewBindingAdapter.setText(tvViewAll, viewAllText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable local fields, so no field change triggers a rebind.
        return false;
    }
}
