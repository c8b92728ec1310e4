package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of adapter_recommended_profile (a recommended profile's card, bound by
 * common/ProfileRecommendationBinding): the official-tick badge, the picture, the name, the score
 * line, the reason, and the item they show.
 */
public abstract class ProfileRecommendationBindingBase extends ViewDataBinding {
    public final ImageView avatarView;
    public final CircularImageView profileImage;
    public final D11TextView nameView;
    public final D11TextView subtitleView;
    public final D11TextView tv;
    protected ProfileRecommendationItemVM item;

    protected ProfileRecommendationBindingBase(DataBindingComponent component, View root, int localFieldCount,
                                               ImageView avatarView, CircularImageView profileImage,
                                               D11TextView nameView, D11TextView subtitleView, D11TextView tv) {
        super(component, root, localFieldCount);
        this.avatarView = avatarView;
        this.profileImage = profileImage;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.tv = tv;
    }

    public ProfileRecommendationItemVM getItem() {
        return item;
    }
}
