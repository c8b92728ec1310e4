/*
 * Abstract data-binding base for a reply preview row. It stores a GIF media view, a close icon and
 * sender and time text views, and declares a setter for its bindable ReplyToMessageVM that a
 * subclass must implement.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class ReplyItemBinding extends ViewDataBinding {
    public final Dream11GPHMediaView gifView;
    public final ImageView closeIcon;
    public final CustomTextView senderNameText;
    public final CustomTextView timeText;
    @Bindable
    protected ReplyToMessageVM viewModel;

    public abstract void setViewModel(ReplyToMessageVM replyToMessageVM);

    /**
     * Views are assigned by position, so a subclass must pass them in this order; the two
     * CustomTextViews would swap silently otherwise. i goes to ViewDataBinding unchanged.
     */
    protected ReplyItemBinding(Object obj, View view, int i, Dream11GPHMediaView dream11gphmediaview, ImageView imageView, CustomTextView customtextview, CustomTextView customtextview1) {
        super(obj, view, i);
        this.gifView = dream11gphmediaview;
        this.closeIcon = imageView;
        this.senderNameText = customtextview;
        this.timeText = customtextview1;
    }
}
