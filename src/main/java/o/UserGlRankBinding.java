/*
 * Base binding for a user rank row, holding final references to three icons and four text labels,
 * which the constructor assigns once from its arguments, plus a bindable UserGlRankVm slot.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class UserGlRankBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView rankIcon;
    public final ImageView trendIcon;
    public final ImageView arrowIcon;
    public final D11TextView pointsLabel;
    public final D11TextView nameLabel;
    public final D11TextView rankLabel;
    public final D11TextView statusLabel;
    /**
     * Bindable slot for the row's view model; this class declares no setter for it.
     */
    @androidx.databinding.Bindable
    protected UserGlRankVm mUserGlRankVm;

    protected UserGlRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView rankIcon, ImageView trendIcon, ImageView arrowIcon, D11TextView pointsLabel,
        D11TextView nameLabel, D11TextView rankLabel, D11TextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankIcon = rankIcon;
        this.trendIcon = trendIcon;
        this.arrowIcon = arrowIcon;
        this.pointsLabel = pointsLabel;
        this.nameLabel = nameLabel;
        this.rankLabel = rankLabel;
        this.statusLabel = statusLabel;
    }
}
