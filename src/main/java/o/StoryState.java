/*
 * Holds the parsed stories, their style settings and a flag telling whether any story exists. The
 * JSON constructor fills them, and the no-argument constructor keeps the empty defaults.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryState {
    public List<Story> stories = new ArrayList<>();
    public StoryStyleConfig storySettings = new StoryStyleConfig();
    public boolean hasStories = false;

    public StoryState() {
    }

    public StoryState(JSONObject object) {
        try {
            if (object.has("storiesData") && object.has("storySettings")) {
                this.stories = Story.parseList(object.getJSONArray("storiesData"));
                this.storySettings = new StoryStyleConfig(object.getJSONObject("storySettings"));
                // hasStories becomes true only when both keys exist and the list is non-empty. On
                // a JSONException, any field parsed before the failure keeps its new value.
                if (this.stories.size() > 0) {
                    this.hasStories = true;
                    return;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
