package o;

import org.json.JSONObject;

/** The answer of one of Plotline's requests (SdkRequests), as JSON. */
public interface JsonCallback {
    void onResult(JSONObject result);
}
