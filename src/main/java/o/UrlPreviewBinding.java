/*
 * Base binding for a URL preview layout. It exposes the host, image, description and title views
 * and the container, and holds the bindable view model that subclasses render.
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

public abstract class UrlPreviewBinding extends ViewDataBinding {
  public final CustomTextView hostView;

  public final ImageView imageView;

  public final CustomTextView descriptionView;

  public final CustomTextView titleView;

  public final LinearLayout mContainer;

  /**
   * Written by the subclass's setViewModel and read during its binding pass.
   */
  @Bindable
  protected UrlPreviewVM mViewModel;

  protected UrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView hostView, ImageView imageView, CustomTextView descriptionView,
      CustomTextView titleView, LinearLayout mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostView = hostView;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.mContainer = mContainer;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UrlPreviewVM containerViewModel);
}
