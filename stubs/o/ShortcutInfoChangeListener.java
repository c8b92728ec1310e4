// Stand-in for Firebase Crashlytics' log (its internal.Logger; Crashlytics is not served), under
// the name the tree's o/HttpGetRequest calls: valueOf() is the SDK's shared logger (getLogger()),
// Instrument(text) its verbose line, written to the Android log under the SDK's tag
// "FirebaseCrashlytics" only when that tag is loggable at VERBOSE. Only the members HttpGetRequest calls.
package o;

import android.util.Log;

public final class ShortcutInfoChangeListener {
    private static final ShortcutInfoChangeListener DEFAULT = new ShortcutInfoChangeListener("FirebaseCrashlytics");

    private final String tag;

    private ShortcutInfoChangeListener(String tag) {
        this.tag = tag;
    }

    public static ShortcutInfoChangeListener valueOf() {
        return DEFAULT;
    }

    public void Instrument(String text) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, text, null);
        }
    }
}
