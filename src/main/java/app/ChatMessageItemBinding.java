package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.UrlPreviewBinding;

/**
 * Binding for one chat message row (another user's message: shared/ChatMessageOtherBindingImpl). The
 * view fields are assigned once in the constructor and are final.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;
    public final UrlPreviewBinding authCallback;

    @Bindable
    protected ChatMessageVM chatMessage;

    protected ChatMessageItemBinding(Object obj, View view, int i, CircularImageView circularImageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2, UrlPreviewBinding meta) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.messageText = linkableCustomTextView;
        this.timestampText = customTextView;
        this.senderNameText = customTextView2;
        // authCallback holds the constructor's meta argument, the link preview's binding.
        this.authCallback = meta;
    }
}
