/*
 * Holds typed references to the views of a one-to-one chat layout on top of ViewDataBinding, plus
 * the bound OneToOneChatVM. The class is abstract, so instances come from a subclass. The
 * constructor only stores the references it is given and looks up no views itself.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;
import internal.ChatWindowInputBarBaseBinding;

public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final D11TextView actionText;
    public final LinearLayout containerLayout;
    public final ChatWindowInputBarBaseBinding emojiPicker;
    public final FrameLayout overlayContainer;
    public final ChatWindowBinding inputView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    public final LinearLayout footerLayout;
    public final D11TextView counterText;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView nameText;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView timeText;
    public final D11TextView statusText;
    @Bindable
    protected OneToOneChatVM viewModel;

    /**
     * Parameters arrive in a different order from the field declarations; the assignments below
     * map each one to its field, so the first D11TextView becomes titleText and the last becomes
     * counterText. Reordering parameters means changing these assignments to match.
     */
    protected OneToOneChatBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, ChatWindowBinding inputBarView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, ChatWindowInputBarBaseBinding emojiPickerView, LinearLayout linearLayout2, ChatReactionOverlayView chatReactionOverlayView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, D11TextView d11TextView7) {
        // obj, view and i go straight to ViewDataBinding.
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.overlayContainer = frameLayout;
        this.inputView = inputBarView;
        this.constraintContainer = constraintLayout;
        this.rootConstraint = constraintLayout2;
        this.emojiPicker = emojiPickerView;
        this.footerLayout = linearLayout2;
        this.reactionOverlay = chatReactionOverlayView;
        this.titleText = d11TextView;
        this.subtitleText = d11TextView2;
        this.timeText = d11TextView3;
        this.statusText = d11TextView4;
        this.nameText = d11TextView5;
        this.actionText = d11TextView6;
        this.counterText = d11TextView7;
    }

}
