package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.Database.UserDatabase;

/**
 * Reads the user's stored attributes with the given keys (the cohorts' keys) off the main thread
 * and hands them to the callback; with no local store, or no keys, the callback gets none.
 */
public class AttributeLookupTask extends AsyncTask<Void, Void, Void> {
    public interface Callback {
        void onResult(List<NameValuePair> attributes);
    }

    public final List<String> keys;
    public final Callback callback;

    public AttributeLookupTask(List<String> keys, Callback callback) {
        this.keys = keys;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... none) {
        UserDatabase db = SdkConfig.getInstance().getDatabase();
        List<NameValuePair> found = db == null || keys.isEmpty() ? new ArrayList<>() : db.attributeDao().findAll(keys);
        callback.onResult(found);
        return null;
    }
}
