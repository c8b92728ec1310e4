package internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import o.NameValuePair;
import o.SdkConfig;

/**
 * Watches user attributes that a widget's texts show: every few seconds it reads their stored
 * values and hands them (name to value) to the listener.
 */
public class Poller implements Runnable {
    public static final long INTERVAL_SECONDS = 5;
    static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public interface Listener {
        void onData(Map<String, String> data);
    }

    public final List<String> keys;
    public final Listener listener;
    private volatile ScheduledFuture<?> future;

    public Poller(List<String> keys, Listener listener) {
        this.keys = keys;
        this.listener = listener;
    }

    /** A poller already running is left as it is. */
    public static void start(Poller poller) {
        if (poller.future == null) {
            poller.future = executor.scheduleWithFixedDelay(poller, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void stop() {
        ScheduledFuture<?> f = future;
        if (f != null) {
            f.cancel(false);
            future = null;
        }
    }

    @Override
    public void run() {
        if (SdkConfig.getInstance().getDatabase() == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (NameValuePair attribute : SdkConfig.getInstance().getDatabase().attributeDao().findAll(keys)) {
            if (attribute.value != null) {
                data.put(attribute.name, attribute.value);
            }
        }
        listener.onData(data);
    }
}
