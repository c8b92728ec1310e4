package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Data binding base whose chatMessage layout variable holds the item's view model.
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM chatMessage;

    protected ChatMessageItemBindingBase(Object object, View view, int bindingIndex) {
        super(object, view, bindingIndex);
    }
}
