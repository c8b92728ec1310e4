package o;

import android.os.AsyncTask;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

/**
 * Handles /sdk/init's answer off the main thread: keeps it in the init_data table (the next init
 * sends it back as oldResponseBody), then, on the main thread, marks the SDK initialized and hands
 * the config (the answer's "data", or the whole answer) to the callback.
 */
public class InitResponseTask extends AsyncTask<Void, Void, Void> {
    public final String oldResponse;
    public final JSONObject response;
    public final JsonCallback callback;

    public InitResponseTask(String oldResponse, JSONObject response, JsonCallback callback) {
        this.oldResponse = oldResponse;
        this.response = response;
        this.callback = callback;
    }

    /** The last init answer kept, or null when there is none (or no local store). */
    public static String getSavedResponse() {
        UserDatabase db = SdkConfig.getInstance().getDatabase();
        return db == null ? null : db.initDataDao().getLatest();
    }

    @Override
    protected Void doInBackground(Void... none) {
        UserDatabase db = SdkConfig.getInstance().getDatabase();
        if (db != null) {
            db.initDataDao().replace(response.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void none) {
        SdkConfig.getInstance().setInitialized(true);
        callback.onResult(response.optJSONObject("data") != null ? response.optJSONObject("data") : response);
    }
}
