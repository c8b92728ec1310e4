/*
 * Holds the ids that place one flow (flow, page, fragment and element) plus a margin filter and an
 * active flag, and turns them into a colon-joined lookup key or a JSON object.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowState {
    public String flowId;
    public String clientPageId;
    public String clientFragmentId;
    public String clientElementId;
    public boolean isActiveFlow = false;
    public JSONArray marginFilter;

    public FlowState(String flowId, String clientPageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = marginFilter;
    }

    public boolean isActiveFlow() {
        return this.isActiveFlow;
    }

    /**
     * Null ids appear as the text "null", so flowId "f1" with only the page id "p2" set gives
     * "f1:p2:null:null".
     */
    public String toKey() {
        return this.flowId + ":" + this.clientPageId + ":" + this.clientFragmentId + ":" + this.clientElementId;
    }

    public JSONObject toJson() {
        JSONObject flowState = new JSONObject();

        try {
            flowState.put("flowId", flowId);
            flowState.put("clientPageId", clientPageId);
            flowState.put("clientFragmentId", clientFragmentId);
            flowState.put("clientElementId", clientElementId);
            flowState.put("isActiveFlow", isActiveFlow);
            // org.json drops a key whose value is null, so null ids and a null filter are left out
            // of the object; after an exception the partly filled object is still returned.
            flowState.put("marginFilter", marginFilter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return flowState;
    }

    public void setActiveFlow(boolean activeFlow) {
        this.isActiveFlow = activeFlow;
    }
}
