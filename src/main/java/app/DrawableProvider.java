/*
 * Declares getting a Drawable and turning one Drawable into another.
 */
package app;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();

    Drawable wrapDrawable(Drawable drawable);
}
