package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * This base binding holds the four views of a chat message row plus the view model that subclasses
 * bind into them. (The admin template row's base, adapter_chat_admin_message_template; was the piece o/ChatMessageBinding.6.)
 */
public abstract class ChatAdminMessageBindingBase extends androidx.databinding.ViewDataBinding {
    public final D11TextView ctaView;
    public final ImageView iconView;
    public final D11TextView subtitleView;

    public final D11TextView titleView;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;
    protected ChatAdminMessageBindingBase(java.lang.Object _bindingComponent, View _root,
        int _localFieldCount, D11TextView messageTextView,
        ImageView imageView, D11TextView timeTextView,
        D11TextView statusTextView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.ctaView = messageTextView;
        this.iconView = imageView;
        this.subtitleView = timeTextView;

        this.titleView = statusTextView;
    }
}
