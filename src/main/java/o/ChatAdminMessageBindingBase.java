package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of the admin template message row (adapter_chat_admin_message_template), written from its one implementation,
 * o/ChatAdminMessageBinding: the template's CTA, icon, subtitle and title and the bound ChatMessageVM.
 */
public abstract class ChatAdminMessageBindingBase extends ViewDataBinding {
    public final D11TextView ctaView;
    public final ImageView iconView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatAdminMessageBindingBase(Object bindingComponent, View root, int localFieldCount, D11TextView ctaView,
                                          ImageView iconView, D11TextView subtitleView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ctaView = ctaView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
