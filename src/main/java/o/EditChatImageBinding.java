package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding for the chat image edit layout. Each view field is set once in the constructor and never
 * reassigned.
 */
public abstract class EditChatImageBinding extends ViewDataBinding {

    @Bindable
    protected EditChatImageVM viewModel;
    public final ImageView closeImage;
    public final CustomEditTextView messageEdit;
    public final ImageView attachImage;
    public final ImageView cameraImage;
    public final ImageView galleryImage;
    public final D11TextView sendText;

    protected EditChatImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage,
            CustomEditTextView messageEdit, ImageView attachImage, ImageView cameraImage, ImageView galleryImage,
            D11TextView sendText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.messageEdit = messageEdit;
        this.attachImage = attachImage;
        this.cameraImage = cameraImage;
        this.galleryImage = galleryImage;
        this.sendText = sendText;
    }
}
