/*
 * Keeps variables as nested maps addressed by dot-separated names. setVariable creates parent maps
 * through getOrCreateChild and stores a value, merging it with an existing map value through
 * mergeObjects. nestDottedKeys turns flat dotted names into nested maps using splitPath.
 * buildPayload flattens nested defaults with flattenInto and labels leaves with typeName. The
 * class holds no state and works only on maps the caller passes in.
 */
package o;

import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.variables.JsonUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class VariableUtils {
    private static void logWarning(String inputString) {
        Logger.v(inputString);
    }

    /**
     * keys is the path: for ["a","b","c"] the value lands under c in storeRef.a.b, with a and b
     * created as empty HashMaps when missing. If a segment holds a non-map value, getOrCreateChild
     * returns null from then on and nothing is stored. varsType is still recorded in typesRef, as
     * it is for a null or empty keys array.
     */
    public static void setVariable(String key, String[] keys, Object obj, String varsType, Map<String, Object> storeRef, Map<String, String> typesRef) {
        Object retType = storeRef;
        if (keys != null && keys.length > 0) {
            for (int i2 = 0; i2 < keys.length - 1; i2++) {
                retType = getOrCreateChild(retType, keys[i2], true);
            }
            if (retType instanceof Map) {
                Map<Object, Object> parent = (Map) JsonUtil.uncheckedCast(retType);
                Object o = parent.get(keys[keys.length - 1]);
                if ((o instanceof Map) && (obj instanceof Map)) {
                    // The arguments are new then existing, so on shared keys the stored leaves win
                    // and the new map only adds keys the stored one lacks. For example, stored
                    // {x:1} with new {x:2,y:3} gives {x:1,y:3}.
                    obj = mergeObjects(obj, o);
                } else if (o != null && o.equals(obj)) {
                    logWarning(String.format("Variable with name %s will override value: %s, with new value: %s.", new Object[]{key, o, obj}));
                }
                parent.put(keys[keys.length - 1], obj);
            }
        }
        if (typesRef != null) {
            typesRef.put(key, varsType);
        }
    }

    /**
     * Example: {"a.b":1, "c":2} becomes {a:{b:1}, c:2}. An intermediate segment holding a non-map
     * is replaced by a new map, so when a plain "a" and a dotted "a.b" both occur, the result
     * depends on the iteration order of vars. The key "." splits into no parts and is dropped.
     */
    public static Map<String, Object> nestDottedKeys(Map<String, Object> vars) {
        Map<String, Object> result = new HashMap();
        for (Map.Entry<String, Object> entry : vars.entrySet()) {
            String key = (String) entry.getKey();
            if (key.contains(".")) {
                String[] parts = splitPath(key);
                int len = parts.length;
                Map current = result;
                int i = 0;
                while (true) {
                    if (i >= parts.length) {
                        break;
                    }
                    String part = parts[i];
                    if (i == len - 1) {
                        current.put(part, entry.getValue());
                        break;
                    }
                    if (!(current.get(part) instanceof Map)) {
                        Map<Object, Object> next = new HashMap();
                        current.put(part, next);
                        current = next;
                    } else {
                        current = (Map) JsonUtil.uncheckedCast(current.get(part));
                    }
                    i++;
                }
            } else {
                result.put((String) entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * A null incoming keeps uh, and when either side is a number, boolean, string or character,
     * incoming replaces uh. When either side is a map, the result is a new HashMap. Keys of uh
     * that incoming lacks or maps to null are kept, when both are maps. Every key of incoming is
     * merged recursively, so {a:1,b:2} with incoming {b:3} gives {a:1,b:3}. Two lists yield null.
     */
    public static Object mergeObjects(Object uh, Object incoming) {
        if (incoming == null) {
            return uh;
        }
        if (!((incoming instanceof Number) || (incoming instanceof Boolean) || (incoming instanceof String) || (incoming instanceof Character) || (uh instanceof Number) || (uh instanceof Boolean) || (uh instanceof String))) {
            if (!(uh instanceof Character)) {
                boolean incomingIsMap = incoming instanceof Map;
                Iterable iterateSource = incomingIsMap ? ((Map) incoming).keySet() : (Iterable) incoming;
                boolean uhIsMap = uh instanceof Map;
                Iterable iterableUh;
                if (uhIsMap) {
                    iterableUh = ((Map) uh).keySet();
                } else {
                    iterableUh = (Iterable) uh;
                }
                Map<Object, Object> map = incomingIsMap ? (Map) incoming : null;
                Map<Object, Object> map2 = uhIsMap ? (Map) uh : null;
                if (uhIsMap || incomingIsMap) {
                    Map<Object, Object> result = new HashMap();
                    if (iterableUh != null) {
                        Iterator it = iterableUh.iterator();
                        while (it.hasNext()) {
                            Object k = it.next();
                            if (map2 != null && map != null) {
                                Object sidx = map.get(k);
                                Object sidy = map2.get(k);
                                // keep existing entries the incoming value does not provide
                                if (sidx == null && sidy != null) {
                                    result.put(k, sidy);
                                }
                            }
                        }
                    }
                    Iterator it2 = iterateSource.iterator();
                    while (it2.hasNext()) {
                        Object k = it2.next();
                        result.put(k, mergeObjects(map2 != null ? map2.get(k) : null, map != null ? map.get(k) : null));
                    }
                    return result;
                }
                return null;
            }
        }
        return incoming;
    }

    /**
     * Returns currVal[key] when currVal is a map, else null. With isCreate and a String key, a
     * missing or null entry is filled with a new empty HashMap that is both stored and returned;
     * setVariable builds intermediate levels this way.
     */
    public static Object getOrCreateChild(Object currVal, Object key, boolean isCreate) {
        if (currVal == null) {
            return null;
        }
        Object nextVal = null;
        if (currVal instanceof Map) {
            Map<Object, Object> currDict = (Map) JsonUtil.uncheckedCast(currVal);
            nextVal = currDict.get(key);
            if (isCreate && nextVal == null && (key instanceof String)) {
                nextVal = new HashMap();
                currDict.put(key, nextVal);
            }
        }
        return nextVal;
    }

    /**
     * All boxed number types, BigInteger, BigDecimal and Character map to "number"; String maps to
     * "string", Map to "group" and Boolean to "boolean". Anything else, including null and lists,
     * gives null.
     */
    public static <T> String typeName(T variable) {
        if (!((variable instanceof Integer) || (variable instanceof Long) || (variable instanceof Short) || (variable instanceof Character))) {
            if (!(variable instanceof Byte)) {
                if (!(variable instanceof BigInteger)) {
                    if (!(variable instanceof Float)) {
                        if (!(variable instanceof Double)) {
                            if (variable instanceof BigDecimal) {
                                return "number";
                            }
                            if (variable instanceof String) {
                                return "string";
                            }
                            if (variable instanceof Map) {
                                return "group";
                            }
                            if (variable instanceof Boolean) {
                                return "boolean";
                            }
                            return null;
                        }
                    }
                    return "number";
                }
            }
            return "number";
        }
        return "number";
    }

    /**
     * Splits on a literal dot and drops trailing empty segments, so "a.b." gives [a, b], while
     * "a..b" keeps an empty middle segment. A failure, such as a null path, is printed and yields
     * an empty array.
     */
    public static String[] splitPath(String path) {
        try {
            return path.split("\\.");
        } catch (Throwable e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    /**
     * With prefix "" and {a:{b:1,c:{d:2}}}, this adds "a.b"=1 and "a.c.d"=2 to output. An empty
     * nested map adds nothing, and keys already in output are overwritten.
     */
    static void flattenInto(String prefix, Map<String, Object> input, Map<String, Object> output) {
        for (Map.Entry<String, Object> entry : input.entrySet()) {
            String key = (String) entry.getKey();
            Object entryValue = entry.getValue();
            if (entryValue instanceof Map) {
                flattenInto(new StringBuilder(String.valueOf(prefix)).append(key).append(".").toString(), (Map) JsonUtil.uncheckedCast(entryValue), output);
            } else {
                output.put(new StringBuilder(String.valueOf(prefix)).append(key).toString(), entryValue);
            }
        }
    }

    /**
     * Builds {"type":"varsPayload","vars":{...}}. A non-map value is listed under its key with its
     * type from types; a missing type leaves "type" out, since org.json drops null values. A map
     * value is flattened under its key, and each leaf gets its own entry typed by typeName, e.g.
     * {"g":{"x":1}} gives "g.x" with type "number". Any exception yields an empty JSONObject.
     */
    public static JSONObject buildPayload(Map<String, Object> nestedVariables, Map<String, String> types) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "varsPayload");
            JSONObject varsObject = new JSONObject();
            for (String key : nestedVariables.keySet()) {
                String varType = (String) types.get(key);
                Object defaultValue = nestedVariables.get(key);
                if (defaultValue instanceof Map) {
                    Map<String, Object> theObject = new HashMap();
                    theObject.put(key, defaultValue);
                    Map<String, Object> flat = new HashMap();
                    flattenInto("", theObject, flat);
                    for (Map.Entry<String, Object> nestedEntry : flat.entrySet()) {
                        String nestedKey = (String) nestedEntry.getKey();
                        Object nestedValue = nestedEntry.getValue();
                        String nestedType = typeName(nestedValue);
                        JSONObject nestedObject = new JSONObject();
                        nestedObject.put("type", nestedType);
                        nestedObject.put("defaultValue", nestedValue);
                        varsObject.put(nestedKey, nestedObject);
                    }
                } else {
                    JSONObject theObject2 = new JSONObject();
                    theObject2.put("type", varType);
                    theObject2.put("defaultValue", defaultValue);
                    varsObject.put(key, theObject2);
                }
            }
            jsonObject.put("vars", varsObject);
            return jsonObject;
        } catch (Throwable e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Only nested maps are copied, into new HashMaps; lists and other values stay shared with
     * original.
     */
    public static Map<Object, Object> deepCopy(Map<Object, Object> original) {
        Map<Object, Object> result = new HashMap();
        for (Map.Entry<Object, Object> entry : original.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                result.put(key, deepCopy((Map) JsonUtil.uncheckedCast(value)));
            } else {
                result.put(key, value);
            }
        }
        return result;
    }
}
