package o;

import org.json.JSONObject;

/** A step of a journey; a DECISION step waits in DecisionBatcher until its conditions pass. */
public class JourneyStep extends ConditionalItem {
    public String type;
    /** The journey's id, reported with the decision. */
    public String label;
    public boolean completed;

    public JourneyStep(JSONObject json, String journeyId) {
        this.id = json.optString("stepId");
        this.type = json.optString("type");
        this.label = journeyId;
        this.completed = json.optBoolean("completed");
        this.conditions = ConditionSegment.listFromJson(json.optJSONArray("conditions"));
    }
}
