/*
 * Binds the shimmer loading placeholder, where a single Boolean, loading, controls whether the
 * root ShimmerFrameLayout is visible. setLoading (or setVariable with id 38) stores it and marks
 * bit 0x1, invalidateAll marks 0x2, and executeBindings applies it through bindVisibility when
 * either bit is set.
 */
package o;

import common.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBindingImpl extends ShimmerLoadingBinding {
    
    private static final SparseIntArray bindingSparseIntArray = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Root view from slot 0 of the one-slot bindings array.
     */
    private final ShimmerFrameLayout mboundView01;
    
    private long mDirtyFlags = -1L;
    
    public ShimmerLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, bindingSparseIntArray));
    }
    private ShimmerLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: loading is a plain Boolean, so only setLoading or invalidateAll
        // can trigger a pass.
        super(bindingComponent, root, 0);
        this.mboundView01 = (ShimmerFrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, since 0x2 alone is enough for the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false; a value that is not a Boolean fails the cast.
            if (38 == variableId) {
                setLoading((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the bits are cleared, and a null value is passed to bindVisibility as is.
        Boolean loading = mLoading;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindVisibility(this.mboundView01, loading);
        }
    }
}
