package internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a Plotline story: its id, image and the image shown while it loads. */
public class StorySlide {
    public String slideId = "";
    public String imageUrl = "";
    public String loaderImage = "";

    public StorySlide() {
    }

    public StorySlide(JSONObject json) {
        slideId = json.optString("slideId");
        imageUrl = json.optString("slideImg");
        loaderImage = json.optString("loaderImg");
    }

    public static List<StorySlide> parseList(JSONArray array) {
        List<StorySlide> slides = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                slides.add(new StorySlide(item));
            }
        }
        return slides;
    }
}
