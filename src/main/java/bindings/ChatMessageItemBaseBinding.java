package bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.ReplyToMessageBinding;

/**
 * Base of the user's own reply row (adapter_chat_message_self_with_reply_message), written from its one
 * implementation, bindings/AdapterChatMessageSelfWithReplyMessageBinding: the replied-to message, the text, its
 * time, and the bound ChatMessageVM (variable 6).
 */
public abstract class ChatMessageItemBaseBinding extends ViewDataBinding {
    public final ReplyToMessageBinding chatParentReplyView;
    public final LinkableCustomTextView mboundView2;
    public final CustomTextView mboundView3;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         ReplyToMessageBinding chatParentReplyView,
                                         LinkableCustomTextView mboundView2, CustomTextView mboundView3) {
        super(bindingComponent, root, localFieldCount);
        this.chatParentReplyView = chatParentReplyView;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);
}
