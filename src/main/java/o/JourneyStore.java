package o;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config's journeys ({"journeyId", "steps":[{"stepId","type","completed","conditions"}]}):
 * their steps by id. Open DECISION steps go to the decision task (now, or when it is set).
 */
public class JourneyStore {
    public final Map<String, JourneyStep> events = new LinkedHashMap<>();

    public void loadFromJson(JSONArray journeys) throws JSONException {
        for (int i = 0; i < journeys.length(); i++) {
            JSONObject journey = journeys.getJSONObject(i);
            JSONArray steps = journey.optJSONArray("steps");
            for (int j = 0; steps != null && j < steps.length(); j++) {
                JourneyStep step = new JourneyStep(steps.getJSONObject(j), journey.getString("journeyId"));
                events.put(step.id, step);
                if (!step.completed) DecisionBatcher.submitDecision(step);
            }
        }
    }
}
