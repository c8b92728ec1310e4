// Stand-in for the plugger SDK (not served): moves maps between React Native and Java.
package plugger;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReactMapConverter {
  private ReactMapConverter() {
  }

  /** The map's entries as text (header values). */
  public static HashMap<String, String> toHashMap(Map<String, Object> map) {
    HashMap<String, String> result = new HashMap<>();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      result.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
    }
    return result;
  }

  /** Nested maps and lists become React Native maps and arrays; a null map stays null. */
  public static ReadableMap toReadableMap(HashMap<String, Object> map) {
    return map == null ? null : readable(map);
  }

  @SuppressWarnings("unchecked")
  private static JavaOnlyMap readable(Map<String, Object> map) {
    JavaOnlyMap result = new JavaOnlyMap();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof Map) {
        result.putMap(entry.getKey(), readable((Map<String, Object>) value));
      } else if (value instanceof List) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object item : (List<Object>) value) {
          if (item instanceof Map) {
            array.pushMap(readable((Map<String, Object>) item));
          } else if (item instanceof Number) {
            array.pushDouble(((Number) item).doubleValue());
          } else if (item instanceof Boolean) {
            array.pushBoolean((Boolean) item);
          } else {
            array.pushString(item == null ? null : String.valueOf(item));
          }
        }
        result.putArray(entry.getKey(), array);
      } else if (value instanceof Boolean) {
        result.putBoolean(entry.getKey(), (Boolean) value);
      } else if (value instanceof Number) {
        result.putDouble(entry.getKey(), ((Number) value).doubleValue());
      } else {
        result.putString(entry.getKey(), value == null ? null : String.valueOf(value));
      }
    }
    return result;
  }
}
