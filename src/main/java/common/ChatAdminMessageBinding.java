package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of an automatic contest's admin message row (adapter_chat_admin_automatic_contest), written from its one
 * implementation, common/ChatAdminMessageBindingImpl: the template's CTA, icon, subtitle and title and the bound
 * ChatMessageVM.
 */
public abstract class ChatAdminMessageBinding extends ViewDataBinding {
    public final D11TextView ctaText;
    public final ImageView iconImage;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatAdminMessageBinding(Object bindingComponent, View root, int localFieldCount, D11TextView ctaText,
                                      ImageView iconImage, D11TextView subtitleText, D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.ctaText = ctaText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
