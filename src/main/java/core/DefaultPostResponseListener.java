package core;

import android.util.Log;

/** Logs failed answers; screens that react to answers set their own listener. */
public class DefaultPostResponseListener implements PostResponseListener {
    @Override
    public void onResponse(boolean success) {
        if (!success) {
            Log.w("PostResponse", "request failed");
        }
    }
}
