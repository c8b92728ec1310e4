/*
 * Data-binding holder for a layout wrapped in a ShimmerFrameLayout, with a bindable loading
 * variable the layout can read.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * A boxed Boolean, so loading may also be null.
     */
    @Bindable
    protected Boolean loading;

    protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
