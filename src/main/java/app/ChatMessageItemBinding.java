package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding for one chat message row. The view fields are assigned once in the constructor and are
 * final.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final LinkableCustomTextView message;
    public final CustomTextView name;
    public final CustomTextView timestamp;
    public final NestedLayoutBinding savedState;

    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageItemBinding(Object obj, View view, int i, CircularImageView circularImageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2, NestedLayoutBinding meta) {
        super(obj, view, i);
        this.avatarImage = circularImageView;
        this.message = linkableCustomTextView;
        this.name = customTextView;
        this.timestamp = customTextView2;
        // savedState holds the constructor's meta argument.
        this.savedState = meta;
    }
}
