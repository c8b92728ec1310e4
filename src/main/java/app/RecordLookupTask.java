package app;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Looks up stored records by key on a background thread and gives the listener the first usable
 * EventRecord, or null.
 */
public class RecordLookupTask extends AsyncTask {
    public final String key;
    public final Listener listener;

    public RecordLookupTask(Context context, String key, Listener listener) {
        this.key = key;
        this.listener = listener;
        // Storage is set up at construction, so it is ready before doInBackground runs.
        StorageManager.getInstance().init(context);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadRecords();
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((EventRecord) result);
    }

    public EventRecord loadRecords() {
        try {
            StoredRecord storedRecord = StorageManager.getInstance().getDatabase().getRecordDao().findByKey(this.key);
            if (storedRecord == null) {
                return null;
            }
            JSONArray jsonArray = new JSONArray(storedRecord.json);
            for (int i = 0; i < jsonArray.length(); i++) {
                EventRecord eventRecord = new EventRecord(jsonArray.getJSONObject(i));
                Trigger trigger = eventRecord.trigger;
                // Precedence is (trigger enabled) OR (variants enabled). A record with a null
                // trigger is still considered when its variants are enabled.
                if (trigger != null && trigger.enabled || eventRecord.variants.enabled) {
                    // Records stored longer than their time-to-live are skipped
                    long currentTimeMillis = System.currentTimeMillis() - storedRecord.savedAt.longValue();
                    // Age is taken from the save time of the whole stored entry. For example,
                    // saved 10,000 ms ago with a ttl of 5,000 ms means skipped.
                    if (currentTimeMillis > eventRecord.ttlMillis.longValue()) {
                        LogHelper.trace();
                    } else {
                        LogHelper.trace();
                        if (ConditionEvaluator.matches(eventRecord.condition)) {
                            if (eventRecord.variants.enabled) {
                                ArrayList arrayList = new ArrayList();
                                for (Variant next : eventRecord.variants.items) {
                                    if (ConditionEvaluator.matches(next.condition)) {
                                        arrayList.add(next);
                                    }
                                }
                                // Variants whose condition fails are removed in place. If none
                                // remain, the next record is tried.
                                eventRecord.variants.items.clear();
                                eventRecord.variants.items.addAll(arrayList);
                                if (eventRecord.variants.items.size() == 0) {
                                    continue;
                                }
                            }
                            return eventRecord;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or database failure ends the search with null, just as when nothing
            // matches.
            e.printStackTrace();
        }
        return null;
    }

    public void deliverResult(EventRecord eventRecord) {
        super.onPostExecute(eventRecord);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onResult(eventRecord);
        }
    }

    public interface Listener {
        void onResult(EventRecord eventRecord);
    }
}
