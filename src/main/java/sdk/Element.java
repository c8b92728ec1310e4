package sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Base of Plotline's configured elements (widgets): their type, id and user filters. */
public class Element {
    public String type = "";
    public String widgetId = "";
    public List<o.ConditionSegment> userFilters = new ArrayList<>();
    public final JSONObject json;

    public Element(JSONObject json) {
        this.json = json;
    }
}
