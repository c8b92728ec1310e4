package common;

import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test support (robolectric.properties): a preference edit's apply() writes as commit() does.
 * Robolectric's own apply() waits for QueuedWork, and its reset between tests clears QueuedWork's
 * finishers and writes one after the other without its lock, so an SDK thread caught in apply()
 * at that moment could wait for ever for a write that was dropped. commit() writes on the calling
 * thread, as Robolectric's apply() did, and registers no finisher.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl", isInAndroidSdk = false)
public class PreferenceApplyShadow {
    @RealObject SharedPreferences.Editor realObject;

    @Implementation
    protected void apply() {
        realObject.commit();
    }
}
