/*
 * Binds a group-join screen to a GroupJoinVM. It switches between a progress bar, a loading
 * container, an error panel and a join panel, and fills in the cover image, group name and member
 * count. Property changes from the view model and its two observable Boolean fields set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, then updates only the views whose
 * mask overlaps them. The join button's click goes through a BindingClickListener back to
 * onBindingClick, which calls the view model's join handler.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.R;

import o.ImageLoadingUtils;
import o.GroupJoinBinding;
import common.BindingClickListener;

public class GroupJoinBindingImpl extends GroupJoinBinding implements BindingClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps three view ids to slots 10 to 12 of the 13-slot array from mapBindings. Slots 11 and 12
   * go to the superclass, and slots 0 to 9 are the tagged views assigned in the constructor.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.joinBox, 10);
    viewIdMap.put(R.id.recyclerView, 11);
    viewIdMap.put(R.id.toolbar, 12);
  }


  private final View.OnClickListener mCallback;
  /**
   * Bits: 0x1 view model replaced, 0x2 loading field, 0x4 hide-initial-loader field, 0x8 cover
   * image, 0x10 group name, 0x20 error message, 0x40 member count, 0x80 full invalidation.
   * executeBindings also adds local bits 0x100 and 0x200 to record the loading branch.
   */
  private long mDirtyFlags = -1;

  private final ProgressBar progressBar;
  private final LinearLayout loadingContainer;
  private final CircularImageView coverImage;
  private final CustomTextView groupNameView;
  private final LinearLayout errorContainer;
  private final CustomTextView errorText;
  private final LinearLayout joinContainer;
  private final CustomTextView memberCountText;
  private final CustomTextView joinButton;

  /**
   * Instantiates a new group join binding.
   *
   * @param bindingComponent the binding component
   * @param root the root
   */
  public GroupJoinBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
        includedLayouts, viewIdMap));
  }

  private GroupJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable local fields are used: the view model (id 0), its loading field (id 1) and
    // its hide-initial-loader field (id 2), matching the cases in onFieldChange.
    super(bindingComponent, root, 3,
        ((DreamRecyclerView) bindings[11]),
        ((CustomTextView) bindings[12])
    );
    ((FrameLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.loadingContainer = (LinearLayout) bindings[2];
    this.loadingContainer.setTag(null);
    this.coverImage = (CircularImageView) bindings[3];
    this.coverImage.setTag(null);
    this.groupNameView = (CustomTextView) bindings[4];
    this.groupNameView.setTag(null);
    this.errorContainer = (LinearLayout) bindings[5];
    this.errorContainer.setTag(null);
    this.errorText = (CustomTextView) bindings[6];
    this.errorText.setTag(null);
    this.joinContainer = (LinearLayout) bindings[7];
    this.joinContainer.setTag(null);
    this.memberCountText = (CustomTextView) bindings[8];
    this.memberCountText.setTag(null);
    this.joinButton = (CustomTextView) bindings[9];
    this.joinButton.setTag(null);
    setRootTag(root);
    mCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is part of every mask tested in executeBindings, so this forces every view to be
      // rebound.
      mDirtyFlags = 0x80L;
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
    // Only variable id 25 is accepted; other ids return false so the caller can tell the variable
    // was not applied.
    if (25 == variableId) {
      setViewModel((com.app.dream11.chat.viewmodels.GroupJoinVM) variable);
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
  public void setViewModel(GroupJoinVM viewModel) {
    // Registering at local id 0 routes the view model's property notifications to
    // onViewModelFieldChanged.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onViewModelFieldChanged(fieldId);
      }
      case 1: {
        return onLoadingChanged(fieldId);
      }
      case 2: {
        return onHideInitialLoaderChanged(fieldId);
      }
    }
    return false;
  }

  private boolean onViewModelFieldChanged(int fieldId) {
    switch (fieldId) {
      // Field id 0 means every property changed, so it is treated like a view-model swap and
      // dirties every view-model-derived mask.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // cover image
      case 10: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      // group name
      case 28: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      // error message
      case 16: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      // member count
      case 27: {
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onHideInitialLoaderChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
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
    // viewModel
    GroupJoinVM viewModel = this.viewModel;
    // loading || !hideInitialLoader
    boolean showProgress = true;
    boolean progressBarVisible = false;
    String groupName;
    String errorMessage;
    String memberCountString;
    String coverImageUrl;
    boolean loadingValue;
    // isEmpty(errorMessage)
    boolean isEmptyErrorMessage;
    // !isEmpty(errorMessage)
    boolean errorContainerShow;
    // 0xff covers every externally set bit; if none is set, all derived values fall to the
    // defaults in the else branch.
    if ((dirtyFlags & 0xffL) != 0) {
      // viewModel.getGroupName()
      groupName = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.getGroupName() : null;
      // 0x87 covers the view model, loading, hide-initial-loader and full-invalidation bits; any
      // of these needs the loading state recomputed.
      long loadingDirty = dirtyFlags & 0x87L;
      if (loadingDirty != 0) {
        // viewModel.isLoading()
        androidx.databinding.ObservableField<Boolean> loading;
        if (viewModel != null) {
          loading = viewModel.isLoading();
        } else {
          loading = null;
        }
        // Re-registers the current loading field at local id 1 so its later changes arrive through
        // onLoadingChanged, including after the view model is replaced.
        updateRegistration(1, loading);
        loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
        if (loadingDirty != 0) {
          // Records which branch was taken. 0x100 means loading is false, so hideInitialLoader
          // must be read below; 0x200 means loading is true, so that read is skipped.
          if (loadingValue) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      } else {
        loadingValue = false;
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        // viewModel.getErrorMessage()
        if (viewModel != null) {
          errorMessage = viewModel.getErrorMessage();
        } else {
          errorMessage = null;
        }
        // A null view model yields a null message, which counts as empty, so the join panel shows
        // and the error panel hides.
        isEmptyErrorMessage = android.text.TextUtils.isEmpty((CharSequence) errorMessage);
        errorContainerShow = !isEmptyErrorMessage;
      } else {
        errorMessage = null;
        isEmptyErrorMessage = false;
        errorContainerShow = false;
      }
      // viewModel.getCoverImage()
      coverImageUrl = (dirtyFlags & 0x89L) != 0 && viewModel != null ? viewModel.getCoverImage() : null;
      if ((dirtyFlags & 0xc1L) != 0) {
        // viewModel.getGroupMemberCount()
        int groupMemberCount;
        // With no view model the count is 0, which still selects a plural form and formats as 0.
        if (viewModel != null) {
          groupMemberCount = viewModel.getGroupMemberCount();
        } else {
          groupMemberCount = 0;
        }
        memberCountText.getResources()
            .getQuantityString(R.plurals.group_member_count, groupMemberCount, groupMemberCount);
        memberCountString = memberCountText.getResources()
            .getQuantityString(R.plurals.group_member_count, groupMemberCount, groupMemberCount);
      } else {
        memberCountString = null;
      }
    } else {
      groupName = null;
      errorMessage = null;
      memberCountString = null;
      coverImageUrl = null;
      loadingValue = false;
      isEmptyErrorMessage = false;
      errorContainerShow = false;
    }
    // !hideInitialLoader.get()
    boolean hideInitialLoaderNot;
    // hideInitialLoader is read only when loading is false, since a true loading value already
    // decides that the progress bar shows.
    if ((dirtyFlags & 0x100L) != 0) {
      // viewModel.getHideInitialLoader()
      androidx.databinding.ObservableField<Boolean> hideInitialLoader;
      if (viewModel != null) {
        hideInitialLoader = viewModel.getHideInitialLoader();
      } else {
        hideInitialLoader = null;
      }
      updateRegistration(2, hideInitialLoader);
      hideInitialLoaderNot = !ViewDataBinding.safeUnbox(hideInitialLoader != null ? hideInitialLoader.get() : null);
    } else {
      hideInitialLoaderNot = false;
    }
    long progressDirty = dirtyFlags & 0x87L;
    boolean loadingContainerVisible;
    // Worked cases: loading true shows the progress bar. Loading false with hideInitialLoader
    // false also shows it. Loading false with hideInitialLoader true hides it and shows
    // loadingContainer instead. The two views always get opposite visibility here.
    if (progressDirty != 0) {
      if (!loadingValue) {
        showProgress = hideInitialLoaderNot;
      }
      loadingContainerVisible = !showProgress;
      progressBarVisible = showProgress;
    } else {
      loadingContainerVisible = false;
    }
    if (progressDirty != 0) {
      VisibilityBindingAdapter.setVisible(this.progressBar, progressBarVisible);
      VisibilityBindingAdapter.setVisible(this.loadingContainer, loadingContainerVisible);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // Loads the cover URL into the circular view, passing the default group drawable for two of
      // the fallback arguments; a null URL is passed through unchanged.
      ImageLoadingUtils.displayImageTrackedWithExtra(this.coverImage, coverImageUrl,
          AppCompatResources.getDrawable(coverImage.getContext(),
              R.drawable.ic_groups_default_profile),
          AppCompatResources.getDrawable(coverImage.getContext(),
              R.drawable.ic_groups_default_profile), false, null, null, null);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameView, groupName);
    }
    // errorContainer and joinContainer get opposite visibility from the same emptiness test, so
    // exactly one of them shows after each error-message update.
    if ((dirtyFlags & 0xa1L) != 0) {
      VisibilityBindingAdapter.setVisible(this.errorContainer, errorContainerShow);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMessage);
      VisibilityBindingAdapter.setVisible(this.joinContainer, isEmptyErrorMessage);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, memberCountString);
    }
    // Only a full invalidation attaches the join button listener, so it is set once and kept
    // across view-model changes.
    if ((dirtyFlags & 0x80L) != 0) {
      this.joinButton.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onBindingClick(int sourceId, View callbackArg_0) {
    // viewModel
    GroupJoinVM viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getGroupJoinHandler()
    GroupJoinVM.GroupJoinHandler viewModelGroupJoinHandler = null;
    // viewModel.getGroupJoinHandler() != null
    boolean viewModelGroupJoinHandlerJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Clicks with no view model or no join handler do nothing.
    if (viewModelJavaLangObjectNull) {

      viewModelGroupJoinHandler = viewModel.getGroupJoinHandler();

      viewModelGroupJoinHandlerJavaLangObjectNull = viewModelGroupJoinHandler != null;
      if (viewModelGroupJoinHandlerJavaLangObjectNull) {



        viewModelGroupJoinHandler.onJoinRequested();
      }
    }
  }
}
