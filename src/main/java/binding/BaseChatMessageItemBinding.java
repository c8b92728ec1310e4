package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base of the user's own image message row (adapter_chat_message_self_with_image), written from its one
 * implementation, binding/ChatMessageItemBinding: the comment's bubble, the shared image, the comment's text and
 * time, and the bound ChatMessageVM (variable 6).
 */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {
    public final ChatBubbleLayout chatBubbleLayout;
    public final ImageView sharedImageView;
    public final LinkableCustomTextView messageTextView;
    public final CustomTextView messageTimestampView;
    @Bindable
    protected ChatMessageVM mChatMessageVM;

    protected BaseChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount,
                                         ChatBubbleLayout chatBubbleLayout, ImageView sharedImageView,
                                         LinkableCustomTextView messageTextView, CustomTextView messageTimestampView) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubbleLayout = chatBubbleLayout;
        this.sharedImageView = sharedImageView;
        this.messageTextView = messageTextView;
        this.messageTimestampView = messageTimestampView;
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);
}
