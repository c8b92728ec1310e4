/*
 * Parses a JSON string into a request configuration holding a URL and a list of parameters, each
 * parameter deserialized through JsonHelper with the supplied parse context.
 */
package app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

import request.RequestParam;

public final class RequestConfig {

    public String url;

    public ArrayList<RequestParam> params;

    public static RequestConfig parse(ParseContext parseContext, String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONArray array = null;
        RequestConfig requestConfig = new RequestConfig();
        ArrayList<RequestParam> paramList = new ArrayList<>();
        // A missing or JSON-null url leaves the field null instead of throwing.
        requestConfig.url = jsonObject.isNull("url") ? null : jsonObject.getString("url");
        if (!jsonObject.isNull("params")) {
            array = jsonObject.getJSONArray("params");
        }
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject tObject = (JSONObject) JsonHelper.get(array, i);
                // Null entries are skipped, so params can be shorter than the JSON array.
                if (tObject != null) {
                    RequestParam param = (RequestParam) JsonHelper.fromJsonString(tObject.toString(), parseContext, RequestParam.class);
                    paramList.add(param);
                }
            }
        }
        // Always set to a list, even when params is absent or empty.
        requestConfig.params = paramList;
        return requestConfig;
    }
}
