/*
 * Pauses an ObjectAnimator at every repeat and posts an AnimatorResumeRunnable for it to the main
 * thread 400 ms later. The start, end and cancel callbacks do nothing. The pause acts on the
 * animator given to the constructor, not on the callback's argument.
 */
package o;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;

public final class PauseOnRepeatListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public PauseOnRepeatListener(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        this.animator.pause();
        new Handler(Looper.getMainLooper()).postDelayed(new AnimatorResumeRunnable(this.animator), 400L);
    }
}
