package common;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

/**
 * Binding of adapter_chat_list_banner (the chat list's promotion banner row), in the generated
 * shape: the promotion view common/ChatListBannerBindingImpl binds and its view model variable (53).
 */
public abstract class ChatListBannerBinding extends ViewDataBinding {
    public final MyPromotionView promotionView;
    protected ChatListBannerVM viewModel;

    protected ChatListBannerBinding(DataBindingComponent component, View root, int localFieldCount,
            MyPromotionView promotionView) {
        super(component, root, localFieldCount);
        this.promotionView = promotionView;
    }
}
