package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data binding class for a chat message item. The view fields are assigned once in the constructor
 * and never reassigned.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {

    public final LinearLayout avatar2;

    @Bindable
    protected ChatMessageVM mV;

    public final CircularImageView avatarImage;

    public final LinkableCustomTextView messageText;

    public final CustomTextView primaryText;

    public final CustomTextView secondaryText;

    protected ChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout avatar2, CircularImageView avatarImage, LinkableCustomTextView messageText, CustomTextView primaryText, CustomTextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar2 = avatar2;
        this.avatarImage = avatarImage;
        this.messageText = messageText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
