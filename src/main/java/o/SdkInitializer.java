package o;

import android.content.Context;
import android.content.pm.PackageManager;

import internal.ApiClient;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import so.plotline.insights.Network.SdkApi;

/**
 * Starts Plotline for a user: keeps the key and user, opens the local store and registers with
 * /sdk/init. Once the server answers, the SDK counts as initialized and the events buffered
 * before that are sent.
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
    }

    public static void initialize(Context context, String apiKey, String userId) {
        final SdkConfig config = SdkConfig.getInstance();
        config.setApiKeyWithUser(apiKey, userId);
        config.initDatabase(context);
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        ApiClient.getClient().create(SdkApi.class).initSdk(apiKey, userId, config.getLanguage(), SDK_VERSION,
                config.getPlatform(), appVersion, config.getRegisteredLabel(), "{}").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                config.setInitialized(true);
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    JSONObject data = body.optJSONObject("data") != null ? body.optJSONObject("data") : body;
                    if (data.has("widgets")) {
                        new GroupUploadTask(data.getJSONArray("widgets")).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<BufferedEvent> buffered = config.getEventBuffer();
                config.clearEventBuffer();
                if (!buffered.isEmpty()) {
                    JSONArray events = new JSONArray();
                    for (BufferedEvent event : buffered) {
                        events.put(EventTracker.toJson(event.name, event.properties));
                    }
                    EventTracker.send(events);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
