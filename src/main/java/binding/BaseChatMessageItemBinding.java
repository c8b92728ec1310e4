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
 * Binding for a chat message layout. Its four view fields are final and set only in the
 * constructor.
 */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {
    public final ChatBubbleLayout bubbleLayout;
    public final ImageView imageView;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * Arguments are bubble, image, message text and time text, in that order. Swapping the two
     * text views of different types would not compile.
     */
    protected BaseChatMessageItemBinding(Object obj, View view, int i, ChatBubbleLayout chatBubbleLayout, ImageView imageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.bubbleLayout = chatBubbleLayout;
        this.imageView = imageView;
        this.messageText = linkableCustomTextView;
        this.timeText = customTextView;
    }
}
