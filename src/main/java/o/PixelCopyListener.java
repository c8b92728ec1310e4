/*
 * Relays a PixelCopy result: the callback gets the filled bitmap when the copy reports SUCCESS and
 * null for any other result code, so callers need only a null check.
 */
package o;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenCaptureCallback callback;
    public final Bitmap bitmap;
    
    public PixelCopyListener(ScreenCaptureCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }
    
    @Override
    public void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            callback.onCaptured(bitmap);
        } else {
            callback.onCaptured(null);
        }
    }
}
