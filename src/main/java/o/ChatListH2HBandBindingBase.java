/*
 * Declares the view references and the bindable vm property for the head-to-head band binding. The
 * constructor hands the shared binding state to ViewDataBinding and stores the five views, and
 * concrete bindings implement setVm to store the model and schedule a rebind.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListH2HBandBindingBase extends ViewDataBinding {
  public final ImageView selfWinningIcon;
  
  public final D11TextView opponentScoreText;
  
  public final D11TextView opponentNameText;
  
  public final D11TextView selfNameText;
  
  public final D11TextView selfScoreText;
  
  /**
   * Set through setVm and read by the concrete binding in executeBindings.
   */
  @Bindable
  protected ChatListH2HBandVM vm;
  
  protected ChatListH2HBandBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView selfWinningIcon, D11TextView opponentScoreText, D11TextView opponentNameText, D11TextView selfNameText, D11TextView selfScoreText) {
    super(bindingComponent, root, localFieldCount);
    this.selfWinningIcon = selfWinningIcon;
    this.opponentScoreText = opponentScoreText;
    this.opponentNameText = opponentNameText;
    this.selfNameText = selfNameText;
    this.selfScoreText = selfScoreText;
  }
  
  public abstract void setVm(ChatListH2HBandVM chatListH2HBandVM);
}
