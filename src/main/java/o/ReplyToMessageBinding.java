/*
 * Base binding for the reply-to-message preview, holding a GIF view, an image view and two text
 * views for the message and the sender name.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Each view reference is final and assigned once in the constructor. setViewModel is the
 * entry point subclasses implement for mViewModel.
 */
public abstract class ReplyToMessageBinding extends androidx.databinding.ViewDataBinding {
    public final Dream11GPHMediaView gifView;
    public final ImageView imageView;
    public final CustomTextView messageView;
    public final CustomTextView senderNameView;
    @androidx.databinding.Bindable
    protected ReplyToMessageVM mViewModel;

    protected ReplyToMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Dream11GPHMediaView gifView, ImageView imageView, CustomTextView messageView,
        CustomTextView senderNameView) {
        // _localFieldCount sets how many observable slots updateRegistration can use;
        // ChatWindowBindingImpl, for example, passes 7 and uses ids 0–6.
        super(_bindingComponent, _root, _localFieldCount);
        this.gifView = gifView;
        this.imageView = imageView;
        this.messageView = messageView;
        this.senderNameView = senderNameView;
    }

    public abstract void setViewModel(ReplyToMessageVM viewModel);
}
