package o;

import org.json.JSONArray;
import org.json.JSONObject;

/** A cached flow: its journey id, if it belongs to one, and its labels. */
public class FlowCampaign extends Campaign {
    public String journeyId;
    public JSONObject labels;

    /** Reads a config entry {flowId, journeyId?, cohortIds?, labels?}. */
    public static FlowCampaign fromJson(JSONObject entry) {
        FlowCampaign flow = new FlowCampaign();
        flow.id = entry.optString("flowId");
        flow.type = "FLOW";
        flow.journeyId = entry.has("journeyId") && !entry.isNull("journeyId") ? entry.optString("journeyId") : null;
        flow.labels = entry.optJSONObject("labels");
        JSONArray cohorts = entry.optJSONArray("cohortIds");
        for (int i = 0; cohorts != null && i < cohorts.length(); i++) {
            flow.cohortIds.add(cohorts.optString(i));
        }
        if (flow.journeyId != null) {
            flow.journey = new JSONObject();
            try {
                flow.journey.put("journeyId", flow.journeyId);
            } catch (org.json.JSONException ignored) {
                // a plain string key: cannot fail
            }
        }
        return flow;
    }
}
