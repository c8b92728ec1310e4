/*
 * Turns settings JSON into SettingsData by choosing a transform from the settings_version field
 * and letting it build the result with the stored context.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {
    private final TransformContext binding;

    SettingsJsonParser(TransformContext binding) {
        this.binding = binding;
    }

    public SettingsData parse(JSONObject jsonObject) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric.
        return forVersion(jsonObject.getInt("settings_version")).buildFromJson(this.binding, jsonObject);
    }

    private static SettingsTransform forVersion(int i) {
        // Only version 3 gets its own transform; any other, e.g. 2 or 4, is logged and falls back
        // to defaults.
        if (i != 3) {
            ShortcutInfoChangeListener.valueOf().values("Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.");
            return new DefaultSettingsTransform();
        }
        return new SettingsV3Transform();
    }
}
