package internal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of layout_chat_input_bar (a chat window's input bar: the create-contest call to
 * action, the message field and the image, GIF and send buttons); ChatWindowInputBarBinding is the
 * generated implementation.
 */
public abstract class ChatWindowInputBarBaseBinding extends ViewDataBinding {
    public final D11TextView challengeCtaText;
    public final LinearLayout createContestLayout;
    public final CustomEditTextView messageText;
    public final ImageView addGifButton;
    public final ImageView addImageButton;
    public final ImageView sendButton;

    @Bindable
    protected ChatWindowInputBarVM viewModel;

    protected ChatWindowInputBarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            D11TextView challengeCtaText, LinearLayout createContestLayout, CustomEditTextView messageText,
            ImageView addGifButton, ImageView addImageButton, ImageView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.challengeCtaText = challengeCtaText;
        this.createContestLayout = createContestLayout;
        this.messageText = messageText;
        this.addGifButton = addGifButton;
        this.addImageButton = addImageButton;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);

    public ChatWindowInputBarVM getViewModel() {
        return viewModel;
    }
}
