package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import internal.ChatWindowInputBarBaseBinding;

/**
 * Binding base of fragment_one_to_one_chat_window (the one-to-one chat window: toolbar, head-to-head
 * banner, message list, input bar, request acceptance and bottom call to action);
 * ChatWindowLayoutBindingImpl is the generated implementation.
 */
public abstract class ChatWindowLayoutBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final FrameLayout inputBarContainer;
    public final ChatWindowBinding chatWindowBinding;
    public final ConstraintLayout h2hBanner;
    public final ConstraintLayout h2hBannerBackground;
    public final ChatWindowInputBarBaseBinding emojiPicker;
    public final LinearLayout bottomAcceptanceView;
    public final ChatReactionOverlayView reactionOverlayView;
    public final D11TextView titleText;
    public final D11TextView opponentScoreText;
    public final D11TextView selfTeamNameText;
    public final D11TextView selfScoreText;
    public final D11TextView descriptionText;
    public final D11TextView ctaButton;
    public final D11TextView bottomMessageText;

    @Bindable
    protected OneToOneChatVM viewModel;

    protected ChatWindowLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarContainer, FrameLayout inputBarContainer, ChatWindowBinding chatWindowBinding,
            ConstraintLayout h2hBanner, ConstraintLayout h2hBannerBackground, ChatWindowInputBarBaseBinding emojiPicker,
            LinearLayout bottomAcceptanceView, ChatReactionOverlayView reactionOverlayView, D11TextView titleText,
            D11TextView opponentScoreText, D11TextView selfTeamNameText, D11TextView selfScoreText,
            D11TextView descriptionText, D11TextView ctaButton, D11TextView bottomMessageText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.inputBarContainer = inputBarContainer;
        this.chatWindowBinding = chatWindowBinding;
        this.h2hBanner = h2hBanner;
        this.h2hBannerBackground = h2hBannerBackground;
        this.emojiPicker = emojiPicker;
        this.bottomAcceptanceView = bottomAcceptanceView;
        this.reactionOverlayView = reactionOverlayView;
        this.titleText = titleText;
        this.opponentScoreText = opponentScoreText;
        this.selfTeamNameText = selfTeamNameText;
        this.selfScoreText = selfScoreText;
        this.descriptionText = descriptionText;
        this.ctaButton = ctaButton;
        this.bottomMessageText = bottomMessageText;
    }

    public abstract void setViewModel(OneToOneChatVM viewModel);
}
