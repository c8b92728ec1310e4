/*
 * AsyncTask that looks up attribute records for a list of names off the main thread and passes
 * them to the callback when the task completes. doInBackground calls loadItems and onPostExecute
 * calls deliverResult.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ListLoaderTask extends AsyncTask {
    public Callback callback;
    public List<String> items;

    public interface Callback {
        void onLoaded(List<NameValuePair> list);
    }

    public ListLoaderTask(List<String> list, Callback callback) {
        this.items = list;
        this.callback = callback;
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        return loadItems();
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        deliverResult((List) result);
    }

    public List<NameValuePair> loadItems() {
        List<String> list = this.items;
        // An empty or null input returns an empty list without touching the database.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        try {
            return SdkConfig.getInstance().getDatabase().attributeDao().findAll(this.items);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void deliverResult(List<NameValuePair> list) {
        super.onPostExecute(list);
        list.size();
        internal.SdkLog.trace();
        Callback callback = this.callback;
        // With no callback, the result is dropped.
        if (callback != null) {
            callback.onLoaded(list);
        }
    }
}
