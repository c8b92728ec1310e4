/*
 * Abstract data-binding class for a chat toolbar layout. It holds the toolbar's views and the
 * bound ChatToolbarVM, and a concrete binding supplies setToolbarVm.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final D11TextView titleText;
  public final ImageView minimizeButton;

  public final CircularImageView profileImage;
  public final ImageView backButton;
  public final ImageView menuButton;
  public final D11TextView subtitleText;



  /**
   * The parameters are stored by position: avatar goes to profileImage, leftIcon to backButton,
   * rightIcon to menuButton and badge to minimizeButton. Callers must pass the views in this
   * order.
   */
  protected ChatToolbarBinding(Object $component$, View $root$, int $localFieldCount$,
                                 D11TextView titleText,
                                 CircularImageView avatar, ImageView leftIcon, ImageView rightIcon,
                                 ImageView badge, D11TextView subtitleText) {
        super($component$, $root$, $localFieldCount$);
        this.titleText = titleText;
    this.profileImage = avatar;
    this.backButton = leftIcon;
    this.menuButton = rightIcon;
    this.minimizeButton = badge;
    this.subtitleText = subtitleText;

    }

  public abstract void setToolbarVm(ChatToolbarVM toolbarVm);

  @Bindable
  protected ChatToolbarVM mToolbarVm;
}
