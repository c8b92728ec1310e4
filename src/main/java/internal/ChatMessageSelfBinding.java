package internal;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.UrlPreviewBinding;

/**
 * Base of the user's own text message row (adapter_chat_message_self), written from its one implementation,
 * internal/ChatMessageSelfBindingImpl: the text, its time, the included link preview and the bound ChatMessageVM.
 */
public abstract class ChatMessageSelfBinding extends ViewDataBinding {
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final UrlPreviewBinding urlPreviewLayout;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageSelfBinding(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageText,
                                     CustomTextView timestampText, UrlPreviewBinding urlPreviewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.urlPreviewLayout = urlPreviewLayout;
    }
}
