package o;

import org.json.JSONArray;

/** Receives the campaigns the server has for this user (an empty array when none came). */
public interface CampaignsCallback {
    void onLoaded(JSONArray config);
}
