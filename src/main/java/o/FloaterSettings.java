package o;

import org.json.JSONObject;

/** The "floaterSettings" of a Plotline floating widget node: its close icon and dragging. */
public class FloaterSettings {
    public boolean showIcon;
    public String iconImage = "";
    public int iconWidth = 16;
    public int iconHeight = 16;
    public boolean dragDisabled;

    public FloaterSettings() {
    }

    public FloaterSettings(JSONObject json) {
        showIcon = json.optBoolean("showIcon");
        iconImage = json.optString("iconImage");
        iconWidth = json.optInt("iconWidth", iconWidth);
        iconHeight = json.optInt("iconHeight", iconHeight);
        dragDisabled = json.optBoolean("dragDisabled");
    }
}
