/*
 * Declares the data-binding holder for a chat message row: its team card container, profile image,
 * caption, timestamp and sender name views, plus a bindable chat message view model. A concrete
 * subclass supplies these views through the protected constructor, which hands the binding
 * component, root view and local field count on to ViewDataBinding.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageItemBinding extends ViewDataBinding {

    public final LinearLayout teamCardContainer;

    @Bindable
    protected ChatMessageVM vm;

    public final CircularImageView profileImage;

    public final LinkableCustomTextView captionText;

    public final CustomTextView cardTimestampText;

    public final CustomTextView senderNameText;

    protected ChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout teamCardContainer, CircularImageView profileImage, LinkableCustomTextView captionText, CustomTextView cardTimestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.teamCardContainer = teamCardContainer;
        this.profileImage = profileImage;
        this.captionText = captionText;
        this.cardTimestampText = cardTimestampText;
        this.senderNameText = senderNameText;
    }
}
