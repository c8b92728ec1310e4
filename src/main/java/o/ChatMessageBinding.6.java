package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * This base binding holds the four views of a chat message row plus the view model that subclasses
 * bind into them.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView messageTextView;
    public final ImageView imageView;
    public final D11TextView timeTextView;

    public final D11TextView statusTextView;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;
    protected ChatMessageBinding(java.lang.Object _bindingComponent, View _root,
        int _localFieldCount, D11TextView messageTextView,
        ImageView imageView, D11TextView timeTextView,
        D11TextView statusTextView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.messageTextView = messageTextView;
        this.imageView = imageView;
        this.timeTextView = timeTextView;

        this.statusTextView = statusTextView;
    }
}
