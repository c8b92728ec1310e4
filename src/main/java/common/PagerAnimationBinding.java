package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

/**
 * Binding of pager_animation_layout (ui/pagerAnimation/Dream11PagerAnimationView), in the
 * generated shape: the Lottie view, the page selector and the background image app.LottiePagerAnimator
 * fades out (the view names it pageIndicator); variable
 * pagerAnimationVM (62) is the animation's model.
 */
public class PagerAnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ViewPager loginPageSelector;
    public final ImageView pageIndicator;
    protected PagerAnimationVM pagerAnimationVM;

    public PagerAnimationBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private PagerAnimationBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0);
        animationView = (LottieAnimationView) views[1];
        loginPageSelector = (ViewPager) views[2];
        pageIndicator = (ImageView) views[3];
        for (Object each : views) ((View) each).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static PagerAnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pager_animation_layout, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 62) return false;
        pagerAnimationVM = (PagerAnimationVM) value;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
