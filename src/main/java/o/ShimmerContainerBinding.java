/*
 * Binds a nullable loading flag to a shimmer container, showing or hiding the container and
 * toggling its shimmer effect. setIsLoading stores the flag, marks bit 0x1 and schedules a rebind,
 * while invalidateAll marks 0x2. executeBindings applies the flag when either bit is set. No
 * observables are registered, so field changes never trigger a rebind.
 */
package o;

import common.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerContainerBinding extends ShimmerLoaderBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  private long mDirtyFlags = -1L;
  
  public ShimmerContainerBinding(DataBindingComponent bindingComponent, View root) {
    // There are two slots, with the shimmer layout at index 0 and an inner LinearLayout at index
    // 1, and there are no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ShimmerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is registered.
    super(bindingComponent, root, 0, (ShimmerFrameLayout)bindings[0]);
    ((LinearLayout)bindings[1]).setTag(null);
    this.shimmerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool = true;
    // 72 is the generated id for isLoading; other ids return false.
    if (72 == variableId) {
      setIsLoading((Boolean)variable);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public void setIsLoading(Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean isLoading = this.mIsLoading;
    // Mask 3 covers both setIsLoading (0x1) and a full invalidation (0x2).
    long loadingChanged = dirtyFlags & 3L;
    // A null flag unboxes to false, which turns the shimmer effect off, while bindVisibility
    // receives the raw Boolean.
    boolean loading = loadingChanged != 0L ? ViewDataBinding.safeUnbox(isLoading) : false;
    if (loadingChanged != 0L) {
      BindingAdaptersKt.bindVisibility(this.shimmerContainer, isLoading);
      BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerContainer, loading);
    } 
  }
}
