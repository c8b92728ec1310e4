package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of adapter_chat_list_item (a chat list row), in the generated shape: the views
 * o/ChatListItemBindingImpl binds and its row model variable chatListItemVm (41).
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final ImageView muteIcon;
    public final D11TextView lastMessageView;
    public final D11TextView groupNameView;
    public final D11TextView senderNameView;
    public final D11TextView timeView;
    public final D11TextView typingIndicatorView;
    public final D11TextView unreadCountView;
    public final ShimmerFrameLayout shimmerLayout;
    protected ChatListItemVM chatListItemVm;

    protected ChatListItemBinding(DataBindingComponent component, View root, int localFieldCount,
            CircularImageView avatarImage, ImageView muteIcon, D11TextView lastMessageView,
            D11TextView groupNameView, D11TextView senderNameView, D11TextView timeView,
            D11TextView typingIndicatorView, D11TextView unreadCountView, ShimmerFrameLayout shimmerLayout) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.muteIcon = muteIcon;
        this.lastMessageView = lastMessageView;
        this.groupNameView = groupNameView;
        this.senderNameView = senderNameView;
        this.timeView = timeView;
        this.typingIndicatorView = typingIndicatorView;
        this.unreadCountView = unreadCountView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setChatListItemVm(ChatListItemVM chatListItemVm);
}
