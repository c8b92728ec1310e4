package o;

import android.animation.ValueAnimator;

/**
 * Forwards the animated float values of a value animator
 * to a progress listener.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorBuilder.ProgressListener progressListener;

    public ProgressUpdateListener(AnimatorBuilder.ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast relies on the animator having been built with ofFloat, as AnimatorBuilder does.
        float value = (float) animation.getAnimatedValue();

        progressListener.onProgress(value);
    }
}
