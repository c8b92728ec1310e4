package o;

import org.json.JSONObject;

/**
 * One inline-widget entry of the init response, keyed by the host view's element id: its default
 * step (shown when active) and its settings (enabled or not).
 */
public class WidgetConfig {
    public final String clientElementId;
    public final Step defaultStep;
    public final Settings settings;

    public WidgetConfig(JSONObject json) {
        this.clientElementId = json.optString("clientElementId");
        JSONObject step = json.optJSONObject("defaultStep");
        this.defaultStep = step == null ? null : new Step(step.optBoolean("active"));
        JSONObject settingsJson = json.optJSONObject("settings");
        this.settings = new Settings(settingsJson != null && settingsJson.optBoolean("enabled"));
    }

    public static final class Step {
        public final boolean active;

        Step(boolean active) {
            this.active = active;
        }
    }

    public static final class Settings {
        public final boolean enabled;

        Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
