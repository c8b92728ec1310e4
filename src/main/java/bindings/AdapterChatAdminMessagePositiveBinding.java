package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ChatMessageBinding;

/**
 * Binding of an admin event row (a member joined, left, became or stopped being a group admin): the mapper's
 * adapter_chat_admin_message_positive, R.layout.item_admin_info_message, which BaseChatWindowVM picks for an
 * IAdminMessage of a positive messageType. The app's implementation of these rows, o/ChatMessageBinding,
 * binds variable 1 (the row's ChatMessageVM) to the frame's one text view, its message's text; the negative and
 * neutral rows have the same shape.
 */
public class AdapterChatAdminMessagePositiveBinding extends ChatMessageBinding {
    public AdapterChatAdminMessagePositiveBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
