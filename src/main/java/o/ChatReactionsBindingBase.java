/*
 * Holds the reaction list and empty-text views plus the bindable ChatReactionsVM for a reactions
 * layout binding, leaving setVm to subclasses.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionsBindingBase extends ViewDataBinding {
  public final DreamRecyclerView reactionsList;
  
  public final D11TextView emptyText;
  
  @Bindable
  protected ChatReactionsVM vm;
  
  protected ChatReactionsBindingBase(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView reactionsList, D11TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.reactionsList = reactionsList;
    this.emptyText = emptyText;
  }
  
  public abstract void setVm(ChatReactionsVM chatReactionsVM);
}
