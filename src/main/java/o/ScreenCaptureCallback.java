package o;

import android.graphics.Bitmap;

/**
 * Receives a screen capture: the bitmap, or null when the copy failed (PixelCopyListener).
 */
public interface ScreenCaptureCallback {
    void onCaptured(Bitmap bitmap);
}
