/*
 * Abstract data binding for a chat message row that holds its profile image, sender name text and
 * contest card container views, plus a bindable message view model.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    public final CircularImageView profileImage;
    public final CustomTextView senderNameText;
    public final LinearLayout contestCardContainer;
    @androidx.databinding.Bindable
    protected ChatMessageVM message;

    /**
     * Subclasses pass the views from the inflated layout in the order container, image, name. Each
     * view is stored in its own field.
     */
    protected ChatMessageBinding(Object obj, View view, int i, LinearLayout linearLayout,
            CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.contestCardContainer = linearLayout;
        this.profileImage = circularImageView;
        this.senderNameText = customTextView;
    }
}
