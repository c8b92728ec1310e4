package core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the top-snackbar library's SnackbarManager (not served; Material's own copy is
 * package-private), the members com/alralin/ui/widgets/topsnackbar/TSnackbar calls: one snackbar
 * is shown at a time, the next waits; a shown one is dismissed after its duration (0 short = 1.5 s,
 * -1 long = 2.75 s, -2 indefinite, other values in ms) unless paused.
 */
public final class SnackbarManager {
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    private static final SnackbarManager INSTANCE = new SnackbarManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Record current;
    private Record next;

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public void show(int duration, Callback callback) {
        if (isCurrent(callback)) {
            current.duration = duration;
            handler.removeCallbacksAndMessages(current);
            scheduleTimeout(current);
            return;
        }
        next = new Record(duration, callback);
        if (current != null) {
            current.callback().dismiss(4);
        } else {
            showNext();
        }
    }

    public void dismiss(Callback callback, int event) {
        if (isCurrent(callback)) {
            current.callback().dismiss(event);
        } else if (next != null && next.callback() == callback) {
            next.callback().dismiss(event);
        }
    }

    public void onDismissed(Callback callback) {
        if (isCurrent(callback)) {
            handler.removeCallbacksAndMessages(current);
            current = null;
            if (next != null) showNext();
        }
    }

    public void onShown(Callback callback) {
        if (isCurrent(callback)) scheduleTimeout(current);
    }

    public void pauseTimeout(Callback callback) {
        if (isCurrent(callback)) handler.removeCallbacksAndMessages(current);
    }

    public void restoreTimeout(Callback callback) {
        if (isCurrent(callback)) scheduleTimeout(current);
    }

    public boolean isCurrent(Callback callback) {
        return current != null && current.callback() == callback;
    }

    private void showNext() {
        current = next;
        next = null;
        current.callback().show();
    }

    private void scheduleTimeout(final Record record) {
        if (record.duration == -2) return;
        long delay = record.duration > 0 ? record.duration : record.duration == -1 ? 2750L : 1500L;
        handler.removeCallbacksAndMessages(record);
        handler.postAtTime(() -> {
            if (current == record || next == record) record.callback().dismiss(2);
        }, record, android.os.SystemClock.uptimeMillis() + delay);
    }

    private static final class Record {
        final Callback callback;
        int duration;

        Record(int duration, Callback callback) {
            this.callback = callback;
            this.duration = duration;
        }

        Callback callback() {
            return callback;
        }
    }
}
