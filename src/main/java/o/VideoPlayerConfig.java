/*
 * Holds the settings for a video player: autoplay, repeat, mute, background mode, button and icon
 * URLs, and picture-in-picture sizes. The no-argument constructor sets defaults. The JSON
 * constructor sets the same defaults and then overwrites them from a JSONObject in a fixed order.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerConfig {
    public Boolean autoplay;
    public Boolean repeat;
    public String playButtonUrl;
    public String pauseButtonUrl;
    public String muteUrl;
    public String unmuteUrl;
    public Boolean defaultMute;
    public Boolean isBackground;
    public String minimizeUrl;
    public String expandUrl;
    public String closeButtonUrl;
    /**
     * Neither constructor reads webViewEvent, xdkEvent or defaultEnabled from JSON, so they keep
     * 0, 0 and true unless assigned directly.
     */
    public int webViewEvent;
    public int xdkEvent;
    public int pipWidth;
    public int pipIconMargin;
    public int minPipIconSize;
    public int maxPipIconSize;
    public Boolean defaultEnabled;


    public VideoPlayerConfig() {
        autoplay = true;
        repeat = true;
        playButtonUrl = "";
        pauseButtonUrl = "";
        muteUrl = "";
        unmuteUrl = "";
        defaultMute = false;
        isBackground = false;
        minimizeUrl = "";
        expandUrl = "";
        closeButtonUrl = "";
        // Fallback picture-in-picture sizes are a width of 200, icon sizes from 36 to 40 and an
        // icon margin of 10.
        pipWidth = 200;
        minPipIconSize = 36;
        maxPipIconSize = 40;
        pipIconMargin = 10;
        defaultEnabled = true;
        xdkEvent = 0;
        webViewEvent = 0;
    }

    public VideoPlayerConfig(JSONObject json) {
        autoplay = true;
        repeat = true;
        playButtonUrl = "";
        pauseButtonUrl = "";
        muteUrl = "";
        unmuteUrl = "";
        defaultMute = false;
        isBackground = false;
        minimizeUrl = "";
        expandUrl = "";
        closeButtonUrl = "";
        pipWidth = 200;
        minPipIconSize = 36;
        maxPipIconSize = 40;
        pipIconMargin = 10;
        defaultEnabled = true;
        xdkEvent = 0;
        webViewEvent = 0;
        // Reads go in order and stop at the first JSONException. Fields read before it keep their
        // JSON values, and later ones keep the defaults. For example, if repeat is missing,
        // autoplay comes from the JSON, but every field from repeat onward stays at its default,
        // even optional keys that are present.
        try {
            // autoplay, repeat, the four button URLs and defaultMute are required: their getters
            // throw when the key is missing or holds the wrong type.
            autoplay = Boolean.valueOf(json.getBoolean("autoplay"));
            repeat = Boolean.valueOf(json.getBoolean("repeat"));
            playButtonUrl = json.getString("playButtonUrl");
            pauseButtonUrl = json.getString("pauseButtonUrl");
            muteUrl = json.getString("muteUrl");
            unmuteUrl = json.getString("unmuteUrl");
            defaultMute = Boolean.valueOf(json.getBoolean("defaultMute"));
            // The remaining keys are checked with has first, so leaving them out does not throw,
            // but a present key with the wrong type still does.
            if (json.has("isBackground"))
                isBackground = Boolean.valueOf(json.getBoolean("isBackground"));
            if (json.has("minimizeUrl"))
                minimizeUrl = json.getString("minimizeUrl");
            if (json.has("expandUrl"))
                expandUrl = json.getString("expandUrl");
            if (json.has("closeButtonUrl"))
                closeButtonUrl = json.getString("closeButtonUrl");
            if (json.has("pipWidth"))
                pipWidth = json.getInt("pipWidth");
            if (json.has("minPipIconSize"))
                minPipIconSize = json.getInt("minPipIconSize");
            if (json.has("maxPipIconSize"))
                maxPipIconSize = json.getInt("maxPipIconSize");
            if (json.has("pipIconMargin"))
                pipIconMargin = json.getInt("pipIconMargin");
        } catch (JSONException e) {
            // values not read keep their defaults
        }
    }
}
