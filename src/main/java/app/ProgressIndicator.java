package app;

import android.graphics.drawable.Drawable;

/**
 * Extends Indicator with setting and showing a drawable, starting, stopping and resetting
 * animation, and setting progress with a flag.
 */
public interface ProgressIndicator extends Indicator {
    void setDrawable(Drawable drawable);

    void showDrawable(Drawable drawable, float value, boolean enabled);

    void resetAnimation();

    void startAnimation();

    void stopAnimation();

    void setProgress(float value, boolean enabled);
}
