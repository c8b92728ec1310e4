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

    public CampaignStore(String idKey) {
        this.idKey = idKey;
    }

    public void loadFromJson(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entries.put(entry.getString(idKey), entry);
        }
    }
}
