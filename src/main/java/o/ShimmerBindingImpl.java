/*
 * Shows or hides a shimmer layout based on one nullable Boolean. setShimmering stores the value
 * and raises a dirty bit. executeBindings later passes the raw value to bindVisibility and the
 * null-safe unboxed value to the shimmer effect adapter.
 */
package o;

import common.BindingAdaptersKt;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerBindingImpl extends ShimmerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root shimmer layout itself, with no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 71 is accepted, and it is routed to setShimmering.
        if (71 == variableId) {
            setShimmering((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the base field loading, which executeBindings reads.
     */
    public void setShimmering(@Nullable Boolean Shimmering) {
        this.loading = Shimmering;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.Boolean shimmering = loading;
        boolean shimmeringBooleanUnbox = false;

        // safeUnbox turns null into false. For example, a null loading value gives false to the
        // shimmer effect, while bindVisibility still receives the null itself.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(shimmering)
                shimmeringBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(shimmering);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindVisibility(this.shimmerLayout, shimmering);
            BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, shimmeringBooleanUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
