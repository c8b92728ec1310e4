/*
 * Converts Open Graph share actions into org.json values. toJson converts each value of the action
 * with toJsonValue, which passes scalars through and recurses into nested Open Graph objects
 * through objectToJson and into lists through listToJson. Photos go to the caller's
 * PhotoConverter. Values that cannot be converted become null: org.json's put drops such a key
 * from an object but keeps null as an array element.
 */
package o;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJsonConverter {
    public static final OpenGraphJsonConverter INSTANCE = new OpenGraphJsonConverter();

    /**
     * Supplied by the caller because the JSON shape of a photo is decided outside this class; it
     * may be null.
     */
    public interface PhotoConverter {
        JSONObject convertPhoto(SharePhoto sharePhoto);
    }

    private OpenGraphJsonConverter() {
    }

    /**
     * A null action gives null rather than an empty object, and an action with no keys gives {}.
     */
    public static final JSONObject toJson(ShareOpenGraphAction shareOpenGraphAction, PhotoConverter photoConverter) throws JSONException {
        if (shareOpenGraphAction == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        for (String key : shareOpenGraphAction.keySet()) {
            result.put(key, toJsonValue(shareOpenGraphAction.get(key), photoConverter));
        }
        return result;
    }

    private static JSONObject objectToJson(ShareOpenGraphObject shareOpenGraphObject, PhotoConverter photoConverter) throws JSONException {
        JSONObject result = new JSONObject();
        for (String key : shareOpenGraphObject.keySet()) {
            result.put(key, toJsonValue(shareOpenGraphObject.get(key), photoConverter));
        }
        return result;
    }

    private static JSONArray listToJson(List<?> inList, PhotoConverter photoConverter) throws JSONException {
        JSONArray result = new JSONArray();
        for (Object obj : inList) {
            result.put(toJsonValue(obj, photoConverter));
        }
        return result;
    }

    /**
     * Only a Java null maps to JSONObject.NULL. String, Boolean, Double, Float, Integer and Long
     * come back unchanged, and any other type, such as Short or a Map, falls through to null.
     */
    public static final Object toJsonValue(Object value, PhotoConverter photoConverter) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (!(value instanceof String) && !(value instanceof Boolean) && !(value instanceof Double) && !(value instanceof Float)) {
            Object objReturnValue = null;
            if (value instanceof Integer) {
                return value;
            }
            if (value instanceof Long) {
                return value;
            }
            if (value instanceof SharePhoto) {
                // With no converter, or when it throws, the photo becomes null, so its key is left
                // out of the enclosing object.
                try {
                    if (photoConverter != null) {
                        objReturnValue = photoConverter.convertPhoto((SharePhoto) value);
                    }
                    return objReturnValue;
                } catch (Exception e) {
                    return null;
                }
            }
            if (value instanceof ShareOpenGraphObject) {
                // Exceptions from the nested conversion are swallowed here, so a failing nested
                // object nulls only its own entry.
                try {
                    return objectToJson((ShareOpenGraphObject) value, photoConverter);
                } catch (Exception e2) {
                    return null;
                }
            }
            if (value instanceof List) {
                try {
                    return listToJson((List) value, photoConverter);
                } catch (Exception e3) {
                    return null;
                }
            }
            return null;
        }
        return value;
    }
}
