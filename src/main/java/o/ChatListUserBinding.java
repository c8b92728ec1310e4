/*
 * Abstract data binding base for one chat list row: its constructor receives the row views already
 * located and exposes them as public final fields, and a bindable ChatListUserGLBandVM field is
 * left for the subclass's setVm to fill.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Base holding the chat list row's GL band views (layout_chat_list_item_gl_band) and its
 * ChatListUserGLBandVM. The subclass applies the view
 * model.
 */
public abstract class ChatListUserBinding extends ViewDataBinding {
   public final ImageView potIcon;
   public final ImageView rankChangeIcon;
   public final FrameLayout container;
   public final View incentiveView;
   public final D11TextView potDescTv;
   public final D11TextView tourNameTv;
   public final D11TextView tvRank;
   public final D11TextView winningsAmount;
   @Bindable
   protected ChatListUserGLBandVM viewModel;

   /**
    * The parameter order (container, the two images, the plain view, then the text views) differs
    * from the field order; each is assigned by name, so callers must follow this parameter list.
    */
   protected ChatListUserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView potIcon, ImageView rankChangeIcon, View incentiveView, D11TextView tourNameTv, D11TextView tvRank, D11TextView potDescTv, D11TextView winningsAmount) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.potIcon = potIcon;
      this.rankChangeIcon = rankChangeIcon;
      this.incentiveView = incentiveView;
      this.tourNameTv = tourNameTv;
      this.tvRank = tvRank;
      this.potDescTv = potDescTv;
      this.winningsAmount = winningsAmount;
   }

   public abstract void setVm(@Nullable ChatListUserGLBandVM viewModel);
}
