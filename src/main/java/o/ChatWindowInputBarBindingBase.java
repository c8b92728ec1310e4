/*
 * Holds the input text, its container and the attach icon, plus the bindable ChatWindowInputBarVM
 * for the chat input bar binding, leaving setVm to subclasses.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBindingBase extends ViewDataBinding {
  public final D11TextView inputText;
  
  public final LinearLayout inputContainer;
  
  public final ImageView attachIcon;
  
  @Bindable
  protected ChatWindowInputBarVM vm;
  
  /**
   * localFieldCount is passed through to ViewDataBinding, which sizes its observable registrations
   * from it.
   */
  protected ChatWindowInputBarBindingBase(Object bindingComponent, View root, int localFieldCount, D11TextView inputText, LinearLayout inputContainer, ImageView attachIcon) {
    super(bindingComponent, root, localFieldCount);
    this.inputText = inputText;
    this.inputContainer = inputContainer;
    this.attachIcon = attachIcon;
  }
  
  public abstract void setVm(ChatWindowInputBarVM chatWindowInputBarVM);
}
