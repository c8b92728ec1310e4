package o;

import android.app.Activity;
import android.view.View;

import internal.ApiClient;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ViewUtils;

import so.plotline.insights.Network.SdkApi;

/**
 * Where MessageManager gets its campaigns and its messages' targets: the fetcher hands over the
 * campaigns kept so far, the source asks the server for the current ones (/sdk/campaign/trigger)
 * and finds target views on screen.
 */
public class MessageLoader {
    private static MessageLoader instance;

    public interface FetchCallback {
        void onFetched(List<Campaign> campaigns);
    }

    public static class Fetcher {
        public void fetch(Activity activity, FetchCallback callback) {
            callback.onFetched(SdkConfig.getInstance().getCampaignList());
        }
    }

    public static class Source {
        public void fetchCampaigns(Activity activity, CampaignsCallback callback) {
            SdkConfig config = SdkConfig.getInstance();
            ApiClient.getClient().create(SdkApi.class).triggerCampaign(config.getApiKey(), config.getSessionManager().getAppUserId(),
                    config.getLanguage(), SdkInitializer.SDK_VERSION, config.getPlatform(), SdkInitializer.appVersion(),
                    config.getRegisteredLabel(), "{}").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    JSONArray campaigns = new JSONArray();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            JSONObject body = new JSONObject(response.body().string());
                            JSONObject data = body.optJSONObject("data") != null ? body.optJSONObject("data") : body;
                            if (data.optJSONArray("campaigns") != null) campaigns = data.optJSONArray("campaigns");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onLoaded(campaigns);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callback.onLoaded(new JSONArray());
                }
            });
        }

        /** Tells the listener the target's bounds once it is laid out, or null when it is not on screen. */
        public void loadCampaign(Activity activity, String targetName, String targetId, ViewCreatedListener listener) {
            View target = createView(activity, targetName, targetId);
            if (target == null) {
                listener.onViewCreated(null);
                return;
            }
            target.post(() -> listener.onViewCreated(new ViewBounds(ViewUtils.getScreenRect(target))));
        }

        public View createView(Activity activity, String targetName, String targetId) {
            return MessageManager.findTargetView(activity, targetName == null ? "" : targetName, targetId == null ? "" : targetId);
        }
    }

    private final Fetcher fetcher = new Fetcher();
    private final Source source = new Source();

    public static synchronized MessageLoader getInstance() {
        if (instance == null) {
            instance = new MessageLoader();
        }
        return instance;
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public Source getSource() {
        return source;
    }
}
