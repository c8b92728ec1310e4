package o;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts Plotline for a user: opens the local store and runs the config fetch (sdk.ConfigFetchTask),
 * which registers with /sdk/init (SdkRequests.initialize) and applies the answer, then replays the
 * events buffered before.
 */
public final class SdkInitializer {
    public static final String SDK_VERSION = "android";
    static String appVersion = "";

    private SdkInitializer() {}

    public static String appVersion() {
        return appVersion;
    }

    /** An event tracked before init finished. */
    public static final class BufferedEvent {
        public final String name;
        public final JSONObject properties;

        public BufferedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }

        public void process() {
            EventTracker.trackEvent(name, properties, null);
        }
    }

    public static void initialize(Context context, String apiKey, String userId) {
        SdkConfig.getInstance().initDatabase(context);
        new sdk.ConfigFetchTask(context, apiKey, userId).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
