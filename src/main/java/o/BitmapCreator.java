/*
 * Declares a single method that returns a Bitmap of the given width, height and config.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapCreator {
    Bitmap createNakedBitmap(int width, int height, Bitmap.Config config);
}
