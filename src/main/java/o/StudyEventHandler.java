/*
 * Routes each tracked event to campaigns. track expands the event through matching rules,
 * registers and syncs it, then gathers the flows, studies and journeys triggered by the resulting
 * names and passes them to dispatchAll for condition evaluation. handleList fetches a campaign
 * from the API and branches on its campaignType to enter a journey, cache a flow, or schedule a
 * study dialog. Shared state lives in the SdkManager singleton: its study, story and journey
 * caches, the initialized flag, and a study-showing flag that stops a second study from opening.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyEventHandler {
    public static void dispatchAll(final List<Campaign> list, final String s, final Set<String> set, final JSONObject jsonObject, final Context context) {
        // An empty list returns before any condition evaluation.
        if (list.size() <= 0) {
            return;
        }
        list.size();
        internal.SdkLog.trace();
        // The evaluation outcome goes to an EvaluatedCampaignsHandler built with the same event
        // name, event set, properties and context.
        Campaign.evaluateConditions(list, new EvaluatedCampaignsHandler(s, set, jsonObject, context));
    }

    public static void handleList(final List<Campaign> list, final String s, final Set<String> set, final JSONObject jsonObject, final Context context) {
        // An empty list skips the network fetch.
        if (list.isEmpty()) {
            return;
        }
        // The lambda handles the fetch response. A JSONException anywhere in it ends handling and
        // is only logged.
        ApiClient.fetchCampaign(list, s, jsonObject, response -> {
            try {
                final JSONObject data = response.getJSONObject("data");
                final String campaignType = data.getString("campaignType");
                internal.SdkLog.trace();
                String journeyId = null;
                // Each id in newJourneysNotEntered and in newFlowsNotShown is reported as its own
                // "Plotline Control Group Assigned" event before the campaign itself is handled,
                // so two journey ids give two track calls.
                if (data.has("newJourneysNotEntered")) {
                    final JSONArray journeyIds = data.getJSONArray("newJourneysNotEntered");
                    for (int i = 0; i < journeyIds.length(); i++) {
                        final JSONObject properties = new JSONObject();
                        properties.put("journeyId", journeyIds.getString(i));
                        EventTracker.track("Plotline Control Group Assigned", properties, null);
                    }
                }
                if (data.has("newFlowsNotShown")) {
                    final JSONArray flowIds = data.getJSONArray("newFlowsNotShown");
                    for (int i = 0; i < flowIds.length(); i++) {
                        final JSONObject properties = new JSONObject();
                        properties.put("flowId", flowIds.getString(i));
                        EventTracker.track("Plotline Control Group Assigned", properties, null);
                    }
                }
                switch (campaignType) {
                    case "JOURNEY": {
                        // For a journey, only nextFlow is used: its journeyId is entered, and the
                        // flow is wrapped in a one-element array for addFlows.
                        final JSONObject nextFlow = data.getJSONObject("journeyData").getJSONObject("nextFlow");
                        SdkManager.getInstance().getJourneyCache().enterJourney(nextFlow.getString("journeyId"));
                        final JSONArray flows = new JSONArray();
                        flows.put(nextFlow);
                        SdkManager.getInstance().getStoryCache().addFlows(flows);
                        break;
                    }
                    case "FLOW": {
                        final JSONObject flowData = data.getJSONObject("flowData");
                        final String flowId = flowData.getString("flowId");
                        // A flow belonging to a journey is reset in the cache before its steps are
                        // added; otherwise journeyId stays null.
                        if (flowData.has("journeyId")) {
                            journeyId = flowData.getString("journeyId");
                            SdkManager.getInstance().getStoryCache().resetFlow(flowId);
                        }
                        final JSONArray flowSteps = flowData.getJSONArray("flowSteps");
                        SdkManager.getInstance().getStoryCache().addFlow(flowId, journeyId, flowSteps);
                        // Triggering runs after addFlow, so the newly cached flow can react to the
                        // same events that fetched it.
                        SdkManager.getInstance().getStoryCache().triggerForEvents(context, set);
                        if (flowData.has("labels")) {
                            // The labels lookup comes after addFlow, so it finds the new flow. A
                            // missing entry skips the labels.
                            final FlowCampaign flow = SdkManager.getInstance().getStoryCache().flows.get(flowId);
                            if (flow != null) {
                                flow.labels = flowData.getJSONObject("labels");
                            }
                        }
                        break;
                    }
                    case "STUDY": {
                        final JSONObject studyData = data.getJSONObject("studyData");
                        final String studyId = studyData.getString("studyId");
                        final Boolean showThankYouScreen = studyData.getBoolean("showThankYouScreen");
                        // When showThankYouScreen is false, the default text is used. getBoolean
                        // throws if that key is missing, which ends the handler.
                        final String thankYouText = showThankYouScreen.booleanValue() ? studyData.getString("thankYouScreenText")
                                : "Thanks for your input!";
                        final List questions = SurveyQuestion.parse(studyData.getJSONArray("questions"));
                        if (questions.size() == 0) {
                            // An empty question list shows nothing. This return leaves only the
                            // response callback.
                            return;
                        }
                        // hidePlotline is optional and defaults to false.
                        final Boolean hideBranding = studyData.has("hidePlotline") && studyData.getBoolean("hidePlotline")
                                ? Boolean.TRUE : Boolean.FALSE;
                        final int delay = studyData.getInt("delay");
                        if (studyData.has("labels")) {
                            // Labels are stored only on a study already in the cache.
                            final Study study = SdkManager.getInstance().getStudyCache().studies.get(studyId);
                            if (study != null) {
                                study.labels = studyData.getJSONObject("labels");
                            }
                        }
                        // Shows the study after the configured delay, once its assets are preloaded
                        new DelayedTask(() -> {
                            // The activity is resolved when the delayed task runs, so the
                            // lifecycle check reflects the state after the delay.
                            final Activity activity = resolveActivity(context);
                            if (activity != null && !SdkManager.getInstance().isStudyShowing()) {
                                try {
                                    final StudyDialog dialog = StudyDialog.create(activity, studyId, questions,
                                            showThankYouScreen, thankYouText, hideBranding);
                                    // The flag is set before assets preload, so a study arriving
                                    // during preload is refused by the isStudyShowing check above.
                                    SdkManager.getInstance().setStudyShowing(Boolean.TRUE);
                                    // The dialog is shown only after the preload callback fires.
                                    AssetPreloader.preload(activity, questions, () -> showStudy(dialog, studyId));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, delay).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        break;
                    }
                    default:
                        break;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Takes the list as its last parameter, unlike handleList. Any exception thrown while calling
     * handleList is logged instead of propagated.
     */
    public static void handleWithCheck(final String s, final Set set, final JSONObject jsonObject, final Context context, final List list) {
        if (list.size() == 0) {
            return;
        }
        try {
            list.size();
            internal.SdkLog.trace();
            handleList(list, s, set, jsonObject, context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showStudy(final StudyDialog dialog, final String studyId) {
        try {
            // The shown event is tracked only after show succeeds, with the cached study's labels
            // when present, else null.
            dialog.show();
            final Study study = SdkManager.getInstance().getStudyCache().studies.get(studyId);
            final JSONObject labels = study != null ? study.labels : null;
            final JSONObject properties = new JSONObject();
            properties.put("studyId", studyId);
            EventTracker.track("Plotline Study Shown", properties, labels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void track(final String s) {
        // The shorter overloads pass null for properties and context. A null context later makes
        // resolveActivity fall back to the SDK's stored context.
        track(s, null, null);
    }

    public static void track(final String s, final JSONObject jsonObject) {
        track(s, jsonObject, null);
    }

    public static void track(final String s, final JSONObject jsonObject, final Context context) {
        // The deferred action replays the whole call through SdkManager.trackEvent.
        final PendingActions.Action pendingAction = new PendingActions.Action() {
            @Override
            public void run() {
                SdkManager.trackEvent(s, jsonObject, context);
            }
        };
        // Tracking is deferred until the SDK has been initialized
        if (!SdkManager.getInstance().getInitialized()) {
            SdkManager.getInstance().addPendingAction(pendingAction);
            return;
        }
        final SdkManager manager = SdkManager.getInstance();
        // The set starts with the tracked name and grows with rule-derived names. Every later step
        // works on this set.
        final Set<String> events = new HashSet<>();
        events.add(s);
        // Registration sends only property key names: {"plan":"pro","price":5} registers
        // ["plan","price"]. With no properties, the list is empty.
        if (manager.shouldRegisterEvents() && !manager.getRegisteredEvents().contains(s)) {
            final ArrayList<String> propertyKeys = new ArrayList<>();
            if (jsonObject != null) {
                final Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    propertyKeys.add(keys.next());
                }
            }
            ApiClient.registerEvent(s, propertyKeys, null, null);
        }
        // Rules are looked up by the tracked name and need properties to match against. Each match
        // adds another event name to the set.
        if (jsonObject != null && manager.getEventRules().size() > 0) {
            final ArrayList<JSONObject> rules = (ArrayList<JSONObject>) manager.getEventRules().get(s);
            if (rules != null && rules.size() > 0) {
                events.addAll(EventRuleMatcher.matchingEvents(rules, jsonObject));
            }
        }
        // Story triggers fire for the full set before any syncing.
        SdkManager.getInstance().getStoryCache().triggerForEvents(context, events);
        if (SdkManager.getInstance().getEventSyncMode().equals("ALL") || SdkManager.getInstance().getTrackedEvents().size() > 0) {
            final JSONArray batch = new JSONArray();
            try {
                for (final String event : events) {
                    final JSONObject payload = new JSONObject();
                    payload.put("eventName", (Object)event);
                    // Properties are attached only to the original event's payload, not to
                    // rule-derived names.
                    if (jsonObject != null && s.equals(event)) {
                        payload.put("properties", (Object)jsonObject);
                    }
                    // Tracked events go out together in one batch. Others are queued only when the
                    // sync mode is "ALL". With events {"purchase","big_purchase"}, only "purchase"
                    // tracked and mode not "ALL", the batch holds "purchase" and "big_purchase" is
                    // not synced.
                    if (SdkManager.getInstance().getTrackedEvents().contains(event)) {
                        batch.put((Object)payload);
                    }
                    else {
                        if (!SdkManager.getInstance().getEventSyncMode().equals("ALL")) {
                            continue;
                        }
                        PendingEventQueue.enqueue(new EventPayload(payload));
                    }
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            // After a JSON failure, payloads added before it are still sent.
            if (batch.length() > 0) {
                ApiClient.sendEvents(batch);
            }
        }
        // TriggeredEventsTask receives the full event set on the shared thread pool.
        new TriggeredEventsTask(events).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // Ids from the study, story and journey trigger maps are gathered into sets, so an id
        // triggered by several events appears once.
        final Set<String> studyIds = new HashSet<>();
        for (final String event : events) {
            if (manager.getStudyCache().eventTriggers.containsKey(event)) {
                final Set<String> ids = manager.getStudyCache().eventTriggers.get(event);
                if (ids != null) {
                    studyIds.addAll(ids);
                }
            }
        }
        final Set<String> flowIds = new HashSet<>();
        for (final String event : events) {
            if (manager.getStoryCache().eventTriggers.containsKey(event)) {
                final Set<String> ids = manager.getStoryCache().eventTriggers.get(event);
                if (ids != null) {
                    flowIds.addAll(ids);
                }
            }
        }
        final Set<String> journeyIds = new HashSet<>();
        for (final String event : events) {
            if (manager.getJourneyCache().eventTriggers.containsKey(event)) {
                final Set<String> ids = manager.getJourneyCache().eventTriggers.get(event);
                if (ids != null) {
                    journeyIds.addAll(ids);
                }
            }
        }
        // Campaigns are ordered flows, then studies, then journeys. Flows of type "ELEMENT" and
        // ids missing from their cache are skipped.
        final List<Campaign> campaigns = new ArrayList<>();
        if (flowIds.size() > 0) {
            for (final String id : flowIds) {
                final FlowCampaign flow = manager.getStoryCache().flows.get(id);
                if (flow == null || flow.type.equals("ELEMENT")) {
                    continue;
                }
                campaigns.add(flow);
            }
        }
        if (studyIds.size() > 0) {
            for (final String id : studyIds) {
                final Study study = manager.getStudyCache().studies.get(id);
                if (study == null) {
                    continue;
                }
                campaigns.add(study);
            }
        }
        if (journeyIds.size() > 0) {
            for (final String id : journeyIds) {
                final Journey journey = manager.getJourneyCache().journeys.get(id);
                if (journey == null) {
                    continue;
                }
                campaigns.add(journey);
            }
        }
        // dispatchAll gets both the original name and the expanded set.
        dispatchAll(campaigns, s, events, jsonObject, context);
    }

    // Returns the hosting activity only while it is started or resumed
    public static Activity resolveActivity(final Context context) {
        Activity unwrapActivity;
        if (context != null) {
            unwrapActivity = unwrapActivity(context);
        }
        else {
            // A null context falls back to the SDK's stored context.
            unwrapActivity = unwrapActivity(SdkManager.getInstance().getContext());
        }
        Activity activity = unwrapActivity;
        if (unwrapActivity != null) {
            activity = unwrapActivity;
            // Only a FragmentActivity has its lifecycle checked; another Activity is returned
            // whatever its state.
            if (unwrapActivity instanceof FragmentActivity) {
                if (((FragmentActivity)unwrapActivity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    activity = unwrapActivity;
                    // A state such as CREATED or DESTROYED returns null.
                    if (((FragmentActivity)unwrapActivity).getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                        return null;
                    }
                }
            }
        }
        return activity;
    }

    // Walks the ContextWrapper chain until an Activity is found
    public static Activity unwrapActivity(Context context) {
        // A null context or one that is not a wrapper fails instanceof and returns null, as does a
        // chain that ends without an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
