package common;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Support extension of [Canvas] with a constructor that takes a [bitmap] to draw onto.
 */
public final class BitmapCanvas extends Canvas {
    /**
     * Construct a Canvas that can draw into the specified [bitmap].
     */

    public BitmapCanvas(Bitmap bitmap) {
        // Java requires super() to come first, so the check runs only after Canvas has received
        // the bitmap.
        super(bitmap);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }
}
