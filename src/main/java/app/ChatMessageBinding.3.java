package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final CircularImageView imageView;
    @Bindable
    protected ChatMessageVM viewModel;
    public final CustomTextView textView;

    protected ChatMessageBinding(Object obj, View view, int i, CircularImageView circularImageView, CustomTextView customTextView) {
        // obj, view and i go to ViewDataBinding unchanged.
        super(obj, view, i);
        this.imageView = circularImageView;
        this.textView = customTextView;
    }
}
