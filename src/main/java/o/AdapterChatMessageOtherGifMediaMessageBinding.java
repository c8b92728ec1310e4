package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of another member's GIF row (adapter_chat_message_other_gif_media_message = R.layout.item_gif_received),
 * written from its one implementation, o/AdapterChatMessageOtherGifMediaMessageBindingImpl: the sender's picture and name, and the bound
 * ChatMessageVM (variable 6).
 */
public abstract class AdapterChatMessageOtherGifMediaMessageBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final CustomTextView senderNameView;
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected AdapterChatMessageOtherGifMediaMessageBinding(Object bindingComponent, View root, int localFieldCount,
                                CircularImageView profileImage, CustomTextView senderNameView) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.senderNameView = senderNameView;
    }
}
