/*
 * Sends the SDK's calls to its backend, one static method per call. Each method gets an SdkApi
 * proxy from ApiClient, reads identity values from the SdkConfig singleton, builds a JSONObject
 * body and enqueues a single request. Most methods ignore the outcome. initialize passes the
 * parsed reply to InitResponseTask. uploadImage chains a second upload request. triggerCampaigns
 * first waits for ListLoaderTask to resolve cohort values and only then builds its request inside
 * that task's callback. The two track methods also record a local event through EventTracker right
 * after enqueuing, without waiting for the server.
 */
package o;

import android.os.AsyncTask;

import internal.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import so.plotline.insights.Network.SdkApi;

/**
 * Static senders for the SDK's backend calls. Each builds a JSON body, sends it with the same
 * identity arguments from SdkConfig (api key, user id, locale, SDK, platform, app version and the
 * test-device label, in SdkApi's query order), and only enqueues, so callers never block. A JSONException while building is printed and
 * the body is still sent with whatever keys were set before it.
 */
public class SdkRequests {

    /**
     * Wraps the whole array under the single key "eventsData", so [e1, e2] is sent as
     * {"eventsData":[e1,e2]}; nothing is resent from here if the call fails.
     */
    public static void sendEvents(JSONArray events){
        SdkApi api = ApiClient.getClient().create(SdkApi.class);
        SdkConfig si = SdkConfig.getInstance();

        JSONObject event = new JSONObject();
        try {
            event.put("eventsData", events);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.trackEvent(si.getApiKey(),
                si.getSessionManager().getAppUserId(),
                si.getLanguage(),
                SdkInitializer.SDK_VERSION,
                si.getPlatform(),
                SdkInitializer.appVersion(),
                si.getRegisteredLabel(),
                event.toString()
        ).enqueue(new Callback<ResponseBody>() {
            // Both handlers are empty, so neither the HTTP status nor a network failure is
            // observed for sent events.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * On first run, when no response has been saved, the body is just {}; afterwards it carries
     * the last saved init response as the string value "oldResponseBody". The callback is never
     * called from here directly, only through InitResponseTask, and only when a body arrives and
     * parses.
     */
    public static void initialize(final JsonCallback callback){
        SdkApi si = ApiClient.getClient().create(SdkApi.class);
        SdkConfig mi = SdkConfig.getInstance();
        JSONObject requestBody = new JSONObject();
        // Declared final because the anonymous callback below needs the same string to hand to
        // InitResponseTask alongside the new response.
        final String oldResponse = InitResponseTask.getSavedResponse();
        if(oldResponse != null) {
            try {
                requestBody.put("oldResponseBody", oldResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        si.initSdk(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                requestBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for non-success statuses; the error body is read
                    // and discarded, and the method returns without reaching the callback.
                    if(response.body() == null) {
                        if (response.errorBody() != null) {
                            response.errorBody().string();
                        }
                        return;
                    }
                    // A ResponseBody can be read only once, so the string is kept and parsed from
                    // this copy.
                    final String res = response.body().string();
                    final JSONObject responseBody = new JSONObject(res);
                    // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                    // queuing behind them on the default serial executor.
                    new InitResponseTask(oldResponse, responseBody, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure drops the init silently; the caller's callback is never called in
            // that case.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * Only eventName is always put; each other argument adds its key only when non-null.
     */
    public static void registerEvent(String eventName, List<String> propertyKeys, String activityName, List<String> androidIds){
        SdkApi si = ApiClient.getClient().create(SdkApi.class);
        SdkConfig mi = SdkConfig.getInstance();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("eventName", eventName);
            // Example: ["color","size"] becomes "propertyKeys":["color","size"]; an empty list
            // still sends [], while null leaves the key out.
            if(propertyKeys != null){
                JSONArray multiProps = new JSONArray();
                for(String propName: propertyKeys){
                    multiProps.put(propName);
                }
                requestBody.put("propertyKeys", multiProps);
            }
            if(activityName != null){
                requestBody.put("activityName", activityName);
            }
            // Same rule as propertyKeys: null omits "androidIds", an empty list sends [].
            if(androidIds != null){
                JSONArray ids = new JSONArray();
                for(String id: androidIds){
                    ids.put(id);
                }
                requestBody.put("androidIds", ids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        si.registerEvent(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                requestBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * The array is sent unchanged under "attributes"; its entries are not checked here.
     */
    public static void registerAttributes(final JSONArray attributeList){
        SdkApi si = ApiClient.getClient().create(SdkApi.class);
        SdkConfig mi = SdkConfig.getInstance();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("attributes", attributeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        si.registerAttribute(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                requestBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * The JSONArray named response is the answer and goes under "answer"; inside the handlers
     * below, response names the HTTP Response instead.
     */
    public static void submitSurveyAnswer(String studyId, String questionId, JSONArray response, Boolean isCompleted){
        SdkApi si = ApiClient.getClient().create(SdkApi.class);
        SdkConfig mi = SdkConfig.getInstance();

        JSONObject requestBody = new JSONObject();
        try{
            requestBody.put("studyId", studyId);
            requestBody.put("questionId", questionId);
            requestBody.put("answer", response);
            requestBody.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        si.saveResponse(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                requestBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Runs two requests in sequence: the first sends clientPageId with the session token and gets
     * back a "data" object with a "url"; the second sends the file at filePath to that url. The
     * local file is deleted once the second request finishes either way, or when the first request
     * fails on the network.
     */
    public static void uploadImage(final String clientPageId, final String filePath, final JsonCallback callback){
        SdkApi siIm = ApiClient.getUploadClient().create(SdkApi.class);
        final SdkApi si = siIm;
        SdkConfig mi = SdkConfig.getInstance();

        JSONObject requestBody = new JSONObject();
        try{
            requestBody.put("clientPageId", clientPageId);
            requestBody.put("operation", "putObject");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other calls, this one passes the session token as an extra argument before
        // the body.
        si.getUploadUrl(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                internal.Session.getInstance().getToken(),
                requestBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Returning here leaves the file on disk and never calls the callback.
                if(response.body() == null){
                    return;
                }

                try {
                    String resStr = response.body().string();
                    final JSONObject res = new JSONObject(resStr);
                    // A reply without a "data" object or without a "url" string in it throws
                    // JSONException, which is printed; the file is then not deleted.
                    final JSONObject uploadData = res.getJSONObject("data");
                    SdkApi uploadSi = ApiClient.getUploadClient().create(SdkApi.class);
                    // The request body is built from the File itself; OkHttp reads the bytes when
                    // the request is written, so the file must still exist until the upload runs.
                    final RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), new File(filePath));

                    // Upload the file to the URL returned by the server
                    uploadSi.uploadToUrl(uploadData.getString("url"), requestFile).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // onResponse fires for any HTTP status, so the callback receives
                            // uploadData from the first reply even when the upload itself was
                            // rejected.
                            new FileDeleteTask(filePath).execute();
                            callback.onResult(uploadData);

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed upload deletes the file but does not call the callback.
                            new FileDeleteTask(filePath).execute();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The first request failed on the network, so the file is deleted and nothing is
                // uploaded.
                new FileDeleteTask(filePath).execute();
            }
        });
    }

    /**
     * Uses the upload client rather than the default one and sends the page size, orientation and
     * element array under fixed keys; the reply is ignored.
     */
    public static void registerPage(String image, String clientPageId, int pageHeight, int pageWidth, JSONArray pageElements, String pageOrientation){
        SdkApi siIm = ApiClient.getUploadClient().create(SdkApi.class);
        final SdkApi si = siIm;
        SdkConfig mi = SdkConfig.getInstance();

        JSONObject registerBody = new JSONObject();
        try{
            registerBody.put("clientPageId", clientPageId);
            registerBody.put("pageImage", image);
            registerBody.put("pageHeight", pageHeight);
            registerBody.put("pageWidth", pageWidth);
            registerBody.put("pageElements", pageElements);
            registerBody.put("pageOrientation", pageOrientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        si.registerPage(mi.getApiKey(),
                mi.getSessionManager().getAppUserId(),
                mi.getLanguage(),
                SdkInitializer.SDK_VERSION,
                mi.getPlatform(),
                SdkInitializer.appVersion(),
                mi.getRegisteredLabel(),
                registerBody.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * Merges the cohort ids of all campaigns into a set, so duplicates are sent once: cohorts
     * [a,b] and [b,c] give a, b and c in no fixed order. An empty campaign list still runs the
     * loader and sends a request with empty id arrays.
     */
    public static void triggerCampaigns(List<Campaign> campaigns, final String triggerEvent, final JSONObject properties, final JsonCallback callback){
        final SdkApi si = ApiClient.getClient().create(SdkApi.class);
        final SdkConfig mi = SdkConfig.getInstance();
        Set<String> cohortIdSet = new HashSet<>();
        for (Campaign campaign: campaigns){
            cohortIdSet.addAll(campaign.cohortIds);
        }
        List<String> cohortIds = new ArrayList<>(cohortIdSet);
        // Resolve the user attributes for the cohorts first, then send the trigger request
        ListLoaderTask cohorts = new ListLoaderTask(cohortIds, variables -> {
                JSONObject requestBody = new JSONObject();
                JSONArray flowIds = new JSONArray();
                JSONArray journeyFlowIds = new JSONArray();
                JSONArray studyIds = new JSONArray();
                JSONArray journeyIds = new JSONArray();
                JSONObject userAttrs = new JSONObject();
                try {
                    for(Campaign camp: campaigns){
                        // JOURNEY ids go to journeyIds and STUDY ids to studyIds. A FLOW with a
                        // journeyId becomes a pair, e.g. flow f1 in journey j1 gives
                        // {"journeyId":"j1","flowId":"f1"}, and a FLOW without one goes to
                        // flowIds. Any other type is left out of the request.
                        switch (camp.type){
                            case "JOURNEY":
                                journeyIds.put(camp.id);
                                break;
                            case "FLOW":
                                FlowCampaign flowCamp = (FlowCampaign)camp;
                                if(flowCamp.journeyId != null){
                                    JSONObject journeyFlow = new JSONObject();
                                    journeyFlow.put("journeyId", flowCamp.journeyId);
                                    journeyFlow.put("flowId", flowCamp.id);
                                    journeyFlowIds.put(journeyFlow);
                                }else{
                                    flowIds.put(flowCamp.id);
                                }
                                break;
                            case "STUDY":
                                studyIds.put(camp.id);
                                break;
                            default:
                                break;
                        }
                    }
                    // A name that appears twice keeps the value of its last pair, since put
                    // replaces the earlier mapping.
                    for(NameValuePair var: variables){
                        userAttrs.put(var.name, var.value);
                    }
                    requestBody.put("flowIds", flowIds);
                    requestBody.put("studyIds", studyIds);
                    requestBody.put("journeyIds", journeyIds);
                    requestBody.put("journeyFlowIds", journeyFlowIds);
                    requestBody.put("triggerEvent", triggerEvent);
                    // The server always gets a "properties" object, empty when the caller passed
                    // null.
                    if(properties != null){
                        requestBody.put("properties", properties);
                    }else{
                        requestBody.put("properties", new JSONObject());
                    }

                    requestBody.put("userAttributes", userAttrs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                si.triggerCampaign(mi.getApiKey(),
                        mi.getSessionManager().getAppUserId(),
                        mi.getLanguage(),
                        SdkInitializer.SDK_VERSION,
                        mi.getPlatform(),
                        SdkInitializer.appVersion(),
                        mi.getRegisteredLabel(),
                        requestBody.toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-success status leaves body() null, and the callback is not called.
                        if(response.body() == null){
                            return;
                        }

                        try {
                            String resStr = response.body().string();
                            final JSONObject res = new JSONObject(resStr);
                            // The callback receives the whole parsed reply, not a single field of
                            // it.
                            callback.onResult(res);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

        });
        // Starts the loader; no request is sent until it calls back with the variables.
        cohorts.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Saves the action on the server and records a local analytics event; the local event is
     * tracked right after enqueuing, not after the reply.
     */
    public static void trackFlowAction(String flowId, String stepId, String journeyId, final String actionType, String action, Boolean isCompleted){
        SdkApi api = ApiClient.getClient().create(SdkApi.class);
        SdkConfig si = SdkConfig.getInstance();

        JSONObject actionBody = new JSONObject();
        try{
            actionBody.put("flowId", flowId);
            actionBody.put("stepId", stepId);
            actionBody.put("actionType", actionType);
            actionBody.put("action", action);
            actionBody.put("isCompleted", isCompleted);
            // An empty journeyId is treated like null, so the key is only sent when it has
            // content.
            if(journeyId != null && !journeyId.isEmpty()){
                actionBody.put("journeyId", journeyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        api.saveFlowAction(si.getApiKey(),
                si.getSessionManager().getAppUserId(),
                si.getLanguage(),
                SdkInitializer.SDK_VERSION,
                si.getPlatform(),
                SdkInitializer.appVersion(),
                si.getRegisteredLabel(),
                actionBody.toString()
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if(response.body() == null){
                    return;
                }

                try {
                    String resStr = response.body().string();
                    final JSONObject res = new JSONObject(resStr);
                    JSONArray nextFlow = new JSONArray();
                    // The reply must hold data.nextFlow as an object; it is wrapped in a
                    // one-element array for addCampaigns. If either key is missing, the catch
                    // below leaves the story cache unchanged.
                    nextFlow.put(res.getJSONObject("data").getJSONObject("nextFlow"));
                    SdkConfig sdkInstance = SdkConfig.getInstance();
                    sdkInstance.getStoryCache().addCampaigns(nextFlow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        try{
            String eventName;
            // The cached campaign supplies its journey object to enrich the event; when flowId is
            // not cached, journeyToEnrich stays null.
            Campaign flow = (FlowCampaign) SdkConfig.getInstance().getStoryCache().campaignsById.get(flowId);
            JSONObject journeyToEnrich = null;
            if(flow != null){
                journeyToEnrich = flow.journey;
            }
            JSONObject eventProps = new JSONObject();
            eventProps.put("flowId", flowId);
            eventProps.put("stepId", stepId);
            // "show" yields "Plotline Flow Shown" with only flowId and stepId. Any other type,
            // e.g. "click" with action "b1", yields "Plotline Flow Action" and adds actionType
            // "click" and actionId "b1". A null actionType throws here and is caught below, so no
            // event is tracked.
            if(actionType.equals("show")){
                eventName = "Plotline Flow Shown";
            }else{
                eventProps.put("actionType", actionType);
                eventProps.put("actionId", action);
                eventName = "Plotline Flow Action";
            }
            EventTracker.track(eventName, eventProps, journeyToEnrich);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends to the same saveFlowAction endpoint as trackFlowAction, but with story keys, no
     * journey id, and an ignored reply.
     */
    public static void trackStoryAction(String storyId, String slideId, final String actionType, String action, Boolean isCompleted){
        SdkApi api = ApiClient.getClient().create(SdkApi.class);
        SdkConfig si = SdkConfig.getInstance();

        JSONObject actionBody = new JSONObject();
        try{
            actionBody.put("storyId", storyId);
            actionBody.put("slideId", slideId);
            actionBody.put("actionType", actionType);
            actionBody.put("action", action);
            actionBody.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        api.saveFlowAction(si.getApiKey(),
                si.getSessionManager().getAppUserId(),
                si.getLanguage(),
                SdkInitializer.SDK_VERSION,
                si.getPlatform(),
                SdkInitializer.appVersion(),
                si.getRegisteredLabel(),
                actionBody.toString()
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

        try{
            String eventName;
            JSONObject eventProps = new JSONObject();
            eventProps.put("storyId", storyId);
            eventProps.put("slideId", slideId);
            // Follows the flow scheme: "show" gives "Plotline Story Shown", any other type gives
            // "Plotline Story Action" with actionType and actionId added.
            if(actionType.equals("show")){
                eventName = "Plotline Story Shown";
            }else{
                eventProps.put("actionType", actionType);
                eventProps.put("actionId", action);
                eventName = "Plotline Story Action";
            }
            // Stories pass no journey, so the event is tracked without that enrichment.
            EventTracker.track(eventName, eventProps, null);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

}
