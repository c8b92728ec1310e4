package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the mapper's adapter_chat_admin_message_neutral, R.layout.item_admin_info_message_with_cta
 * (BaseChatWindowVM picks it for an IAdminMessage of a zero messageType): the positive row's shape, variable 1 and the message's text.
 */
public class AdapterChatAdminMessageNeutralBinding extends AdapterChatAdminMessagePositiveBinding {
    public AdapterChatAdminMessageNeutralBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
