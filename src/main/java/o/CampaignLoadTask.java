package o;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replaces the kept campaign list with the server's campaigns (campaignId, variantId) off the main
 * thread, then runs the given step.
 */
public class CampaignLoadTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final Runnable done;
    public final List<Campaign> campaigns;
    public final JSONArray config;

    public CampaignLoadTask(Activity activity, Runnable done, List<Campaign> campaigns, JSONArray config) {
        this.activity = activity;
        this.done = done;
        this.campaigns = campaigns;
        this.config = config;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        synchronized (campaigns) {
            campaigns.clear();
            for (int i = 0; config != null && i < config.length(); i++) {
                JSONObject item = config.optJSONObject(i);
                if (item == null) continue;
                Campaign campaign = new Campaign();
                campaign.campaignId = item.optString("campaignId");
                campaign.variantId = item.optString("variantId");
                campaigns.add(campaign);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        done.run();
    }
}
