package o;

import org.json.JSONObject;

/** The "videoSettings" of a Plotline VIDEO node: its URLs, icons, sizes and playback switches. */
public class VideoSettings {
    public boolean hidden;
    public String sourceUrl = "";
    public String posterUrl = "";
    public String previewUrl = "";
    public String fallbackUrl = "";
    public String playUrl = "";
    public String pauseUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public boolean autoPlay = true;
    public boolean defaultMute = true;
    public boolean loop;
    public boolean hasOverlay;
    public int soundIconSize = 24;
    public int expandedSoundIconSize = 32;
    public int soundIconMargin = 8;
    public int videoWidth;
    public int videoHeight;
    /** Set by the preloader when the downloaded video is larger than the device can decode. */
    public boolean oversized;

    public VideoSettings() {
    }

    public VideoSettings(JSONObject json) {
        hidden = json.optBoolean("hidden");
        sourceUrl = json.optString("sourceUrl");
        posterUrl = json.optString("posterUrl");
        previewUrl = json.optString("previewUrl");
        fallbackUrl = json.optString("fallbackUrl");
        playUrl = json.optString("playUrl");
        pauseUrl = json.optString("pauseUrl");
        muteUrl = json.optString("muteUrl");
        unmuteUrl = json.optString("unmuteUrl");
        autoPlay = json.optBoolean("autoPlay", autoPlay);
        defaultMute = json.optBoolean("defaultMute", defaultMute);
        loop = json.optBoolean("loop");
        hasOverlay = json.optBoolean("hasOverlay");
        soundIconSize = json.optInt("soundIconSize", soundIconSize);
        expandedSoundIconSize = json.optInt("expandedSoundIconSize", expandedSoundIconSize);
        soundIconMargin = json.optInt("soundIconMargin", soundIconMargin);
        videoWidth = json.optInt("videoWidth");
        videoHeight = json.optInt("videoHeight");
    }
}
