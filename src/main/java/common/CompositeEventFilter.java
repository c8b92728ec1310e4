/*
 * Picks the events whose property filters match a property map. matchingNames runs evaluate on
 * each event JSON and collects the "name" of every event that passes. evaluate turns each PROPERTY
 * filter into a segment whose value is "true" or "false", keeps OPERATOR segments in their
 * original order, and hands the list to ConditionEvaluator.evaluate to combine. A JSONException
 * from one event is printed and only that event is dropped, so the remaining events are still
 * checked.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import o.ConditionEvaluator;
import o.ConditionEvaluatorTask;
import o.ConditionSegment;

public class CompositeEventFilter {
    public static ArrayList<String> matchingNames(ArrayList<JSONObject> events, JSONObject properties) {
        ArrayList<String> names = new ArrayList();
        for (JSONObject event : events) {
            try {
                if (Boolean.valueOf(evaluate(event, properties)).booleanValue()) {
                    names.add(event.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return names;
    }

    public static Boolean evaluate(JSONObject event, JSONObject properties) throws JSONException {
        // Any type other than COMPOSITE_CODE_EVENT fails outright; org.json getString throws
        // JSONException when "type" is missing.
        if (!event.getString("type").equals("COMPOSITE_CODE_EVENT")) {
            return Boolean.FALSE;
        }
        List<ConditionSegment> filters = ConditionSegment.listFromJson(event.getJSONArray("propertyFilters"));
        // An empty propertyFilters array means no constraints, so the event matches.
        if (filters.size() == 0) {
            return Boolean.TRUE;
        }
        List<ConditionSegment> evaluated = new ArrayList<>();
        for (ConditionSegment filter : filters) {
            ConditionSegment result = new ConditionSegment("Evaluated", null, null, null, null, null);
            String type = filter.type;
            if (!type.equals("PROPERTY")) {
                // Operators are passed on unchanged, any other filter type is skipped
                if (!type.equals("OPERATOR")) {
                    continue;
                }
                // An OPERATOR filter with no operator fails the whole event, not just that
                // segment.
                if (filter.operator == null) {
                    return Boolean.FALSE;
                }
                evaluated.add(filter);
                continue;
            }
            // Likewise, a PROPERTY filter with no condition fails the whole event.
            if (filter.condition == null) {
                return Boolean.FALSE;
            }
            // org.json getString throws JSONException when the property is absent; that ends
            // evaluate, and matchingNames then drops the event.
            String actual = properties.getString(filter.propertyName);
            String expected = filter.value;
            boolean matches = false;
            switch (filter.condition) {
                case "LESS_THAN":
                    // The four ordering cases defer to ConditionEvaluatorTask.compareValues and
                    // test only the sign of its result.
                    if (actual != null && expected != null && ConditionEvaluatorTask.compareValues(actual, expected) < 0) {
                        matches = true;
                    }
                    break;
                case "LESS_THAN_OR_EQUALS":
                    if (actual != null && expected != null && ConditionEvaluatorTask.compareValues(actual, expected) <= 0) {
                        matches = true;
                    }
                    break;
                case "DOES_NOT_CONTAIN":
                    // Plain substring tests: actual "premium" with expected "prem" passes CONTAINS
                    // and fails DOES_NOT_CONTAIN.
                    if (actual != null && expected != null && !actual.contains(expected)) {
                        matches = true;
                    }
                    break;
                case "CONTAINS":
                    if (actual != null && expected != null && actual.contains(expected)) {
                        matches = true;
                    }
                    break;
                case "GREATER_THAN_OR_EQUALS":
                    if (actual != null && expected != null && ConditionEvaluatorTask.compareValues(actual, expected) >= 0) {
                        matches = true;
                    }
                    break;
                case "GREATER_THAN":
                    if (actual != null && expected != null && ConditionEvaluatorTask.compareValues(actual, expected) > 0) {
                        matches = true;
                    }
                    break;
                case "NOT_EQUALS":
                    // EQUALS and NOT_EQUALS skip the null check on expected: with expected null,
                    // EQUALS fails and NOT_EQUALS passes for any non-null actual.
                    if (actual != null && !actual.equals(expected)) {
                        matches = true;
                    }
                    break;
                case "EQUALS":
                    if (actual != null && actual.equals(expected)) {
                        matches = true;
                    }
                    break;
                case "EXISTS":
                    if (actual != null) {
                        matches = true;
                    }
                    break;
                default:
                    // Unknown conditions count as a match
                    matches = true;
                    break;
            }
            // Only the outcome survives, as the string "true" or "false" in a new segment, placed
            // among the operators in filter order.
            result.value = String.valueOf(matches);
            evaluated.add(result);
        }
        return ConditionEvaluator.evaluate(evaluated);
    }
}
