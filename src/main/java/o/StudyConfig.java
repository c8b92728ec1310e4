/*
 * Fills a BaseConfig as type STUDY from the JSON triggerEvents, userFilters and studyId. A
 * JSONException is printed and leaves any later fields unset.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyConfig extends BaseConfig {
    public StudyConfig(JSONObject json) {
        super(json);
        try {
            type = "STUDY";
            triggerEvents = TriggerEventParser.parse(json.getJSONArray("triggerEvents"));
            userFilters = UserFilterParser.parse(json.getJSONArray("userFilters"));
            id = json.getString("studyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
