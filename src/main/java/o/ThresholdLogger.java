/*
 * Logger that writes to Android Log only when it is enabled and the level is at least the
 * threshold of 2, unless the caller forces output.
 */
package o;

import android.util.Log;

public class ThresholdLogger implements Logger {
    private boolean enabled = false;
    private int threshold = 2;

    public boolean isLoggable(int logLevel) {
        // For example, when enabled, level 4 passes because 2 <= 4, and Log.VERBOSE (2) is the
        // lowest level admitted.
        return this.threshold <= logLevel && this.enabled;
    }

    public void info() {
        isLoggable(4);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Unboxing throws NullPointerException for a null argument.
        this.enabled = enabled.booleanValue();
    }

    @Override
    public void log(int logLevel, String tag, String message) {
        log(logLevel, tag, message, false);
    }

    public void log(int logLevel, String tag, String message, boolean force) {
        if (force || isLoggable(logLevel)) {
            Log.println(logLevel, tag, message);
        }
    }

    @Override
    public void info(String tag, String message) {
        info();
    }

    @Override
    public void error() {
        isLoggable(6);
    }
}
