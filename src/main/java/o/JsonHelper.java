/*
 * Static helpers for reading optional keys from an org.json object, where an absent key and a JSON
 * null are both treated as missing.
 */
package o;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    public static boolean isEnabled(JSONObject json) throws JSONException {
        // Missing or null yields false instead of throwing.
        return !json.isNull("enabled") && json.getBoolean("enabled");
    }

    /**
     * Returns null for an absent or null key; a present value that is not an array makes
     * getJSONArray throw.
     */
    public static JSONArray getJsonArrayOrNull(JSONObject json, String key) throws JSONException {
        if (!json.isNull(key)) {
            return json.getJSONArray(key);
        }
        return null;
    }

    public static JSONObject getJsonObject(JSONObject json,
                                           String key, boolean shouldFailWhenMissing,
                                           boolean shouldThrowWhenKeyIsSetNull)
            throws JSONException {
        JSONObject jsonObject = null;
        // Flags are checked in order: shouldFailWhenMissing lets getJSONObject throw for a missing
        // key and makes the second flag irrelevant; otherwise the second flag turns a missing or
        // null key into an exception, and with both false such a key returns null.
        if (shouldFailWhenMissing) {
            jsonObject = json.getJSONObject(key);
        } else if (shouldThrowWhenKeyIsSetNull && json.isNull(key)) {
            throw new JSONException(
                    String.format(Locale.US,
                            "Value is null for key %s when key is specified as not null",
                            key));
        } else if (!json.isNull(key)) {
            jsonObject = json.getJSONObject(key);
        }
        return jsonObject;
    }
}
