package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Holds the two text views of a chat message row. viewModel is the bindable ChatMessageVM that
 * subclasses render.
 * (The app's piece app/ChatMessageBinding.2, another binding base under the name of
 * app/ChatMessageBinding; no file names it, so it is named for its views.)
 */
public abstract class ChatMessageTextBinding extends ViewDataBinding {

    public final LinkableCustomTextView messageView;

    public final CustomTextView textView;

    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageTextBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.messageView = linkableCustomTextView;
        this.textView = customTextView;
    }

}
