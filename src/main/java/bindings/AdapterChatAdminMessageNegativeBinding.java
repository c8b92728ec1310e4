package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the mapper's adapter_chat_admin_message_negative, R.layout.item_admin_warning_admin_message (BaseChatWindowVM picks it for an
 * IAdminMessage of a negative messageType): the positive row's shape, variable 1 and the message's text.
 */
public class AdapterChatAdminMessageNegativeBinding extends AdapterChatAdminMessagePositiveBinding {
    public AdapterChatAdminMessageNegativeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
