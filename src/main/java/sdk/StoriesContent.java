package sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import o.checkStateLoss;

/** The content of a STORIES widget: its stories and the padding around the story row. */
public class StoriesContent {
    /** True once the server sent story content. */
    public boolean config;
    public List<checkStateLoss> stories = new ArrayList<>();
    public Spacing spacing = new Spacing();

    public StoriesContent() {
    }

    public StoriesContent(JSONObject json) {
        config = true;
        JSONArray storiesJson = json.optJSONArray("stories");
        if (storiesJson != null) {
            stories = checkStateLoss.parseList(storiesJson);
            for (checkStateLoss story : stories) {
                o.StoryLauncher.remember(story);
            }
        }
        JSONArray padding = json.optJSONArray("padding");
        for (int i = 0; padding != null && i < 4 && i < padding.length(); i++) {
            spacing.edges[i] = padding.optInt(i);
        }
    }

    /** Padding in dp, ordered top, right, bottom, left. */
    public static class Spacing {
        public int[] edges = new int[4];
    }
}
