package o;

import android.util.Log;

import org.json.JSONObject;

/** Logs a JSON payload when Plotline's log level allows it. */
public final class JsonLogger {
    private JsonLogger() {}

    public static void log(JSONObject json) {
        if (!"NONE".equals(SdkConfig.getInstance().getLogLevel())) {
            Log.d("Plotline", json.toString());
        }
    }
}
