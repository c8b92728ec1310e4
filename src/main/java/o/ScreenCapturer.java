package o;

import android.app.Activity;

/**
 * Takes a picture of an activity's window and hands it to the callback (ScreenCapturerImpl).
 */
public interface ScreenCapturer {
    void capture(Activity activity, ScreenCaptureCallback callback);
}
