package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base of the user's own GIF row (adapter_chat_message_self_gif_media_message = R.layout.item_gif_sent), written from
 * its one implementation, o/ChatMessageItemBinding: the bound ChatMessageVM (variable 6).
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mViewModel;

    protected ChatMessageItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
