/*
 * Holds the FrameLayout reference for a shimmer container layout binding and passes the shared
 * binding state to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerContainerBindingBase extends ViewDataBinding {
  public final FrameLayout shimmerContainer;
  
  protected ShimmerContainerBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout shimmerContainer) {
    super(bindingComponent, root, localFieldCount);
    this.shimmerContainer = shimmerContainer;
  }
}
