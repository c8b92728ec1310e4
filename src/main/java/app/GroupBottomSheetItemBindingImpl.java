/*
 * Binds a bottom-sheet row layout to a GroupBottomSheetItemVM and forwards row taps to it.
 * setViewModel registers the model for observation and sets a dirty bit, and executeBindings then
 * reads and clears those bits. It attaches the click listener to the root frame only when the
 * full-invalidation bit is set. A tap reaches onBindingClick through the BindingClickListener made
 * in the constructor, which hands the current view model to its handler.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;
import com.app.dream11Pro.R;

import o.GroupBottomSheetItemBinding;
import common.BindingClickListener;

public class GroupBottomSheetItemBindingImpl extends GroupBottomSheetItemBinding implements BindingClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps the three child view ids to slots 1 to 3 of the four-slot array built by mapBindings;
   * slot 0 holds the root FrameLayout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.deleteImage, 1);
    viewIdMap.put(R.id.label, 2);
    viewIdMap.put(R.id.optionView, 3);
  }

  private final FrameLayout rootLayout;
  private final View.OnClickListener mCallback;
  /**
   * Bit 0x1 marks a view-model change and bit 0x2 a full invalidation; the constructor's
   * invalidateAll call overwrites this starting value with 0x2.
   */
  private long mDirtyFlags = -1;

  /**
   * Instantiates a new group bottom sheet item binding.
   *
   * @param bindingComponent the binding component
   * @param root the root
   */
  public GroupBottomSheetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts,
        viewIdMap));
  }

  private GroupBottomSheetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields; the view model is the only one, and
    // setViewModel registers it at id 0.
    super(bindingComponent, root, 1);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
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
    boolean variableSet = true;
    // Only variable id 41, the same id passed to notifyPropertyChanged in setViewModel, is
    // accepted; any other id returns false so the caller knows the variable was not applied.
    if (41 == variableId) {
      setViewModel((com.app.dream11.chat.groups.GroupBottomSheetItemVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public void setViewModel(GroupBottomSheetItemVM viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onViewModelChanged(fieldId);
      }
    }
    return false;
  }

  private boolean onViewModelChanged(int fieldId) {
    switch (fieldId) {
      // Field id 0 signals that the whole view model changed; other field ids are ignored because
      // no view here reads them.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the 0x2 full-invalidation bit causes work, so the listener is attached after
    // construction or invalidateAll and not again when just the view model is swapped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onBindingClick(int sourceId, View callbackArg_0) {
    // viewModel
    GroupBottomSheetItemVM viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getHandler()
    GroupBottomSheetItemVM.Handler viewModelHandler = null;
    // viewModelHandler != null
    boolean viewModelHandlerJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A tap with no view model or no handler is dropped without effect.
    if (viewModelJavaLangObjectNull) {

      viewModelHandler = viewModel.getHandler();

      viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
      if (viewModelHandlerJavaLangObjectNull) {



        viewModelHandler.onItemClicked(viewModel);
      }
    }
  }
}
