package common;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test support (robolectric.properties): a preference edit's apply() writes as commit() does.
 * Robolectric's own apply() waits for QueuedWork, and its reset between tests clears QueuedWork's
 * finishers and writes one after the other without its lock, so an SDK thread caught in apply()
 * at that moment could wait for ever for a write that was dropped. commit() writes on the calling
 * thread, as Robolectric's apply() did, and registers no finisher. Commits run one at a time: a
 * commit that overlaps another on the same file is handed to QueuedWork's thread, whose looper a
 * previous test's reset may have quit, and would then wait for ever too.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl", isInAndroidSdk = false)
public class PreferenceApplyShadow {
    private static final Object COMMITS = new Object();

    @RealObject SharedPreferences.Editor realObject;

    @Implementation
    protected void apply() {
        realObject.commit();
    }

    @Implementation
    protected boolean commit() {
        synchronized (COMMITS) {
            return reflector(EditorReflector.class, realObject).commit();
        }
    }

    @ForType(className = "android.app.SharedPreferencesImpl$EditorImpl")
    interface EditorReflector {
        @Direct
        boolean commit();
    }
}
