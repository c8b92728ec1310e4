/*
 * Reads a JSON array of controller objects into a map by id and an index from each group name to
 * the ids that list it. Repeated calls to parse add to both maps rather than clearing them.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ControllerParser {

    public Map<String, JsonController> itemsById = new HashMap<>();
    public Map<String, Set<String>> idsByGroup = new HashMap<>();

    public void parse(JSONArray jsonArray) {

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                final Controller item = new JsonController(jsonArray.getJSONObject(i));
                // An entry missing an id, groups or payload, or with an empty id, is skipped
                // silently.
                if (item.id == null
                        || item.groups == null
                        || item.payload == null
                        || item.id.equals("")) {
                    continue;
                }
                ((Map) itemsById).put(item.id, item);
                // A repeated id replaces the earlier entry in itemsById, but the group sets keep
                // that id under the groups of both entries.
                for (String group : item.groups) {
                    if (!idsByGroup.containsKey(group)) {
                        idsByGroup.put(group, new HashSet<>());
                    }
                    idsByGroup.get(group).add(item.id);
                }
            } catch (JSONException e) {
                // A malformed element is reported and skipped, so the rest of the array is still
                // read.
                e.printStackTrace();
            }
        }
    }
}
