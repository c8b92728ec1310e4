package sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** One user filter of a Plotline element or story, kept as the server sent it. */
public class UserFilter {
    public final JSONObject json;

    public UserFilter(JSONObject json) {
        this.json = json;
    }

    /** Entries that are not JSON objects are skipped. */
    public static List<UserFilter> fromJsonArray(JSONArray array) {
        List<UserFilter> filters = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                filters.add(new UserFilter(item));
            }
        }
        return filters;
    }
}
