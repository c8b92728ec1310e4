/*
 * Binds a title and a subtitle string to two text views in a linear layout, hiding each view whose
 * text is empty or null. Each setter stores the value and sets a dirty bit under the object lock
 * (0x1 subtitle, 0x2 title, 0x4 everything). It then notifies the property id and requests a
 * rebind. executeBindings takes and clears the bits atomically, then refreshes only the views
 * whose bits are set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.ui.CustomTextView;

public class TitleSubtitleBinding extends BaseDialogBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts
      includes = null;
  private static final SparseIntArray
      sparseIntArray = null;
  private final CustomTextView titleView;
  private final CustomTextView subtitleView;
  /**
   * All bits start set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1;

  public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three views are mapped from the root: index 0 is the layout, 1 the title and 2 the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , includes, sparseIntArray));
  }
  private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (com.app.dream11.ui.CustomTextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (com.app.dream11.ui.CustomTextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 instead of OR-ing it, and both masks 0x5 and 0x6 in executeBindings match
        // it, so both views refresh.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 80 selects the subtitle and 83 the title, matching the ids passed to notifyPropertyChanged;
    // any other id returns false.
    if (80 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (83 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String title) {
    this.title = title;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;
    boolean titleIsNullOrEmpty = false;
    boolean subtitleIsNullOrEmpty = false;

    // Example: after only setTitle the flags are 0x2, so 0x5 misses and 0x6 hits, leaving the
    // subtitle view untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      subtitleIsNullOrEmpty = !TextChecks.hasText(subtitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      titleIsNullOrEmpty = !TextChecks.hasText(title);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      ViewBindingAdapters.setGone(this.titleView, Boolean.valueOf(titleIsNullOrEmpty));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      ViewBindingAdapters.setGone(this.subtitleView, Boolean.valueOf(subtitleIsNullOrEmpty));
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
