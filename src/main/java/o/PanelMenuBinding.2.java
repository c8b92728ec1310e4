package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base for the panel menu layout; the view fields are fixed at construction and
 * viewModel is the bindable variable.
 */
public abstract class PanelMenuBinding extends ViewDataBinding {
  @Bindable
  protected PanelMenuViewModel viewModel;

  public final ConstraintLayout layout;

  public final DreamRecyclerView recyclerView;

  public final D11TextView textView;

  protected PanelMenuBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout layout, final DreamRecyclerView recyclerView, final D11TextView textView) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
