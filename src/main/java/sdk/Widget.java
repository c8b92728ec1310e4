/*
 * Builds a WIDGET element from JSON on top of the base Element fields. Defaults are set before
 * parsing: an empty StoryState, type "DEFAULT" and a ttl of 24 hours in milliseconds. A "DEFAULT"
 * widget parses widgetStep into defaultStep, and a "STORIES" widget parses content into
 * storiesContent. Any other type leaves defaultStep null.
 */
package sdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import o.StoryState;

public class Widget extends Element {
    public StoryState storiesContent;
    public o.FlowContext defaultStep;
    public String widgetType;
    public Long ttl;
    public String clientElementId;

    public Widget(JSONObject jsonObject) {

        super(jsonObject);
        storiesContent = new StoryState();
        widgetType = "DEFAULT";
        ttl = 24 * 60 * 60 * 1000L; // default TTL 24 hours

        try {
            this.type = "WIDGET";
            if (jsonObject.has("widgetId")) {
                this.widgetId = jsonObject.getString("widgetId");
            }
            // clientElementId is required. If it is missing, the JSONException skips everything
            // below, so filters, type and ttl keep their defaults.
            this.clientElementId = jsonObject.getString("clientElementId");
            if (jsonObject.has("userFilters")) {
                this.userFilters = o.ConditionSegment.listFromJson(jsonObject.getJSONArray("userFilters"));
            } else {
                this.userFilters = new ArrayList<>();
            }

            if (jsonObject.has("widgetType")) {
                widgetType = jsonObject.getString("widgetType");
            }

            if (jsonObject.has("ttl")) {
                ttl = jsonObject.getLong("ttl");
            }

            switch (widgetType) {
                case "DEFAULT":
                    this.defaultStep = new o.FlowContext(jsonObject.getJSONObject("widgetStep"));
                    break;
                case "STORIES":
                    this.storiesContent = new StoryState(jsonObject.getJSONObject("content"));
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
