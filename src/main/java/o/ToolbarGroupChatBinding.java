package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of toolbar_group_chat (the group chat window's toolbar: back, cover picture, group
 * name and participant count, leaderboard menu, menu and minimize buttons); GroupChatWindowBinding
 * is the generated implementation. The field names are those the implementation uses.
 */
public abstract class ToolbarGroupChatBinding extends ViewDataBinding {
    /** The participant count. */
    public final D11TextView InstrumentAction;
    /** The group's cover picture. */
    public final CircularImageView $values;
    /** The back button. */
    public final ImageView valueOf;
    /** The group-leaderboard menu button. */
    public final ImageView Instrument;
    /** The menu button. */
    public final ImageView values;
    /** The minimize button. */
    public final ImageView HaptikSDK$a;
    /** The group's name. */
    public final D11TextView ah$a;

    /** The window's view model. */
    @Bindable
    protected GroupChatVM ag$a;

    protected ToolbarGroupChatBinding(Object bindingComponent, View root, int localFieldCount,
            D11TextView participants, CircularImageView cover, ImageView back, ImageView glMenu, ImageView menu,
            ImageView minimize, D11TextView groupName) {
        super(bindingComponent, root, localFieldCount);
        this.InstrumentAction = participants;
        this.$values = cover;
        this.valueOf = back;
        this.Instrument = glMenu;
        this.values = menu;
        this.HaptikSDK$a = minimize;
        this.ah$a = groupName;
    }

    /** Sets the window's view model. */
    public abstract void valueOf(GroupChatVM vm);
}
