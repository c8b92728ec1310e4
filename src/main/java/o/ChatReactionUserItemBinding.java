/*
 * Data-binding base for a chat reaction user row. It holds the inflated avatar, two buttons, an
 * icon, and name and time text views, plus a bindable view model that a subclass binds into them.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionUserItemBinding extends ViewDataBinding
{
    public final CircularImageView avatar;
    public final D11Button primaryButton;
    public final D11Button secondaryButton;
    public final ImageView icon;
    public final D11TextView nameText;
    public final D11TextView timeText;
    @Bindable
    protected ChatReactionUserItemVM viewModel;
    
    /**
     * The binding component, root view and observer count go straight to ViewDataBinding; the view
     * references are stored once and the fields are final.
     */
    protected ChatReactionUserItemBinding(final Object o, final View view, final int n, final CircularImageView avatar, final D11Button primaryButton, final D11Button secondaryButton, final ImageView icon, final D11TextView nameText, final D11TextView timeText) {
        super(o, view, n);
        this.avatar = avatar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
