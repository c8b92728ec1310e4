/*
 * Abstract data binding for a chat bubble layout. It exposes the bubble container, the linkable
 * message text and the time text as final view fields, each set once in the constructor. A
 * bindable chat message view model is left for subclasses to bind to these views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatBubbleBinding extends ViewDataBinding {

    public final ChatBubbleLayout chatBubbleView;

    public final LinkableCustomTextView messageText;

    public final CustomTextView timeText;
    @Bindable
    protected ChatMessageVM chatMessage;

    protected ChatBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ChatBubbleLayout chatBubbleView, LinkableCustomTextView messageText, CustomTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBubbleView = chatBubbleView;
        this.messageText = messageText;
        this.timeText = timeText;
    }
}
