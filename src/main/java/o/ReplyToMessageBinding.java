package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Each view reference is final and assigned once in the constructor. setReplyViewModel is the
 * entry point subclasses implement for mReplyViewModel.
 */
public abstract class ReplyToMessageBinding extends androidx.databinding.ViewDataBinding {
    public final Dream11GPHMediaView mediaView;
    public final ImageView iconView;
    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    @androidx.databinding.Bindable
    protected ReplyToMessageVM mReplyViewModel;

    protected ReplyToMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Dream11GPHMediaView mediaView, ImageView iconView, CustomTextView primaryText,
        CustomTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaView = mediaView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setReplyViewModel(ReplyToMessageVM replyViewModel);
}
