package common;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Collection;
import java.util.Map;

/** Turns a player event's data into the map React Native's event emitter takes. */
public final class EventMapper {
    private EventMapper() {
    }

    public static WritableMap toWritableMap(Map<String, ?> data) {
        JavaOnlyMap map = new JavaOnlyMap();
        if (data == null) {
            return map;
        }
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                map.putNull(key);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                map.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                map.putMap(key, toWritableMap((Map<String, ?>) value));
            } else if (value instanceof Collection) {
                map.putArray(key, toWritableArray((Collection<?>) value));
            } else {
                map.putString(key, String.valueOf(value));
            }
        }
        return map;
    }

    private static WritableArray toWritableArray(Collection<?> values) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object value : values) {
            if (value == null) {
                array.pushNull();
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof Map) {
                array.pushMap(toWritableMap((Map<String, ?>) value));
            } else if (value instanceof Collection) {
                array.pushArray(toWritableArray((Collection<?>) value));
            } else {
                array.pushString(String.valueOf(value));
            }
        }
        return array;
    }
}
