package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** What KeyboardDurationTracker creates its detector through: the one member it calls. */
public interface KeyboardDetectorProvider {
    KeyboardVisibilityDetector createDetector(Activity activity, KeyboardVisibilityDetector.KeyboardCallback callback);
}
