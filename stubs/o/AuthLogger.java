// Stand-in for Login with Amazon's log (its MAPLog; the SDK is not served), under the name the
// tree's o/AmazonAuthCallback calls (and app/RegionSettings, whose AppLogger it is): a line to the
// Android log under the caller's tag.
package o;

import android.util.Log;

public final class AuthLogger {
    private AuthLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
