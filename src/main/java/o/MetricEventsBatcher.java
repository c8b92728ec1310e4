package o;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * In "ALL" metric mode, tracked events are sent in batches: once maxEvents are queued, or
 * maxWaitSeconds after the first event of a batch, whichever comes first.
 */
public class MetricEventsBatcher {
    public final int maxEvents;
    public final int maxWaitSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JSONArray queued = new JSONArray();
    private final Runnable flush = this::flush;

    public MetricEventsBatcher(int maxEvents, int maxWaitSeconds) {
        this.maxEvents = maxEvents;
        this.maxWaitSeconds = maxWaitSeconds;
    }

    public synchronized void add(JSONObject event) {
        queued.put(event);
        if (queued.length() >= maxEvents) {
            flush();
        } else if (queued.length() == 1) {
            handler.postDelayed(flush, maxWaitSeconds * 1000L);
        }
    }

    public synchronized void flush() {
        handler.removeCallbacks(flush);
        if (queued.length() == 0) return;
        JSONArray batch = queued;
        queued = new JSONArray();
        SdkRequests.sendEvents(batch);
    }
}
