/*
 * Abstract receiver with separate paths for a JSON object and for an empty result.
 */
package o;

import org.json.JSONObject;

public abstract class JsonHandler {
    public abstract void onEmpty();

    public abstract void onJson(JSONObject jSONObject);
}
