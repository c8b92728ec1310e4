package o;

import android.util.Log;

/** Logs errors under the name of the class that owns the logger. */
public class ClassLogger {
    private final String tag;

    public ClassLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void logError(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
