package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base binding that exposes the message and time text views. Subclasses supply these views and set
 * viewModel. (The self team card row, adapter_chat_self_dynamic_team_card; was the piece o/ChatMessageItemBinding.5.)
 */
public abstract class AdapterChatSelfDynamicTeamCardBinding extends androidx.databinding.ViewDataBinding {

    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass can register.
     */
    protected AdapterChatSelfDynamicTeamCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinkableCustomTextView messageText
            , CustomTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.timeText = timeText;
    }

}
