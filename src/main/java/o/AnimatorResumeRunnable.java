package o;

import android.animation.Animator;

/**
 * Resumes the animator that PauseOnRepeatListener paused at a repeat.
 */
public final class AnimatorResumeRunnable implements Runnable {
    private final Animator animator;

    public AnimatorResumeRunnable(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        this.animator.resume();
    }
}
