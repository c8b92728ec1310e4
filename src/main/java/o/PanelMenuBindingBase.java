package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base for the panel menu layout; the view fields are fixed at construction and
 * model is the bindable variable.
 */
public abstract class PanelMenuBindingBase extends ViewDataBinding {
  @Bindable
  protected PanelMenuViewModel model;

  public final ConstraintLayout contentLayout;

  public final DreamRecyclerView recyclerView;

  public final D11TextView titleText;

  protected PanelMenuBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout contentLayout, final DreamRecyclerView recyclerView, final D11TextView titleText) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
