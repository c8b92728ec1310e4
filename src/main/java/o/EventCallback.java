/*
 * Callback receiving an event name together with its JSON payload.
 */
package o;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String eventName, JSONObject eventData);
}
