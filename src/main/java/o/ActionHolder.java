/*
 * Holds four action strings, each empty by default; the JSON constructor reads them in order, and
 * a missing key logs the error and leaves that field and the later ones empty.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHolder {
    public String action = "";
    public String effect = "";
    public String target = "";
    public String platform = "";

    public ActionHolder() {
    }

    public ActionHolder(JSONObject data) {
        try {
            this.action = data.getString("action");
            this.effect = data.getString("effect");
            this.target = data.getString("target");
            this.platform = data.getString("platform");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
