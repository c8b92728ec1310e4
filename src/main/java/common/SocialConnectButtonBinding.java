package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

import o.SocialConnectVM;

/**
 * Binding base of component_follow_button (FollowUnFollowComponent): the follow button and the
 * button's view model (variable 11). SocialConnectButtonBindingImpl is the generated implementation.
 */
public abstract class SocialConnectButtonBinding extends ViewDataBinding {
    public final D11TextView connectButton;
    @Bindable
    protected SocialConnectVM item;

    protected SocialConnectButtonBinding(Object bindingComponent, View root, int localFieldCount, D11TextView connectButton) {
        super(bindingComponent, root, localFieldCount);
        this.connectButton = connectButton;
    }

    public SocialConnectVM getItem() {
        return item;
    }

    public abstract void setItem(SocialConnectVM item);
}
