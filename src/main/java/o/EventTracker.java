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

/** Plotline's event tracking: events before init are buffered, later ones go to /sdk/event/track (SdkRequests.sendEvents). */
public final class EventTracker {
    private EventTracker() {}

    public static Activity getActivity(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        return activity != null ? activity : SdkConfig.getInstance().getCurrentActivity();
    }

    public static void track(String name) {
        trackEvent(name, null, null);
    }

    /** Tracks the event with extra properties (a flow's journey, a campaign's labels) added to its own. */
    public static void track(String name, JSONObject properties, JSONObject extra) {
        JSONObject all = properties == null ? new JSONObject() : properties;
        try {
            for (java.util.Iterator<String> keys = extra == null ? null : extra.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                if (!all.has(key)) all.put(key, extra.get(key));
            }
        } catch (JSONException ignored) {
            // keys come from a JSONObject: cannot fail
        }
        trackEvent(name, all, null);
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
        final so.plotline.insights.Database.UserDatabase db = config.getDatabase();
        final long now = System.currentTimeMillis();
        // Kept on the device too (a buffered event once it is replayed), where EVENT conditions of journeys count it.
        if (db != null) {
            android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> db.eventDao().record(name, now));
        }
        if (config.getMetricEventsBatcher() != null) {
            config.getMetricEventsBatcher().add(toJson(name, properties));
        } else {
            JSONArray events = new JSONArray();
            events.put(toJson(name, properties));
            SdkRequests.sendEvents(events);
        }
        trigger(name, properties, context);
    }

    /**
     * Asks the server which flow the event triggers (/sdk/campaign/trigger, answered
     * {"data":{"flows":[step...]}}) and shows the first one as a message on the current activity
     * (MessageManager), its flow and journey as the current campaign.
     */
    static void trigger(String name, JSONObject properties, Context context) {
        SdkConfig config = SdkConfig.getInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("triggerEvent", name);
            body.put("properties", properties == null ? new JSONObject() : properties);
        } catch (JSONException ignored) {
            // keys are plain strings: cannot fail
        }
        ApiClient.getClient().create(SdkApi.class).triggerCampaign(config.getApiKey(), config.getSessionManager().getAppUserId(),
                config.getLanguage(), SdkInitializer.SDK_VERSION, config.getPlatform(), SdkInitializer.appVersion,
                config.getRegisteredLabel(), body.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) return;
                    JSONObject res = new JSONObject(response.body().string());
                    JSONObject data = res.optJSONObject("data") != null ? res.optJSONObject("data") : res;
                    JSONArray flows = data.optJSONArray("flows");
                    Activity activity = context != null ? getActivity(context) : config.getCurrentActivity();
                    if (flows == null || flows.length() == 0 || activity == null) return;
                    JSONObject flow = flows.getJSONObject(0);
                    Campaign campaign = new Campaign();
                    campaign.campaignId = flow.optString("flowId");
                    campaign.variantId = flow.optString("journeyId");
                    config.currentCampaign = campaign;
                    MessageManager.showMessage(activity, new FlowContext(flow), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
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
}
