/*
 * Converts Java maps, lists, arrays and org.json values into React Native WritableMap and
 * WritableArray objects. fromDisplayUnits sends each unit's JSON through fromJson, which recurses
 * with fromJsonArray for nested objects and arrays. MapHelper does the same for plain Java maps:
 * it turns each entry into a one-key map and merges it in, and it hands arrays and ArrayLists to
 * ArrayHelper, which calls back into MapHelper for nested maps. A value of a type that no branch
 * matches is left out rather than causing a failure.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeConverter {

    /**
     * Flattens the map to string values only. JSONObject wraps each value and its toString text is
     * stored, so Integer 5 becomes "5" and a nested map becomes its JSON text. A null map gives an
     * empty WritableMap.
     */
    public static WritableMap fromMap(Map<String, ? extends Object> map) {
        JSONObject jsonObject;
        if (map != null) {
            jsonObject = new JSONObject(map);
        } else {
            jsonObject = new JSONObject();
        }
        WritableMap eventData = Arguments.createMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = null;
            String value = null;

            try {
                key = keys.next().toString();
                value = jsonObject.get(key).toString();
            } catch (Throwable t) {
                t.getLocalizedMessage();
            }

            // If reading a key or value fails, one of them stays null, so that entry is skipped
            // and the loop goes on.
            if (key != null && value != null) {
                eventData.putString(key, value);
            }
        }
        return eventData;
    }

    /**
     * A null list gives an empty array. Null units and units whose JSON object is null are skipped.
     */
    public static WritableArray fromDisplayUnits(List<CleverTapDisplayUnit> displayUnits) {
        WritableArray inboxMessages = Arguments.createArray();
        if (displayUnits != null) {
            for (CleverTapDisplayUnit displayUnit : displayUnits) {
                if (displayUnit != null && displayUnit.getJsonObject() != null) {
                    inboxMessages.pushMap(fromJson(displayUnit.getJsonObject()));
                }
            }
        }
        return inboxMessages;
    }

    /**
     * Copies each key by the runtime type of its value, and jsonObject must not be null. A value
     * with no matching branch, such as a Long or JSONObject.NULL, leaves its key out. A
     * JSONException on one key is printed and that key is skipped.
     */
    public static WritableMap fromJson(JSONObject jsonObject) {
        WritableMap writableMap = Arguments.createMap();
        Iterator<?> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            try {
                Object value = (Object) jsonObject.get(key);
                if (value instanceof String) {
                    writableMap.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    writableMap.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    writableMap.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float || value instanceof Double) {
                    // Going through toString keeps the decimal as written: Float 1.1f gives "1.1"
                    // and so 1.1, where widening the float directly would give 1.100000023841858.
                    writableMap.putDouble(key, Double.parseDouble(value.toString()));
                } else if (value instanceof JSONObject) {
                    writableMap.putMap(key, fromJson((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableMap.putArray(key, fromJsonArray((JSONArray) value));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return writableMap;
    }

    /**
     * Pushes elements in index order with the same type rules as fromJson. An unmatched element
     * such as JSONObject.NULL is dropped, so [1, null, "a"] gives [1, "a"] and later indices shift
     * down.
     */
    private static WritableArray fromJsonArray(JSONArray jsonArray) {
        WritableArray writableArray = Arguments.createArray();
        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                Object value = (Object) jsonArray.get(i);
                if (value instanceof String) {
                    writableArray.pushString((String) value);
                } else if (value instanceof Integer) {
                    writableArray.pushInt((Integer) value);
                } else if (value instanceof Boolean) {
                    writableArray.pushBoolean((Boolean) value);
                } else if (value instanceof Float || value instanceof Double) {
                    writableArray.pushDouble(Double.parseDouble(value.toString()));
                } else if (value instanceof JSONObject) {
                    writableArray.pushMap(fromJson((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableArray.pushArray(fromJsonArray((JSONArray) value));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return writableArray;
    }

    public static class MapHelper {

        /**
         * Converts each entry on its own and merges its one-key map into the result. The map must
         * not be null, and an entry whose value type has no branch adds nothing.
         */
        public static WritableMap toWritableMap(Map<String, Object> map) {
            WritableMap writableMap = Arguments.createMap();

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                writableMap.merge(entryToMap(entry.getKey(), entry.getValue()));
            }

            return writableMap;
        }

        /**
         * Returns a map holding at most this one key. Null becomes an explicit null, Double is
         * checked before Integer, and nested maps recurse through toWritableMap. Any other type,
         * such as Long or Float, gives an empty map.
         */
        public static WritableMap entryToMap(String key, Object value) {
            WritableMap writableMap = Arguments.createMap();
            if (value == null) {
                writableMap.putNull(key);
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else if (value instanceof Map) {
                WritableMap newWritableMap = toWritableMap((Map<String, Object>) value);
                writableMap.putMap(key, newWritableMap);
            } else if (value.getClass() != null && (value.getClass().isArray() || value instanceof ArrayList)) {
                // An ArrayList or array value becomes a nested array.
                WritableArray array = ArrayHelper.toWritableArray(toList(value));
                writableMap.putArray(key, array);
            }
            return writableMap;
        }

        /**
         * An ArrayList is returned as the same instance. Any other array, primitive ones included,
         * is copied element by element through reflection with boxing, so int[]{1, 2} gives a list
         * of Integer 1 and 2. Callers pass only arrays or ArrayLists.
         */
        private static ArrayList toList(Object value) {
            if (value instanceof ArrayList) {
                return (ArrayList) value;
            }
            ArrayList list = new ArrayList();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                list.add(Array.get(value, i));
            }
            return list;
        }

        public static class ArrayHelper {

            /**
             * Each element goes through independent type checks, and because the types exclude
             * each other, at most one push happens per element. Unsupported elements are skipped:
             * long[]{1, 2} in the list gives an empty nested array, because its boxed Longs match
             * no check.
             */
            public static WritableArray toWritableArray(ArrayList array) {
                WritableArray writableArray = Arguments.createArray();
                for (int i = 0; i < array.size(); i++) {
                    Object value = array.get(i);

                    // A null element keeps its slot as an explicit null.
                    if (value == null) {
                        writableArray.pushNull();
                    }
                    if (value instanceof Boolean) {
                        writableArray.pushBoolean((boolean) value);
                    }
                    if (value instanceof Double) {
                        writableArray.pushDouble((double) value);
                    }
                    if (value instanceof Integer) {
                        writableArray.pushInt((int) value);
                    }
                    if (value instanceof String) {
                        writableArray.pushString((String) value);
                    }
                    if (value instanceof Map) {
                        WritableMap newWritableMap = MapHelper.toWritableMap((Map<String, Object>) value);
                        writableArray.pushMap(newWritableMap);
                    }
                    if (value != null && (value.getClass().isArray() || value instanceof ArrayList)) {
                        WritableArray newWritableArray = toWritableArray(toList(value));
                        writableArray.pushArray(newWritableArray);
                    }
                }
                return writableArray;
            }
        }
    }
}
