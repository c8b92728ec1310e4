/*
 * Finds a DialogFragment by tag in the activity's support fragment manager, dismisses it if
 * present, and settles the promise. A null activity rejects with E_NO_ACTIVITY, and an exception
 * from the lookup, cast or dismiss rejects with that exception.
 */
package common;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;

public class DialogDismisser {
    public static void dismissDialog(FragmentActivity fragmentActivity, String tag, Promise promise) {
        if (fragmentActivity == null) {
            promise.reject("E_NO_ACTIVITY", "Tried to close a " + tag + " dialog while not attached to an Activity");
            return;
        }
        try {
            DialogFragment dialogFragment = (DialogFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
            boolean found = true;
            if (dialogFragment == null) {
                found = false;
            }
            if (found) {
                dialogFragment.dismiss();
            }
            // A missing fragment resolves false instead of rejecting, so callers can tell "nothing
            // to close" apart from a failure.
            promise.resolve(Boolean.valueOf(found));
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
