package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One segment of a condition rule, in postfix order: an EVENT, ATTRIBUTE or TIMESTAMP test, an
 * OPERATOR (AND/OR in operator), or an "Evaluated" result whose value is "true" or "false".
 * common/CompositeEventFilter reads a composite code event's "propertyFilters"
 * as segments too (its PropertyFilter, fromJson = listFromJson): PROPERTY tests name the event
 * property in propertyName and the comparison in condition.
 */
public class ConditionSegment {
    public String type;
    public String key;
    public String operator;
    public String aggregate;
    public String value;
    /** EVENT: the second event whose last use starts the counted window. */
    public String anchorEvent;
    /** EVENT: length of the counted window in ms. */
    public Long duration;
    /** PROPERTY (composite code events): the event property tested. */
    public String propertyName;
    /** PROPERTY (composite code events): the comparison (EQUALS, CONTAINS, ...). */
    public String condition;

    public ConditionSegment(String type, String key, String operator, String aggregate, String value, Long duration) {
        this.type = type;
        this.key = key;
        this.operator = operator;
        this.aggregate = aggregate;
        this.value = value;
        this.duration = duration;
    }

    /** Null when the array is absent (such an item never passes). */
    public static List<ConditionSegment> listFromJson(JSONArray array) {
        if (array == null) return null;
        List<ConditionSegment> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            ConditionSegment segment = new ConditionSegment(json.optString("type", null), json.optString("key", null),
                    json.optString("operator", null), json.optString("aggregate", null), json.optString("value", null),
                    json.has("duration") ? json.optLong("duration") : null);
            segment.anchorEvent = json.optString("anchorEvent", null);
            segment.propertyName = json.optString("propertyName", null);
            segment.condition = json.optString("condition", null);
            list.add(segment);
        }
        return list;
    }
}
