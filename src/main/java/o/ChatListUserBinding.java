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
 * Base holding a chat list row's views and its ChatListUserGLBandVM. The subclass applies the view
 * model.
 */
public abstract class ChatListUserBinding extends ViewDataBinding {
   public final ImageView avatarImage;
   public final ImageView badgeImage;
   public final FrameLayout bandFrame;
   public final View divider;
   public final D11TextView messageTextView;
   public final D11TextView nameTextView;
   public final D11TextView timeTextView;
   public final D11TextView unreadTextView;
   @Bindable
   protected ChatListUserGLBandVM mViewModel;

   /**
    * Arguments follow this parameter order, starting with bandFrame, not the order of the fields.
    * Swapping two same-typed views would compile and bind the wrong one.
    */
   protected ChatListUserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bandFrame, ImageView avatarImage, ImageView badgeImage, View divider, D11TextView nameTextView, D11TextView timeTextView, D11TextView messageTextView, D11TextView unreadTextView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bandFrame = bandFrame;
      this.avatarImage = avatarImage;
      this.badgeImage = badgeImage;
      this.divider = divider;
      this.nameTextView = nameTextView;
      this.timeTextView = timeTextView;
      this.messageTextView = messageTextView;
      this.unreadTextView = unreadTextView;
   }

   public abstract void setViewModel(@Nullable ChatListUserGLBandVM viewModel);
}
