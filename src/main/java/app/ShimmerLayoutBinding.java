/*
 * Abstract data-binding class for a layout that exposes a ShimmerFrameLayout, stored by the
 * constructor, and a bindable Boolean showShimmer flag.
 */
package app;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    @androidx.databinding.Bindable
    protected Boolean showShimmer;

    protected ShimmerLayoutBinding(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
