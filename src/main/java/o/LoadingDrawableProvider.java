/*
 * Supplies a Drawable for an int argument; implementations define its meaning.
 */
package o;

import android.graphics.drawable.Drawable;

public interface LoadingDrawableProvider {
    Drawable getLoadingDrawable(int i);
}
