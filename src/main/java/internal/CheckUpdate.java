package internal;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;

import o.SdkConfig;
import o.WidgetData;

import sdk.Widget;

/**
 * Looks up the inline widget configured for one element id: the widget data kept from the last
 * init (in memory, else in the local store), first entry for that element. The callback runs on
 * the pool thread, with null when there is none.
 */
public class CheckUpdate extends AsyncTask<Void, Void, Void> {
    public interface Callback {
        void onStep(Widget step);
    }

    public final Context context;
    public final String elementId;
    public final Callback callback;

    public CheckUpdate(Context context, String elementId, Callback callback) {
        this.context = context;
        this.elementId = elementId;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        callback.onStep(find());
        return null;
    }

    public Widget find() {
        SdkConfig config = SdkConfig.getInstance();
        WidgetData data = config.widgetData.get(elementId);
        if (data == null && config.getDatabase() != null) {
            data = config.getDatabase().widgetDataDao().findByClientElementId(elementId);
        }
        if (data == null || data.widgetData == null) {
            return null;
        }
        try {
            JSONArray widgets = new JSONArray(data.widgetData);
            for (int i = 0; i < widgets.length(); i++) {
                Widget widget = new Widget(widgets.getJSONObject(i));
                if (elementId.equals(widget.clientElementId)) {
                    return widget;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
