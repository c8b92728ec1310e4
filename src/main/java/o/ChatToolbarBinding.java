package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final D11TextView titleText;
  public final ImageView badge;

  public final CircularImageView avatar;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final D11TextView subtitleText;



  /**
   * Views come in the order titleText, avatar, leftIcon, rightIcon, badge, subtitleText, which
   * differs from the field order.
   */
  protected ChatToolbarBinding(Object $component$, View $root$, int $localFieldCount$,
                                 D11TextView titleText,
                                 CircularImageView avatar, ImageView leftIcon, ImageView rightIcon,
                                 ImageView badge, D11TextView subtitleText) {
        super($component$, $root$, $localFieldCount$);
        this.titleText = titleText;
    this.avatar = avatar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badge = badge;
    this.subtitleText = subtitleText;

    }

  public abstract void setToolbarVm(ChatToolbarVM toolbarVm);

  @Bindable
  protected ChatToolbarVM toolbarVm;
}
