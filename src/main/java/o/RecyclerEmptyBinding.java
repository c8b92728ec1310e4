/*
 * Abstract data-binding base for a layout holding a DreamRecyclerView and a D11TextView empty
 * view, plus a bindable RecyclerEmptyViewModel. The constructor only stores the two views it is
 * given; it implements none of ViewDataBinding's abstract binding methods, so a concrete subclass
 * must.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class RecyclerEmptyBinding extends ViewDataBinding {
  @NonNull
  public final DreamRecyclerView recyclerView;

  @NonNull
  public final D11TextView emptyView;

  @Bindable
  protected RecyclerEmptyViewModel viewModel;

  protected RecyclerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DreamRecyclerView recyclerView, D11TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }
}
