package analytics;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one identify payload on a background thread: adds settings fields, reports custom keys,
 * stores each key locally, then may dispatch an $identify event.
 */
public class IdentifyTask extends AsyncTask {

    public final JSONObject payload;

    public IdentifyTask(JSONObject jsonObject) {
        payload = jsonObject;
        IdentifyPayload.prepare(jsonObject);
    }

    @Override
    public Object doInBackground(Object... params) {return sendIdentify();}

    public Void sendIdentify() {

        final InitCallbacks.OnInitialized callback = new InitCallbacks.OnInitialized() {
            @Override
            public void onInitialized() {
                AnalyticsClient.identify(payload);
            }
        };

        // Before init, the deferred call goes through AnalyticsClient.identify, not this method.
        if (!AnalyticsClient.getInstance().getInitialized()) {
            // SDK is yet to be initialized
            AnalyticsClient.getInstance().addInitListener(callback);
            // this identify request will be executed once the SDK is ready
            return null;
        }

        AnalyticsClient instance = AnalyticsClient.getInstance();

        try {
            // These fields are added before the key scans, so they are stored and count as custom
            // unless listed as default keys. A JSONException here skips the remaining puts.
            payload.put("userId", instance.getInitSettings().getUserId());
            payload.put("os", instance.getInitSettings().getOs());
            payload.put("appVersion", instance.getInitSettings().getAppVersion());
            payload.put("androidVersion", instance.getInitSettings().getAndroidVersion());
            payload.put("sdkVersion", instance.getInitSettings().getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray customUserProperties = new JSONArray();

        // Any key not in the default list counts as custom.
        Iterator<String> iterator = payload.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!instance.getDefaultUserPropertyKeys().contains(key)) {
                customUserProperties.put(key);
            }
        }

        if (instance.shouldTrackCustomProperties() && customUserProperties.length() > 0) {
            // found custom user properties
            // trigger event for custom properties
            CustomPropertyEvents.track(customUserProperties);
        }

        // Without a database, both storage and the $identify dispatch are skipped.
        if (instance.getDatabase() == null) {
            return null;
        }

        try {
            // update the userProperties for this user
            UserPropertyDao userPropertiesDb = instance.getDatabase().getUserPropertyDao();

            iterator = payload.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                UserProperty userPropertyObj = userPropertiesDb.findByKey(key);
                // A JSONException on one key skips only that key. The other keys are still stored.
                try {
                    if (userPropertyObj == null) {
                        // new user property
                        userPropertyObj = new UserProperty();
                        userPropertyObj.key = key;
                        userPropertyObj.value = payload.getString(key);
                        userPropertiesDb.insert(userPropertyObj);
                    } else {
                        // existing prop
                        userPropertiesDb.updateValue(key, payload.getString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only mode "ALL" dispatches, and it sends the payload with the added settings fields.
        if (AnalyticsClient.getInstance().getEventTrackingMode().equals("ALL")) {
            // if all events are supposed to be tracked, then trigger $identify event
            AnalyticsEvent eventObj = new AnalyticsEvent("$identify",
                    payload);
            EventDispatcher.dispatch(eventObj);
        }
        return null;
    }
}
