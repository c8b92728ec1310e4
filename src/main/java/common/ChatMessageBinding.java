package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Exposes no view fields, only the bindable viewModel. n is the count of observer registrations.
 * (The user's own contest card row's base, adapter_chat_self_dynamic_contest_card; was the piece o/ChatMessageBinding.4.)
 */
public abstract class ChatMessageBinding extends ViewDataBinding
{
    @Bindable
    protected ChatMessageVM viewModel;
    
    protected ChatMessageBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
