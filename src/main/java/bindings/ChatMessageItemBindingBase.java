package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of another member's image message row (adapter_chat_message_other_with_image), written from its one
 * implementation, bindings/AdapterChatMessageOtherWithImageBinding: the comment's bubble, the sender's picture, the
 * shared image, the image's holder, the comment's text and time, the sender's name, and the bound ChatMessageVM
 * (variable 6).
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    public final ChatBubbleLayout chatBubbleLayout;
    public final CircularImageView profileImageView;
    public final ImageView sharedImageView;
    public final LinearLayout messageLayout;
    public final LinkableCustomTextView messageTextView;
    public final CustomTextView timestampTextView;
    public final CustomTextView nameTextView;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatMessageItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         ChatBubbleLayout chatBubbleLayout, CircularImageView profileImageView,
                                         ImageView sharedImageView, LinearLayout messageLayout,
                                         LinkableCustomTextView messageTextView, CustomTextView timestampTextView,
                                         CustomTextView nameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubbleLayout = chatBubbleLayout;
        this.profileImageView = profileImageView;
        this.sharedImageView = sharedImageView;
        this.messageLayout = messageLayout;
        this.messageTextView = messageTextView;
        this.timestampTextView = timestampTextView;
        this.nameTextView = nameTextView;
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);
}
