/*
 * Looks up a stored widget record by key on an AsyncTask background thread and hands the first
 * usable Widget, or null, to a Listener when done. The constructor initialises the SDK database
 * that loadRecords later queries; doInBackground calls loadRecords and onPostExecute passes its
 * result to deliverResult. An element is usable when it is enabled or has stories, is within its
 * time-to-live, passes its user filters and, if it has stories, keeps at least one story after
 * filtering.
 */
package app;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import o.ConditionEvaluatorTask;
import o.FlowContext;
import o.SdkConfig;
import o.WidgetData;
import o.Story;

import sdk.Widget;

public class RecordLookupTask extends AsyncTask {
    public final String key;
    public final Listener listener;

    public RecordLookupTask(Context context, String key, Listener listener) {
        this.key = key;
        this.listener = listener;
        // The database is initialised on the constructing thread, so it exists before
        // doInBackground queries it.
        SdkConfig.getInstance().initDatabase(context);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadRecords();
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((Widget) result);
    }

    public Widget loadRecords() {
        try {
            WidgetData storedRecord = SdkConfig.getInstance().getDatabase().widgetDataDao().findByClientElementId(this.key);
            if (storedRecord == null) {
                // A missing row for the key yields null, which is still delivered to the listener.
                return null;
            }
            // The stored text is a JSON array; elements are parsed into Widget and checked in
            // order, and the first one that passes is returned.
            JSONArray jsonArray = new JSONArray(storedRecord.widgetData);
            for (int i = 0; i < jsonArray.length(); i++) {
                Widget eventRecord = new Widget(jsonArray.getJSONObject(i));
                FlowContext trigger = eventRecord.defaultStep;
                // && binds tighter than ||, so this reads as (trigger non-null and enabled) or the
                // record has stories.
                if (trigger != null && trigger.enabled || eventRecord.storiesContent.hasStories) {
                    // Records stored longer than their time-to-live are skipped
                    long currentTimeMillis = System.currentTimeMillis() - storedRecord.lastUpdated.longValue();
                    if (currentTimeMillis > eventRecord.ttl.longValue()) {
                        internal.SdkLog.trace();
                    } else {
                        internal.SdkLog.trace();
                        if (ConditionEvaluatorTask.evaluate(eventRecord.userFilters)) {
                            if (eventRecord.storiesContent.hasStories) {
                                ArrayList arrayList = new ArrayList();
                                for (Story next : eventRecord.storiesContent.stories) {
                                    if (ConditionEvaluatorTask.evaluate(next.userFilters)) {
                                        arrayList.add(next);
                                    }
                                }
                                // The story list is replaced in place by the stories passing their
                                // filters, so a returned Widget holds only matching stories.
                                eventRecord.storiesContent.stories.clear();
                                eventRecord.storiesContent.stories.addAll(arrayList);
                                if (eventRecord.storiesContent.stories.size() == 0) {
                                    // A story widget with no matching story left is skipped and
                                    // the search moves to the next element.
                                    continue;
                                }
                            }
                            return eventRecord;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any database or JSON exception ends the search, and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    public void deliverResult(Widget eventRecord) {
        // AsyncTask's own onPostExecute runs before the listener; with a null listener the result
        // is dropped.
        super.onPostExecute(eventRecord);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onResult(eventRecord);
        }
    }

    public interface Listener {
        void onResult(Widget eventRecord);
    }
}
