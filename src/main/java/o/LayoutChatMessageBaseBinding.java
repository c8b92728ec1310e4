package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of another member's reply row (adapter_chat_message_other_with_reply_message), written from its one
 * implementation, o/LayoutChatMessageBinding: the replied-to message, the sender's picture, the reactions' holder,
 * the text, its time, the sender's name, and the bound ChatMessageVM (variable 6).
 */
public abstract class LayoutChatMessageBaseBinding extends ViewDataBinding {
    public final ReplyToMessageBinding replyParentBinding;
    public final CircularImageView profileImage;
    public final LinearLayout reactionsContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;
    @Bindable
    protected ChatMessageVM messageVM;

    protected LayoutChatMessageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                           ReplyToMessageBinding replyParentBinding, CircularImageView profileImage,
                                           LinearLayout reactionsContainer, LinkableCustomTextView messageText,
                                           CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.replyParentBinding = replyParentBinding;
        this.profileImage = profileImage;
        this.reactionsContainer = reactionsContainer;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
