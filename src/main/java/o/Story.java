/*
 * Builds a story from a JSON object, reading its id, thumbnail, title, user filters and slides.
 * parseList converts each array element, printing and skipping any element that is not an object.
 * The constructor catches JSON errors itself, so a missing key leaves that field and every later
 * one at its default: empty lists, an empty title, or null for id and thumbnail.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Story {
    public JSONObject json;
    public String storyId;
    public List<internal.StorySlide> slides;
    public String thumbnailImg;
    public String title = "";
    public List<ConditionSegment> userFilters;

    public static List<Story> parseList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(new Story(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public Story(JSONObject object) {
        new JSONObject();
        this.userFilters = new ArrayList();
        this.slides = new ArrayList();
        try {
            // Stored before any key is read, so toString still works when parsing stops partway.
            this.json = object;
            this.storyId = object.getString("storyId");
            this.thumbnailImg = object.getString("thumbnailImg");
            this.title = object.getString("storyTitle");
            this.userFilters = ConditionSegment.listFromJson(object.getJSONArray("userFilters"));
            this.slides = internal.StorySlide.parseList(object.getJSONArray("slidesData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
