/*
 * Parses a slide's id, duration, background URL and overlay layout from a JSONObject. parseSlides
 * builds one Slide per array entry, in order.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slide {

    public String slideId;
    public Integer duration;
    public String backgroundUrl;
    public FlowNode overlayLayout = new FlowNode();

    public Slide(JSONObject object) {
        // Fields are read in order, and the first missing one stops the rest. A missing slideType
        // leaves backgroundUrl null and overlayLayout as the empty FlowNode.
        try {
            this.slideId = object.getString("slideId");
            this.duration = object.getInt("duration");
            // slideType is required but not stored
            object.getString("slideType");
            this.backgroundUrl = object.getString("backgroundUrl");
            this.overlayLayout = new FlowNode(object.getJSONObject("overlayLayout"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static List<Slide> parseSlides(JSONArray slidesArray) {
        List<Slide> slides = new ArrayList<>();
        for (int i = 0; i < slidesArray.length(); i++) {
            try {
                // Only a non-object entry is skipped. A slide with bad fields is still added,
                // partly filled.
                slides.add(new Slide(slidesArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return slides;
    }
}
