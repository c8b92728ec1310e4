/*
 * Wraps a float ValueAnimator whose value runs from 0 to 1, or from 1 to 0 when built reversed,
 * and configures it through chained setters that each return the builder. Progress listeners are
 * attached to the animator at once. The end listener is only stored until build wires it up, so
 * setOnAnimationEnd must come before build for the end callback to fire.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Builder around ValueAnimator that animates from 0 to 1 (or from 1 to 0 when reversed).
 * <p>
 * Set durations and other parameters then call build method to get the animation instance.
 */
public class AnimatorBuilder {

    /**
     * Created in the constructor and returned as-is by build, so setters called after build still
     * change this same animator.
     */
    public final ValueAnimator animator;

    public AnimationEndListener endListener;

    public AnimatorBuilder() {
        this(false);
    }

    /**
     * With reversed true, a progress listener sees values falling from 1 toward 0.
     */
    public AnimatorBuilder(boolean reversed) {
        if (reversed) {
            animator = ValueAnimator.ofFloat(1, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, 1);
        }
    }

    public AnimatorBuilder setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public AnimatorBuilder setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public AnimatorBuilder setRepeatCount(int count) {
        animator.setRepeatCount(count);
        return this;
    }

    public AnimatorBuilder addProgressListener(ProgressListener listener) {
        animator.addUpdateListener(new ProgressUpdateListener(listener));
        return this;
    }

    public AnimatorBuilder setOnAnimationEnd(AnimationEndListener listener) {
        this.endListener = listener;
        return this;
    }

    /**
     * Each call adds another end listener, so building twice makes one animation end notify twice.
     * The adapter reads endListener when the animation ends, so it calls whatever listener is
     * stored at that moment.
     */
    public ValueAnimator build() {
        if (endListener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endListener.onAnimationEnd();
                }
            });
        }

        return animator;
    }

    @FunctionalInterface
    public interface ProgressListener {
        void onProgress(float value);
    }

    @FunctionalInterface
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
