/*
 * Watches the IME insets of an activity's decor view and reports each change in keyboard
 * visibility, with a microsecond timestamp, to one callback. The constructor installs the insets
 * listener right away. Each insets dispatch captures the time on the calling thread and posts the
 * visibility check as an ordered IO task. That task updates the stored flag and notifies the
 * callback only when visibility differs from the stored flag. detachListener removes the listener
 * from the decor view.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

/**
 * Detects soft keyboard (IME) visibility changes using WindowInsets.
 *
 * Design principles:
 * - Any visibility change (open or close) is treated as a state change
 * - Decisions are based solely on IME insets data
 */
public final class KeyboardVisibilityDetector {
    private static final long NANOS_TO_MICROS_DIVISOR = 1000L;
    private static final String KEYBOARD_LISTENER_TASK = "KeyboardListener";

    /**
     * Starts false, so an initial dispatch with the keyboard hidden reports nothing and the first
     * report is always an open.
     */
    private boolean keyboardVisible;
    private final WeakReference<Activity> activityRef;
    private final KeyboardCallback callback;
    private final View.OnApplyWindowInsetsListener insetsListener;

    public KeyboardVisibilityDetector(Activity activity, KeyboardCallback callback) {
        // The weak reference does not keep the activity reachable. Once the activity is collected,
        // attaching and detaching do nothing.
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        insetsListener = (view, insets) -> {
            // Taken before posting, so the time reflects when the insets arrived rather than when
            // the task runs. For example, 5000000000 nanoseconds becomes 5000000 microseconds.
            long timestampMicros = System.nanoTime() / NANOS_TO_MICROS_DIVISOR;

            PoolProvider.postOrderedIOTask(KEYBOARD_LISTENER_TASK, () -> {
                boolean isVisible = insets.isVisible(WindowInsets.Type.ime());
                if (isVisible != keyboardVisible) {
                    keyboardVisible = isVisible;
                    notifyVisibilityChanged(keyboardVisible, timestampMicros);
                }
            });

            // The insets are returned as received, not replaced.
            return insets;
        };
        attachListener();
    }

    private void attachListener() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(insetsListener);
                }
            }
        }
    }

    public void detachListener() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Setting null removes whatever listener the decor view holds at that moment.
                    decorView.setOnApplyWindowInsetsListener(null);
                }
            }
        }
    }

    private void notifyVisibilityChanged(boolean visible, long timestampMicros) {
        callback.onKeyboardVisibilityChanged(visible, timestampMicros);
    }

    public interface KeyboardCallback {
        void onKeyboardVisibilityChanged(boolean visible, long timestampMicros);
    }
}
