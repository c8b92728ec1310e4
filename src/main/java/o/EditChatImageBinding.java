/*
 * Data-binding base that holds the views of an image-editing chat layout and a bindable
 * EditChatImageVM. The constructor stores each view once, so those fields never change afterwards.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class EditChatImageBinding extends ViewDataBinding {

    /**
     * It is protected and not set in this class, so it starts null.
     */
    @Bindable
    protected EditChatImageVM viewModel;
    public final ImageView cancelButton;
    public final CustomEditTextView messageEditText;
    public final ImageView rotateButton;
    public final ImageView imagePreview;
    public final ImageView sendButton;
    public final D11TextView titleText;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores each view reference in its final field.
     */
    protected EditChatImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton,
            CustomEditTextView messageEditText, ImageView rotateButton, ImageView imagePreview, ImageView sendButton,
            D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageEditText = messageEditText;
        this.rotateButton = rotateButton;
        this.imagePreview = imagePreview;
        this.sendButton = sendButton;
        this.titleText = titleText;
    }
}
