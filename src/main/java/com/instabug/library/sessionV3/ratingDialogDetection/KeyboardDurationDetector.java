package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** What KeyboardDurationTracker implements and RatingDialogDetector calls: the three members they use. */
public interface KeyboardDurationDetector {
    void attachToActivity(Activity activity);

    Long getDuration();

    void reset();
}
