package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** What KeyboardDurationTracker creates its detector through (the first commit does not hold it): the one member it calls. */
public interface KeyboardDetectorProvider {
    KeyboardVisibilityDetector createDetector(Activity activity, KeyboardVisibilityDetector.KeyboardCallback callback);
}
