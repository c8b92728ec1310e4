/*
 * Declares reset and dispose, setters for visibility, activity, level and scale, and a
 * boolean-returning draw onto a Canvas.
 */
package app;

import android.graphics.Canvas;

public interface ViewCallbacks {
    void reset();
    void dispose();
    void setVisible(boolean isVisible);
    void setActive(boolean isActive);
    void setLevel(int level);
    void setScale(float scale);
    boolean drawOn(Canvas canvas);
}
