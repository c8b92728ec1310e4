/*
 * Adapts a View's ViewOverlay to OverlayDrawables, passing each drawable added or removed straight
 * to that overlay.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayDrawables implements OverlayDrawables {
    private final ViewOverlay overlay;

    ViewOverlayDrawables(View view) {
        // The overlay is fetched once, so every later call acts on that same overlay object.
        overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
