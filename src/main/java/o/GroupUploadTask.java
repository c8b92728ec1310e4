/*
 * Takes a JSON array of widget entries on a background thread, keeps those whose default step is
 * enabled or which have stories, and groups them by client element id. Each group becomes one
 * WidgetData row whose payload is the group's JSON array text, stamped with the current time. The
 * rows are passed to SdkConfig and its group upload callback on the main thread, and they also
 * replace every stored widget row in the database.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class GroupUploadTask extends AsyncTask {

    public final JSONArray values;

    public GroupUploadTask(JSONArray values) {
        this.values = values;
    }

    @Override
    public Object doInBackground(Object[] none) {
        return upload();
    }

    public interface Callback {
        void onResult(List<WidgetData> values);
    }

    public Void upload() {
        List<WidgetData> convertedValues = new ArrayList<>();
        Map<String, JSONArray> elementGroups = new HashMap<>();

        // An entry that fails to parse or read is logged and skipped, and the loop goes on with
        // the next one.
        for (int i = 0; i < values.length(); i++) {
            try {
                sdk.Widget groupDAO = new sdk.Widget(values.getJSONObject(i));

                /*
                 * include this entry only if its default step is active or its settings are enabled:
                 */
                if ((groupDAO.defaultStep != null && groupDAO.defaultStep.enabled) || groupDAO.storiesContent.hasStories) {
                    /* entries are grouped by their client element id: */
                    if (!elementGroups.containsKey(groupDAO.clientElementId)) {
                        elementGroups.put(groupDAO.clientElementId, new JSONArray());
                    }
                    elementGroups.get(groupDAO.clientElementId).put(values.getJSONObject(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // For example, three entries with element ids a, a and b give two rows: a holding a
            // two-item array and b holding a one-item array.
            for (String elementId : elementGroups.keySet()) {
                WidgetData value = new WidgetData();
                value.clientElementId = elementId;
                value.widgetData = elementGroups.get(elementId).toString();
                value.lastUpdated = System.currentTimeMillis();

                convertedValues.add(value);
            }

            // The posted block runs later on the main looper, so it may run before or after the
            // database rows below are replaced.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    SdkConfig.getInstance().updateWidgetData(convertedValues);

                    if (SdkConfig.getInstance().getGroupUpload() != null) {
                        SdkConfig.getInstance().getGroupUpload().onResult(convertedValues);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            WidgetDataAccess dao = SdkConfig.getInstance().getDatabase().widgetDataDao();
            WidgetData[] rows = convertedValues.toArray(new WidgetData[convertedValues.size()]);

            // Deleting before inserting leaves the table holding only the rows from this upload.
            dao.deleteAll();
            internal.SdkLog.trace();
            dao.insertAll(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Does on the calling thread what the posted block in upload does, without touching the
     * database.
     */
    public static void saveAll(List<WidgetData> values) {
        try {
            SdkConfig.getInstance().updateWidgetData(values);

            if (SdkConfig.getInstance().getGroupUpload() != null) {
                SdkConfig.getInstance().getGroupUpload().onResult(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
