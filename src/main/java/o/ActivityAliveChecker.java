/*
 * Checks whether UI work may still target a fragment, context or activity by reducing each to an
 * Activity; a null input or a context that is not an Activity counts as alive.
 */
package o;

import android.app.Activity;
import android.content.Context;

public class ActivityAliveChecker {
    public static boolean isFragmentAlive(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        // A fragment that is not attached returns null here, which then counts as alive.
        return isActivityAlive(fragment.getActivity());
    }

    public static boolean isContextAlive(Context context) {
        if (context == null || !(context instanceof Activity)) {
            return true;
        }
        return isActivityAlive((Activity) context);
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return true;
        }
        // Alive only when the activity is neither destroyed nor finishing.
        return (activity.isDestroyed() || activity.isFinishing()) ? false : true;
    }
}
