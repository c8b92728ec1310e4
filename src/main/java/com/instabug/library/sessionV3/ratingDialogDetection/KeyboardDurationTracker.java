package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Accumulates keyboard visibility duration during a rating dialog.
 *
 * The tracker attaches a {@link KeyboardVisibilityDetector} to the activity hosting the dialog
 * and listens for open/close transitions to measure visible time in microseconds between in
 * open and close event states.
 */
public final class KeyboardDurationTracker implements KeyboardDurationDetector, KeyboardVisibilityDetector.KeyboardCallback {

    private WeakReference<KeyboardVisibilityDetector> detectorRef;
    private Long keyboardStartMicros;
    private long keyboardDurationMicros;
    private final KeyboardDetectorProvider detectorProvider;

    public KeyboardDurationTracker(KeyboardDetectorProvider keyboardEventListenerProvider) {
        detectorProvider = keyboardEventListenerProvider;
    }

    @Override
    public void attachToActivity(Activity activity) {
        // Creates a detector only when none is alive. The decor view's listener references the
        // detector, which keeps this weak reference valid while it is attached.
        WeakReference<KeyboardVisibilityDetector> ref = detectorRef;
        if ((ref != null ? ref.get() : null) == null) {
            KeyboardVisibilityDetector detector = detectorProvider.createDetector(activity, this);
            detectorRef = new WeakReference<>(detector);
        }
    }

    @Override
    public Long getDuration() {
        // Return null when no keyboard was seen during the dialog.
        Long duration = keyboardDurationMicros;
        // Zero means no completed open-close pair. For example, open at 1,000,000 and close at
        // 1,750,000 returns 750,000.
        return duration > 0L ? duration : null;
    }

    @Override
    public void reset() {
        // Detach any registered insets listener.
        WeakReference<KeyboardVisibilityDetector> ref = detectorRef;
        if (ref != null) {
            KeyboardVisibilityDetector detector = ref.get();
            if (detector != null) {
                detector.detachListener();
            }
        }
        detectorRef = null;
        // A keyboard still open at reset is never added.
        keyboardStartMicros = null;
        keyboardDurationMicros = 0L;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, long timestampMicros) {
        // A second open before a close restarts the interval from the later timestamp.
        if (visible) {
            keyboardStartMicros = timestampMicros;
        } else {
            accumulateDuration(timestampMicros);
        }
    }

    private void accumulateDuration(long timestampMicros) {
        Long startMicros = this.keyboardStartMicros;
        // A close with no recorded open, or with a zero start, adds nothing.
        if (startMicros != null && startMicros > 0L) {
            keyboardDurationMicros += timestampMicros - startMicros;
            keyboardStartMicros = null;
        }
    }
}
