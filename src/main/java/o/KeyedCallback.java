package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a {@link Callback} to be notified with the values of the given keys.
 */

public class KeyedCallback {
    public Callback callback;
    public List<String> keys;

    public KeyedCallback(List<String> keys, Callback callback) {
        this.callback = callback;
        this.keys = keys;
    }

    /**
     * Appends without de-duplication; registering one instance twice means it is called twice per
     * dispatch.
     */
    public static void register(KeyedCallback e) {
        KeyedCallbackRegistry.getInstance().getCampaignList().add(e);
    }

    /**
     * Go through the JSON and get the values as strings.
     * Then go through every registered {@link KeyedCallback}.
     * If any of the keys in the {@link KeyedCallback} exist, call the callback with their values.
     */
    public static void dispatch(JSONObject extras) {
        // With nothing registered, the extras are not parsed at all.
        if (KeyedCallbackRegistry.getInstance().getCampaignList().size() == 0) return;

        Map<String, String> r = new HashMap<>();
        Iterator<String> it = extras.keys();

        while (it.hasNext()) {
            String key = it.next();
            try {
                // Keys whose getString call throws are left out of r, so no callback receives
                // them.
                r.put(key, extras.getString(key));
            } catch (JSONException ignored) {
            }
        }

        for (KeyedCallback k: KeyedCallbackRegistry.getInstance().getCampaignList()) {
            Map<String, String> result = new HashMap<>();
            for(String key: k.keys) {
                if (r.containsKey(key)) {
                    result.put(key, r.get(key));
                }
            }

            // A callback runs only if at least one of its keys is present, and receives only those
            // keys.
            if (result.keySet().size() > 0) {
                try {
                    // A throwing callback is printed and does not stop delivery to the remaining
                    // ones.
                    k.callback.onResult(result);
                } catch (Exception e) {
                e.printStackTrace();

                }
            }
        }
    }

    public interface Callback {
        void onResult(Map<String, String> r);
    }
}
