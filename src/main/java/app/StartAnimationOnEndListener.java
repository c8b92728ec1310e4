/*
 * Chains animations: when the animation being listened to ends, it starts the stored fade on the
 * stored view. Start and repeat events do nothing.
 */
package app;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class StartAnimationOnEndListener implements Animation.AnimationListener {
    public final View $viewToRemove;
    public final Animation $animation;

    public StartAnimationOnEndListener(View view, AlphaAnimation fade) {
        this.$viewToRemove = view;
        this.$animation = fade;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The Animation argument is not used. The view and the fade come from the constructor, so
        // this listener always starts the same pair.
        View view = this.$viewToRemove;
        Animation fade = this.$animation;
        view.startAnimation(fade);
    }
}
