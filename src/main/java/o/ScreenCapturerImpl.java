/*
 * Captures the activity's root view as a bitmap and hands it to a ScreenCaptureCallback.
 */
package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

public class ScreenCapturerImpl implements ScreenCapturer {
    @Override
    public void capture(Activity activity, ScreenCaptureCallback callback) {
        View rootView = activity.getWindow().getDecorView()
            .findViewById(android.R.id.content).getRootView();

        // On API 26 and up, PixelCopy copies the window region covered by the root view, located
        // through getLocationInWindow, and the result arrives later on the main thread through
        // PixelCopyListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = Bitmap.createBitmap(
                rootView.getWidth(), 
                rootView.getHeight(),
                Bitmap.Config.ARGB_8888
            );

            int[] locations = new int[2];
            rootView.getLocationInWindow(locations);
            int x = locations[0];
            int y = locations[1];

            PixelCopy.request(
                activity.getWindow(), 
                new Rect(x, y, x + rootView.getWidth(), y + rootView.getHeight()),
                bitmap, 
                new PixelCopyListener(callback, bitmap),
                new Handler(Looper.getMainLooper())
            );
        } else {
            // Older versions render from the drawing cache, which must be enabled while the bitmap
            // is created; the callback then runs before capture returns.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            callback.onCaptured(bitmap);
        }
    }
}
