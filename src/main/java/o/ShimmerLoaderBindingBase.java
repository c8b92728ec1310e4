package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding base of a shimmer container shown and animated while the bound isLoading variable
 * (id 72) is true. ShimmerContainerBinding is the generated implementation.
 */
public abstract class ShimmerLoaderBindingBase extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerContainer;
    @Bindable
    protected Boolean mIsLoading;

    protected ShimmerLoaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerContainer = shimmerContainer;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public Boolean getIsLoading() {
        return mIsLoading;
    }
}
