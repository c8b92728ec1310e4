package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

/**
 * Binding base of layout_group_leaderboard (the group chat's leaderboard band: its rank list,
 * entry-point band and tour icon); GroupLeaderboardBindingImpl is the generated implementation.
 */
public abstract class GroupLeaderboardBinding extends ViewDataBinding {
    public final View entryPointBand;
    public final ConstraintLayout leaderboardContainer;
    public final DreamRecyclerView tourButton;
    public final ImageView tourIcon;

    @Bindable
    protected GroupLeaderboardVM mVm;

    protected GroupLeaderboardBinding(Object bindingComponent, View root, int localFieldCount, View entryPointBand,
            ConstraintLayout leaderboardContainer, DreamRecyclerView tourButton, ImageView tourIcon) {
        super(bindingComponent, root, localFieldCount);
        this.entryPointBand = entryPointBand;
        this.leaderboardContainer = leaderboardContainer;
        this.tourButton = tourButton;
        this.tourIcon = tourIcon;
    }

    public abstract void setVm(GroupLeaderboardVM vm);
}
