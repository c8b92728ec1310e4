/*
 * Runs on an AsyncTask background thread, stores the API key, source and app and OS versions on
 * the SdkConfig singleton, then starts SdkRequests with handleConfig as the callback for the
 * config JSON. handleConfig reads the required arrays, applies each optional setting that is
 * present, loads the journey, story and study stores, marks the config loaded, identifies the user
 * and tracks the app-open event. It then sends server-listed and resource events and replays and
 * clears events buffered before loading. A missing required key or any other exception in the main
 * body aborts every step after it.
 */
package sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

import core.SdkUtils;

import o.CampaignStore;
import o.DecisionBatcher;
import o.GroupUploadTask;
import o.MetricEventsBatcher;
import o.SdkConfig;
import o.SdkInitializer;
import o.SdkRequests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the SDK configuration and applies it.
 */
public class ConfigFetchTask extends AsyncTask {
    public Context appContext;
    public String apiKey;
    public String source;
    public String appVersion = "";
    public String sdkVersion = "";

    public ConfigFetchTask(Context appContext, String apiKey, String source) {
        // Only the application context is kept in the field, while SdkConfig receives the context
        // that was passed in.
        this.appContext = appContext.getApplicationContext();
        try {
            SdkConfig.getInstance().setContext(appContext);
            // If the package lookup throws, both versions stay "", because sdkVersion is assigned
            // only after it.
            this.appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.apiKey = apiKey;
        this.source = source;
    }

    /**
     * Key and versions are set on SdkConfig before the request starts, so they are in place when
     * the request runs.
     */
    public Void fetchConfig() {
        SdkConfig.getInstance().setApiKeyWithUser(this.apiKey, this.source);
        SdkConfig.getInstance().setVersions(this.appVersion, this.sdkVersion);
        SdkRequests.initialize(this::handleConfig);
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return fetchConfig();
    }

    private void handleConfig(JSONObject config) {
        try {

            JSONArray events = new JSONArray();
            JSONArray attributes = new JSONArray();
            JSONArray inAppLayouts = new JSONArray();
            JSONObject criteria = new JSONObject();
            JSONArray criteriaLayouts = new JSONArray();
            JSONArray res = new JSONArray();
            JSONArray widgets;
            ArrayList<JSONObject> criteriaEvents = new ArrayList<>();
            HashMap<String, ArrayList<JSONObject>> codeEventsMap = new HashMap<>();
            JSONArray journeysConfig;

            // events, attributes, studies and compositeCodeEvents are required: getJSONArray
            // throws when one is missing and the outer catch then skips all remaining steps.
            events = config.getJSONArray("events");
            attributes = config.getJSONArray("attributes");

            inAppLayouts = config.getJSONArray("studies");
            // Groups composite entries by codeEventName: two entries named "x" give a map entry x
            // holding both objects, in input order.
            for (JSONObject json : SdkUtils.toJsonObjects(config.getJSONArray("compositeCodeEvents"))) {
                String name = json.getString("codeEventName");
                if (!codeEventsMap.containsKey(name)) {
                    codeEventsMap.put(name, new ArrayList<>());
                }
                codeEventsMap.get(name).add(json);
            }


            if (config.has("shouldRegisterAttributesEvents")) {
                SdkConfig.getInstance().setRegisterAttributesEvents(config.getBoolean("shouldRegisterAttributesEvents"));
            }

            if (config.has("shouldEnableFlows")) {
                SdkConfig.getInstance().setInAppEnabled(config.getBoolean("shouldEnableFlows"));
            }

            if (config.has("searchIntervalMillis")) {
                SdkConfig.getInstance().setSearchIntervalMillis(config.getLong("searchIntervalMillis"));
            }

            if (config.has("productColors")) {
                new ThemeColors().applyJson(config.getJSONObject("productColors"));
            }

            if (config.has("studyLandscapeWidth")) {
                int width = config.getInt("studyLandscapeWidth");
                SdkConfig.getInstance().setStudyLandscapeWidth(width);
            }

            if (config.has("journeys")) {
                journeysConfig = config.getJSONArray("journeys");
                SdkConfig.getInstance().getJourneyStore().loadFromJson(journeysConfig);
                // Defaults to 10 when decisionTaskInterval is absent.
                int journeyDecisionTaskInterval = 10;
                if (config.has("decisionTaskInterval"))
                    journeyDecisionTaskInterval = config.getInt("decisionTaskInterval");
                // The batcher is created only once, so a later config neither starts a second one
                // nor changes the interval.
                if (SdkConfig.getInstance().getJourneyDecisionTask() == null) // not already started
                    SdkConfig.getInstance().setJourneyDecisionTask(
                            new DecisionBatcher(journeyDecisionTaskInterval));
            }

            if (config.has("flows")) {
                JSONArray flowsJSON = config.getJSONArray("flows");
                SdkConfig.getInstance().getStoryCache().loadFromJson(flowsJSON);

            }

            if (config.has("metricEventsType")) {
                String metricEventsType = config.getString("metricEventsType");
                SdkConfig.getInstance().setMetricEventsType(metricEventsType);
                // A metric batcher is made only for type "ALL", with defaults of 10 events and 30
                // for the wait time, and only if none exists yet.
                if (metricEventsType.equals("ALL")) {
                    int maxEventsBatch = 10;
                    if (config.has("maxEventsBatch"))
                        maxEventsBatch = config.getInt("maxEventsBatch");
                    int maxEventsWaitTime = 30;
                    if (config.has("maxEventsWaitTime"))
                        maxEventsWaitTime = config.getInt("maxEventsWaitTime");
                    if (SdkConfig.getInstance().getMetricEventsBatcher() == null)
                        SdkConfig.getInstance().setMetricEventsBatcher(
                                new MetricEventsBatcher(maxEventsBatch, maxEventsWaitTime));
                }
            }

            /*
             * metricEvents: this parameter accepts a list of events to be tracked.
             **/
            if (config.has("metricEvents")) {
                JSONArray metricEvents = config.getJSONArray("metricEvents");
                SdkConfig.getInstance().setTrackedEvents(SdkUtils.toStringSet(metricEvents));
            }

            if (config.has("widgets")) {
                widgets = config.getJSONArray("widgets");
                /* Tracking control group assignment events */
                for (int i = 0; i < widgets.length(); i++) {
                    JSONObject widgetJSON = widgets.getJSONObject(i);
                    // Only an explicit false logs the control-group event; a missing key or true
                    // is skipped.
                    if (widgetJSON.has("inTargetGroup") && widgetJSON.getBoolean("inTargetGroup") == false) {
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("flowId", widgetJSON.getString("widgetId"));
                        SdkUtils.logEvent("Plotline Control Group Assigned", dataJSON, null);
                    }
                }
                // Every widget, in or out of the target group, is passed to the upload task, which
                // runs on the shared thread pool.
                GroupUploadTask task = new GroupUploadTask(widgets);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            // These required values are applied only after all optional sections succeeded, so
            // configLoaded becomes true only when nothing above threw.
            SdkConfig.getInstance().setEnabledEvents(SdkUtils.toStringSet(events));
            SdkConfig.getInstance().setAttributes(SdkUtils.toStringSet(attributes));
            SdkConfig.getInstance().setEventMap(codeEventsMap);
            SdkConfig.getInstance().getStudyStore().loadFromJson(inAppLayouts);
            SdkConfig.getInstance().setConfigLoaded(true);

            // Runs after the config is marked loaded, so the user identify and the app-open event
            // go through the loaded settings.
            SdkConfig.identifyUser(new JSONObject());
            SdkConfig.trackEvent("Default: App Open");
            if (config.has("serverEvents")) {
                // Own try block: a malformed server event stops the remaining ones but not the
                // resource events or the replay.
                try {
                    JSONArray events1 = config.getJSONArray("serverEvents");
                    for (int i1 = 0; i1 < events1.length(); i1++) {
                        JSONObject event = events1.getJSONObject(i1);
                        SdkConfig.logEventProps(event.getString("eventName"), event.getJSONObject("properties"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (config.has("res")) {
                try {
                    JSONArray resourceEvents = config.getJSONArray("res");
                    for (int i1 = 0; i1 < resourceEvents.length(); i1++) {
                        String event = resourceEvents.getString(i1);
                        SdkConfig.sendEvent(event, appContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // replay buffered events
            for (SdkInitializer.BufferedEvent event : SdkConfig.getInstance().getEventBuffer()) {
                try {
                    event.process();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared only after the replay, so a buffered event is processed once here.
            SdkConfig.getInstance().clearEventBuffer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
