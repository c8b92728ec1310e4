package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Base of the unsupported message row's binding (adapter_chat_unsupported_message = R.layout.item_sent_unsupported_message),
 * written from its one implementation, o/ChatDynamicCardMessageBindingImpl: the message's time and the bound
 * ChatMessageVM (variable 89, unsupportedMessage).
 */
public abstract class ChatDynamicCardMessageBinding extends ViewDataBinding {
    public final CustomTextView timeText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatDynamicCardMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
    }

    public abstract void setViewModel(ChatMessageVM viewModel);
}
