package analytics;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import o.SdkRequests;
import o.NameValueStore;

import kotlin.jvm.internal.Intrinsics;

import o.NameValuePair;
import o.SdkConfig;
import o.SdkInfo;
import o.SdkInitializer;

/**
 * Sends one identify payload on a background thread: adds settings fields, reports custom keys,
 * stores each key locally, then may dispatch an $identify event.
 */
public class IdentifyTask extends AsyncTask {

    public final JSONObject payload;

    public IdentifyTask(JSONObject jsonObject) {
        payload = jsonObject;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
    }

    @Override
    public Object doInBackground(Object... params) {return sendIdentify();}

    public Void sendIdentify() {

        final Runnable callback = new Runnable() {
            @Override
            public void run() {
                SdkConfig.identifyUser(payload);
            }
        };

        // Before init, the deferred call goes through SdkConfig.identifyUser, not this method.
        if (!SdkConfig.getInstance().getInitialized()) {
            // SDK is yet to be initialized
            SdkConfig.getInstance().addInitListener(callback);
            // this identify request will be executed once the SDK is ready
            return null;
        }

        SdkConfig instance = SdkConfig.getInstance();

        try {
            // These fields are added before the key scans, so they are stored and count as custom
            // unless listed as default keys. A JSONException here skips the remaining puts.
            payload.put("userId", instance.getSessionManager().getAppUserId());
            payload.put("os", new SdkInfo().getPlatform());
            payload.put("appVersion", SdkInitializer.appVersion());
            payload.put("androidVersion", android.os.Build.VERSION.RELEASE);
            payload.put("sdkVersion", new SdkInfo().getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray customUserProperties = new JSONArray();

        // Any key not in the default list counts as custom.
        Iterator<String> iterator = payload.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!instance.attributes.contains(key)) {
                customUserProperties.put(key);
            }
        }

        if (instance.registerAttributesEvents && customUserProperties.length() > 0) {
            // found custom user properties
            // trigger event for custom properties
            SdkRequests.registerAttributes(customUserProperties);
        }

        // Without a database, both storage and the $identify dispatch are skipped.
        if (instance.getDatabase() == null) {
            return null;
        }

        try {
            // update the userProperties for this user
            NameValueStore userPropertiesDb = instance.getDatabase().attributeDao();

            iterator = payload.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                NameValuePair userPropertyObj = userPropertiesDb.find(key);
                // A JSONException on one key skips only that key. The other keys are still stored.
                try {
                    if (userPropertyObj == null) {
                        // new user property
                        userPropertyObj = new NameValuePair();
                        userPropertyObj.name = key;
                        userPropertyObj.value = payload.getString(key);
                        userPropertiesDb.insert(userPropertyObj);
                    } else {
                        // existing prop
                        userPropertiesDb.link(key, payload.getString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only mode "ALL" dispatches (no mode yet counts as another), and it sends the payload with the added settings fields.
        if ("ALL".equals(SdkConfig.getInstance().metricEventsType)) {
            // if all events are supposed to be tracked, then trigger $identify event
            SdkInitializer.BufferedEvent eventObj = new SdkInitializer.BufferedEvent("$identify",
                    payload);
            eventObj.process();
        }
        return null;
    }
}
