/*
 * Builds a new KeyboardVisibilityDetector for the given activity and callback, which attaches its
 * insets listener to the activity's decor view as soon as it is constructed.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Default provider that wires {@link KeyboardVisibilityDetector} for runtime use.
 */
public final class KeyboardDetectorFactory implements KeyboardDetectorProvider {
    @Override
    public KeyboardVisibilityDetector createDetector(
            Activity activity,
            KeyboardVisibilityDetector.KeyboardCallback keyboardCallback) {
        return new KeyboardVisibilityDetector(activity, keyboardCallback);
    }
}
