package o;

import android.app.Activity;
import android.content.Context;

import common.ContextUtils;

import internal.ApiClient;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import so.plotline.insights.Network.SdkApi;

/** Plotline's event tracking: events before init are buffered, later ones go to /sdk/event/track. */
public final class EventTracker {
    private EventTracker() {}

    public static Activity getActivity(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        return activity != null ? activity : SdkConfig.getInstance().getCurrentActivity();
    }

    public static void track(String name) {
        trackEvent(name, null, null);
    }

    public static void logEvent(String name, JSONObject properties) {
        trackEvent(name, properties, null);
    }

    public static void trackEvent(String name, JSONObject properties, Context context) {
        SdkConfig config = SdkConfig.getInstance();
        if (!Boolean.TRUE.equals(config.getInitialized())) {
            config.addEvent(new SdkInitializer.BufferedEvent(name, properties));
            return;
        }
        JSONArray events = new JSONArray();
        events.put(toJson(name, properties));
        send(events);
    }

    static JSONObject toJson(String name, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("eventName", name);
            event.put("properties", properties == null ? new JSONObject() : properties);
            event.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // keys are plain strings: cannot fail
        }
        return event;
    }

    static void send(JSONArray events) {
        SdkConfig config = SdkConfig.getInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("eventsData", events);
        } catch (JSONException ignored) {
            // cannot fail for a JSONArray
        }
        ApiClient.getClient().create(SdkApi.class).trackEvent(config.getApiKey(), config.getSessionManager().getAppUserId(),
                config.getLanguage(), SdkInitializer.SDK_VERSION, config.getPlatform(), SdkInitializer.appVersion,
                config.getRegisteredLabel(), body.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
