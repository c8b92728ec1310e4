/*
 * Animation listener that chains a second animation: when the watched animation ends, the stored
 * alpha animation starts on the stored view.
 */
package o;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class StartAnimationOnEnd implements Animation.AnimationListener {
    public final View view;
    public final Animation nextAnimation;

    public StartAnimationOnEnd(View view, AlphaAnimation alphaAnimation) {
        this.view = view;
        this.nextAnimation = alphaAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.view.startAnimation(this.nextAnimation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
