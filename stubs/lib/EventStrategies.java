// Stand-in for the plugger SDK's events plug-in (not served): the events plug-in's dispatcher and
// the reading of an event handed over from JavaScript.
package lib;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public final class EventStrategies {
  private EventStrategies() {
  }

  public static final class Type {
    private static final EventDispatcher DISPATCHER = new EventDispatcher();

    private Type() {
    }

    public static Object getDispatcher() {
      return DISPATCHER;
    }

    /** The event's JSON as a map (nested objects as Gson's LinkedTreeMap, arrays as lists). */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> toEvent(Gson gson, JSONObject json) {
      return gson.fromJson(json.toString(), HashMap.class);
    }
  }
}
