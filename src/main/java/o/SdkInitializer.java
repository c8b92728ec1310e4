package o;

import android.content.Context;

import internal.ApiClient;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import so.plotline.insights.Network.SdkApi;

/**
 * Starts Plotline for a user: opens the local store and runs the config fetch (sdk.ConfigFetchTask),
 * which registers with /sdk/init and applies the answer, then replays the events buffered before.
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

    public interface ConfigCallback {
        void onConfig(JSONObject config);
    }

    /**
     * Registers with /sdk/init; once the server answers, the SDK counts as initialized and the
     * answer's config (its "data", or the whole body) goes to the callback on the main thread.
     */
    public static void fetchConfig(final ConfigCallback callback) {
        final SdkConfig config = SdkConfig.getInstance();
        ApiClient.getClient().create(SdkApi.class).initSdk(config.getApiKey(), config.getSessionManager().getAppUserId(), config.getLanguage(), SDK_VERSION,
                config.getPlatform(), appVersion, config.getRegisteredLabel(), "{}").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                config.setInitialized(true);
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    callback.onConfig(body.optJSONObject("data") != null ? body.optJSONObject("data") : body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
