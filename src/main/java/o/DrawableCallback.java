/*
 * Two-method listener given a drawable when one is set or cleared.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableSet(Drawable drawable);

    void onDrawableCleared(Drawable errorDrawable);

}
