// Stand-in for Firebase Crashlytics' log (Crashlytics is not served), under the name the tree's
// o/HttpGetRequest calls: valueOf() is the shared logger, Instrument(text) a verbose line in the
// Android log. Only the members HttpGetRequest calls.
package o;

import android.util.Log;

public final class ShortcutInfoChangeListener {
    private static final ShortcutInfoChangeListener SHARED = new ShortcutInfoChangeListener();

    private ShortcutInfoChangeListener() {
    }

    public static ShortcutInfoChangeListener valueOf() {
        return SHARED;
    }

    public void Instrument(String text) {
        Log.v("Crashlytics", text);
    }
}
