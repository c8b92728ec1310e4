/*
 * Abstract data-binding base for a reply-to-message layout with a reply icon, GIF view, close
 * icon, message text, content container and sender name. It holds two bindable variables, the
 * ReplyToMessageVM and a click listener, and leaves both setters to a subclass.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyMessageBinding extends ViewDataBinding {
    public final ImageView replyIcon;
    public final Dream11GPHMediaView gifView;
    public final ImageView closeIcon;
    public final CustomTextView messageText;
    public final ConstraintLayout contentLayout;
    public final CustomTextView senderNameText;
    @Bindable
    protected ReplyToMessageVM viewModel;
    @Bindable
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * Both ImageView arguments share a type, so swapping imageView and img would compile but put
     * the reply and close icons in the wrong fields. The same holds for the two CustomTextViews,
     * message and sender name.
     */
    protected ReplyMessageBinding(Object obj, View view, int i, ImageView imageView, Dream11GPHMediaView dream11gphmediaview, ImageView img, CustomTextView customtextview, ConstraintLayout constraintlayout, CustomTextView customtextview1) {
        super(obj, view, i);
        this.replyIcon = imageView;
        this.gifView = dream11gphmediaview;
        this.closeIcon = img;
        this.messageText = customtextview;
        this.contentLayout = constraintlayout;
        this.senderNameText = customtextview1;
    }
}
