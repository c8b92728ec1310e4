package internal;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import o.SdkConfig;
import o.SdkInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for Plotline's API. The base URL is SdkConfig's, unless the "plotline.url"
 * setting names another (runs point it at the loopback stand-in server).
 */
public final class ApiClient {
    private static Retrofit client;
    private static String clientBaseUrl;

    /** For calls whose answer is not used. */
    private static final Callback<ResponseBody> IGNORE_ANSWER = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    };

    private ApiClient() {}

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("plotline.url", SdkConfig.getInstance().getBaseUrl());
        if (client == null || !baseUrl.equals(clientBaseUrl)) {
            client = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build();
            clientBaseUrl = baseUrl;
        }
        return client;
    }

    /**
     * Reports a shown step or an action taken on it (/sdk/flow/save-action); a blank journey id
     * is left out. The answer is not used.
     */
    public static void updateStepStatus(String flowId, String stepId, String journeyId, String actionType, String action, Boolean isCompleted) {
        JSONObject body = new JSONObject();
        try {
            body.put("flowId", flowId);
            body.put("stepId", stepId);
            body.put("actionType", actionType);
            body.put("action", action);
            body.put("isCompleted", isCompleted);
            if (journeyId != null && !journeyId.isEmpty()) {
                body.put("journeyId", journeyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig config = SdkConfig.getInstance();
        getClient().create(so.plotline.insights.Network.SdkApi.class).saveFlowAction(config.getApiKey(), config.getSessionManager().getAppUserId(),
                config.getLanguage(), SdkInitializer.SDK_VERSION, config.getPlatform(), SdkInitializer.appVersion(),
                config.getRegisteredLabel(), body.toString()).enqueue(IGNORE_ANSWER);
    }

    /** Registers attribute keys the config did not list (/sdk/attribute/register). The answer is not used. */
    public static void registerAttributes(org.json.JSONArray attributeList) {
        JSONObject body = new JSONObject();
        try {
            body.put("attributes", attributeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig config = SdkConfig.getInstance();
        getClient().create(so.plotline.insights.Network.SdkApi.class).registerAttribute(config.getApiKey(), config.getSessionManager().getAppUserId(),
                config.getLanguage(), SdkInitializer.SDK_VERSION, config.getPlatform(), SdkInitializer.appVersion(),
                config.getRegisteredLabel(), body.toString()).enqueue(IGNORE_ANSWER);
    }
}
