/*
 * Declares an activity-result hook, plus a nested factory that returns a fresh CallbackManagerImpl
 * on every create call.
 */
package o;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

public interface FacebookCallbackManager {

    public static final class valueOf {
        public static final CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }

    boolean onActivityResult(int i, int i2, Intent intent);
}
