package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Exposes no view fields, only the bindable viewModel. n is the count of observer registrations.
 */
public abstract class ChatMessageBinding extends ViewDataBinding
{
    @Bindable
    protected ChatMessageVM viewModel;
    
    protected ChatMessageBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
