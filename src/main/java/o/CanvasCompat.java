/*
 * Saves a translucent layer over a rectangle, choosing the save overload by platform version.
 */
package o;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {

    public static int saveLayerAlpha(final Canvas canvas, final float left, final float top, final float right,
                                     final float bottom, final int alpha) {
        // Only API 22 and above use the flagless call; API 21 and lower pass ALL_SAVE_FLAG to the
        // deprecated overload.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            //noinspection deprecation
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
