package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base binding that exposes the message and time text views. Subclasses supply these views and set
 * viewModel.
 */
public abstract class ChatMessageItemBinding extends androidx.databinding.ViewDataBinding {

    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass can register.
     */
    protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinkableCustomTextView messageText
            , CustomTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.timeText = timeText;
    }

}
