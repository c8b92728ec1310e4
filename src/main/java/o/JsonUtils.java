/*
 * Reads a JSON array of strings stored under a key and returns it as a List or as a String array.
 * Either way the result is null when the key is missing, the value is not an array, or any element
 * is rejected by getString.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final String TAG = "";

    public static List<String> getStringList(JSONObject jsonObject, String key) {
        JSONArray jsonArray = jsonObject.optJSONArray(key);

        if (jsonArray == null) {
            return null;
        }

        List<String> stringList = new ArrayList<>(jsonArray.length());
        int index = 0;

        while (index < jsonArray.length()) {
            try {
                stringList.add(jsonArray.getString(index));
                index++;
            } catch (JSONException e) {
                android.util.Log.v(TAG, key + " has no mapping in json, returning null array");
                return null;
            }
        }

        return stringList;
    }

    public static String[] getStringArray(JSONObject jsonObject, String key) {
        List<String> stringList = getStringList(jsonObject, key);

        if (stringList == null) {
            return null;
        }

        return stringList.toArray(new String[stringList.size()]);
    }

}
