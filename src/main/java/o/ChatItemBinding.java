/*
 * Data-binding holder for a chat message row that keeps final references to the row's header,
 * avatar, container and text views, and carries a ChatMessageVM as the variable the layout reads.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatItemBinding extends ViewDataBinding {
    public final ItemHeaderBinding header;
    public final CircularImageView avatar;
    public final LinearLayout container;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;
    public final CustomTextView nameText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemHeaderBinding header, CircularImageView avatar, LinearLayout container,
            LinkableCustomTextView messageText, CustomTextView timeText,
            CustomTextView nameText) {
        // The base class takes the binding component, root view and count of locally observed
        // fields; the view references are then stored once and, being final, never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.avatar = avatar;
        this.container = container;
        this.messageText = messageText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
}
