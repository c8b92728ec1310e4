package app;

import android.graphics.drawable.Drawable;

/** A view overlay that drawables are added to and removed from (app/ViewOverlayDrawables). */
public interface OverlayDrawables {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
