/*
 * Starts an IdentifyTask for the given JSON profile on AsyncTask's shared thread pool and returns
 * at once, so tasks may run in parallel.
 */
package o;

import android.os.AsyncTask;

import org.json.JSONObject;

public class ProfileExecutor {
    public static void execute(JSONObject profileObject) {
        new analytics.IdentifyTask(profileObject)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
