package o;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Options handed to Plotline before init; later keys overwrite earlier ones. */
public class OptionsStore {
    public final JSONObject options = new JSONObject();

    public void update(JSONObject update) {
        for (Iterator<String> keys = update.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                options.put(key, update.get(key));
            } catch (JSONException ignored) {
                // a non-finite number: not kept
            }
        }
    }
}
