/*
 * Data binding base for a layout with one image view, one circular avatar, three text views and a
 * bindable menu item. Generated subclasses pass the inflated views in through the constructor, and
 * the binding component, root view and local field count go unchanged to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ActiveDelegateBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imageView;

  public final CircularImageView avatarImage;

  public final D11TextView titleText;

  public final D11TextView subtitleText;

  public final D11TextView badgeText;

  @androidx.databinding.Bindable
  protected MenuItemModel item;

  protected ActiveDelegateBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView imageView,
      CircularImageView avatarImage,
      D11TextView titleText,
      D11TextView subtitleText,
      D11TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
  }
}
