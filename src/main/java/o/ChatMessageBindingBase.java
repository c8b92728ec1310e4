package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base of the admin event row's binding (o/ChatMessageBinding, its one implementation, written from it): the
 * bound ChatMessageVM (variable 1).
 */
public abstract class ChatMessageBindingBase extends ViewDataBinding {
    protected ChatMessageVM vm;

    protected ChatMessageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
