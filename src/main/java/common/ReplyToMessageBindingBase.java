package common;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Binding base of layout_reply_to_input_parent_message (the message being replied to, above the
 * input bar, with its close button); ReplyToMessageBinding is the generated implementation.
 */
public abstract class ReplyToMessageBindingBase extends ViewDataBinding {
    public final ImageView actionButton;
    public final Dream11GPHMediaView gifMediaView;
    public final ImageView imageView;
    public final CustomTextView messageText;
    public final ConstraintLayout contentLayout;
    public final CustomTextView senderNameText;

    @Bindable
    protected View.OnClickListener onClickListener;
    @Bindable
    protected ReplyToMessageVM vm;

    protected ReplyToMessageBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView actionButton,
            Dream11GPHMediaView gifMediaView, ImageView imageView, CustomTextView messageText,
            ConstraintLayout contentLayout, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.gifMediaView = gifMediaView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.senderNameText = senderNameText;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setVm(ReplyToMessageVM vm);
}
