/*
 * Base binding for a layout with one CustomTextView whose click listener is a bindable variable,
 * with setListener left to subclasses.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class CustomTextViewBindingBase extends ViewDataBinding {
  public final CustomTextView actionText;
  
  @Bindable
  protected View.OnClickListener listener;
  
  protected CustomTextViewBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.actionText = actionText;
  }
  
  public abstract void setListener(View.OnClickListener onClickListener);
}
