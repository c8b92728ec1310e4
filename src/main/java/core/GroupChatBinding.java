/*
 * Abstract data-binding class that keeps direct references to seven views of a chat layout (two
 * text views, an avatar image and four image buttons) plus a bindable GroupChatVM slot. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once. The view fields are final, so they cannot be swapped after
 * construction. setViewModel is left abstract, so each concrete subclass decides how a view model
 * is stored and applied.
 */
package core;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupChatBinding extends ViewDataBinding {
  public final CircularImageView avatarImage;
  
  public final ImageView backButton;
  
  public final D11TextView subtitleText;
  
  public final D11TextView titleText;
  
  @Bindable
  protected GroupChatVM viewModel;
  
  public final ImageView emojiButton;
  
  public final ImageView attachButton;
  
  public final ImageView sendButton;
  
  /**
   * The view parameters come in a different order from the field declarations, so callers must
   * pass views in this parameter order, not in field order.
   */
  protected GroupChatBinding(Object bindingComponent, View root, int localFieldCount, D11TextView titleText, CircularImageView avatarImage, ImageView backButton, ImageView sendButton, ImageView attachButton, ImageView emojiButton, D11TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.attachButton = attachButton;
    this.emojiButton = emojiButton;
    this.subtitleText = subtitleText;
  }
  
  public abstract void setViewModel(GroupChatVM viewModel);
}
