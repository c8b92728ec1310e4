package o;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The config's flows or studies, each kept as given under its id (the value of idKey). */
public class CampaignStore {
    public final String idKey;
    public final Map<String, JSONObject> entries = new LinkedHashMap<>();
    /** The cached flows by id (a store of flows only). */
    public final Map<String, Campaign> campaignsById = new LinkedHashMap<>();

    public CampaignStore(String idKey) {
        this.idKey = idKey;
    }

    public void loadFromJson(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entries.put(entry.getString(idKey), entry);
            if (idKey.equals("flowId")) {
                campaignsById.put(entry.getString(idKey), FlowCampaign.fromJson(entry));
            }
        }
    }

    /** Adds or replaces flows, as the server hands them on (a flow's next flow). */
    public void addCampaigns(JSONArray array) throws JSONException {
        loadFromJson(array);
    }
}
