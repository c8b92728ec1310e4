/*
 * Style settings for story thumbnails and viewers, read from a JSONObject. Each field keeps its
 * default unless its key is present, in which case the constructor overwrites it. All parsing runs
 * in one try block, so the first failing key stops parsing. Keys read before it stay applied, and
 * later ones keep their defaults.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryStyleConfig {
    public String unseenBorderUrl = "";
    public String seenBorderUrl = "";
    public String thumbnailType = "THUMBNAIL_TYPE_CIRCLE";
    public String loadingUrl = "";
    public String closeButtonUrl = "";
    /**
     * Holds four padding values; a shorter JSON array leaves the remaining entries at zero.
     */
    public int[] padding = new int[4];
    public StyleConfig storyTitleStyle = new StyleConfig();
    public StyleConfig slideTitleStyle = new StyleConfig();
    public int thumbnailSize = 54;
    public int borderSize = 61;
    public int interStorySpacing = 16;

    public StoryStyleConfig(JSONObject json) {
        try {
            if (json.has("unseenBorderUrl")) {
                this.unseenBorderUrl = json.getString("unseenBorderUrl");
            }
            if (json.has("seenBorderUrl")) {
                this.seenBorderUrl = json.getString("seenBorderUrl");
            }
            if (json.has("thumbnailType")) {
                this.thumbnailType = json.getString("thumbnailType");
            }
            if (json.has("closeButtonUrl")) {
                this.closeButtonUrl = json.getString("closeButtonUrl");
            }
            if (json.has("loadingUrl")) {
                this.loadingUrl = json.getString("loadingUrl");
            }
            if (json.has("padding")) {
                JSONArray paddingArray = json.getJSONArray("padding");
                // A fresh zeroed array is made, so [8, 4] gives [8, 4, 0, 0]. An array longer than
                // four throws at index 4; the catch below absorbs it, and the keys after padding
                // are not read.
                this.padding = new int[4];
                for (int i = 0; i < paddingArray.length(); i++) {
                    this.padding[i] = paddingArray.getInt(i);
                }
            }
            if (json.has("storyTitleStyle")) {
                this.storyTitleStyle = new StyleConfig(json.getJSONObject("storyTitleStyle"));
            }
            if (json.has("slideTitleStyle")) {
                this.slideTitleStyle = new StyleConfig(json.getJSONObject("slideTitleStyle"));
            }
            if (json.has("thumbnailSize")) {
                this.thumbnailSize = json.getInt("thumbnailSize");
            }
            if (json.has("borderSize")) {
                this.borderSize = json.getInt("borderSize");
            }
            if (json.has("interStorySpacing")) {
                this.interStorySpacing = json.getInt("interStorySpacing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryStyleConfig() {
    }
}
