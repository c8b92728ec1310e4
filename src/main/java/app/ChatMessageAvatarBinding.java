package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding base of a chat row with the sender's picture and one text view; viewModel is the row's
 * ChatMessageVM. (The app's piece app/ChatMessageBinding.3, another binding base under the
 * name of app/ChatMessageBinding; no file names it, so it is named for its views.)
 */
public abstract class ChatMessageAvatarBinding extends ViewDataBinding {
    public final CircularImageView imageView;
    @Bindable
    protected ChatMessageVM viewModel;
    public final CustomTextView textView;

    protected ChatMessageAvatarBinding(Object obj, View view, int i, CircularImageView circularImageView, CustomTextView customTextView) {
        // obj, view and i go to ViewDataBinding unchanged.
        super(obj, view, i);
        this.imageView = circularImageView;
        this.textView = customTextView;
    }
}
