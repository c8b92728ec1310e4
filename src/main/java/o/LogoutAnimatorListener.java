/*
 * Animator callback that acts only on cancellation, restoring state on the x1 it was built with;
 * start, end and repeat do nothing.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.fentavio.storyly.storylypresenter.storylylayer.x1;

public final class LogoutAnimatorListener implements Animator.AnimatorListener {
    public final x1 view;

    public LogoutAnimatorListener(x1 layerView) {
        this.view = layerView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AnimatorSet animatorSet = this.view.getSignupData;
        if (animatorSet != null) {
            // Drops every listener on that set, including this one if it is registered there, so
            // no further callbacks arrive from it.
            animatorSet.removeAllListeners();
        }
        this.view.ak$a = true;
        // Re-enables the two objects returned by x1's static accessors.
        x1.InstrumentAction(this.view).setEnabled(true);
        x1.valueOf(this.view).setEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
