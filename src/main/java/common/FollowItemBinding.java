/*
 * Abstract data-binding base holding typed references to a follow-request row's views: an avatar,
 * a container, two icons and three text views, plus a bindable RequestCenterItemVM. It only stores
 * the views its subclass passes in and has no binding logic of its own.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class FollowItemBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    public final FrameLayout container;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView badgeText;
    @Bindable
    protected RequestCenterItemVM viewModel;

    /**
     * i goes to ViewDataBinding unchanged, and the seven views are assigned by position, so the
     * two ImageViews or the three D11TextViews can be swapped silently if passed out of order.
     */
    protected FollowItemBinding(Object obj, View view, int i, CircularImageView circularImageView, FrameLayout frameLayout, ImageView imageView, ImageView img, D11TextView d11textview, D11TextView d11textview1, D11TextView d11textview2) {
        super(obj, view, i);
        this.avatarImage = circularImageView;
        this.container = frameLayout;
        this.iconView = imageView;
        this.closeIcon = img;
        this.titleText = d11textview;
        this.subtitleText = d11textview1;
        this.badgeText = d11textview2;
    }
}
