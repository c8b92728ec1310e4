package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a shimmer root shown while the bound loading variable (id 38) is true.
 * ShimmerLoadingBindingImpl is the generated implementation.
 */
public abstract class ShimmerLoadingBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mLoading;

    protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
