/*
 * Base binding for a compact URL preview layout. It holds three text views, an image view and a
 * container, plus the bindable view model that a subclass pushes into them.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewCompactBinding extends ViewDataBinding {
  public final CustomTextView textView1;

  public final ImageView imageView;

  public final CustomTextView textView3;

  public final CustomTextView textView2;

  public final LinearLayout mContainer;

  /**
   * Set through the abstract setViewModel and read when the subclass binds.
   */
  @Bindable
  protected UrlPreviewVM mViewModel;

  protected UrlPreviewCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView textView1, ImageView imageView, CustomTextView textView3,
      CustomTextView textView2, LinearLayout mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.mContainer = mContainer;
  }

  /**
   * Implementations store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable UrlPreviewVM containerViewModel);
}
