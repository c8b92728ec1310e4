/*
 * Turns a stored early crash JSON, paired with a server response, into CrashMetadata. The response
 * body supplies the request id, the crash's title field is itself parsed as JSON to find an error
 * object with name and message, and user_attributes become a string map. Any exception along the
 * way is caught and handed to getOrReportError instead of propagating from the mapping code.
 */
package com.instabug.early_crash.model;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.map.Mapper;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper implements Mapper<Pair<JSONObject, RequestResponse>, CrashMetadata> {

    public static final Companion Companion = new Companion(null);

    @Override
    public CrashMetadata map(Pair<JSONObject, RequestResponse> from) {
        return toCrashMetadata(from);
    }

    /**
     * With body {"id":"42"} and a title of {"error":{"name":"NPE","message":"boom"}}, this yields
     * id 42, name NPE, type "Crash", message boom and a final flag of false.
     */
    public CrashMetadata toCrashMetadata(Pair pair) {
        String str = "";
        Object result;

        try {
            Result.Companion instrument = Result.Companion;
            RequestResponse second = (RequestResponse) pair.getSecond();
            String requestId;
            if (second != null) {
                requestId = getRequestId(second);
            } else {
                requestId = null;
            }
            CrashMetadata metadata;
            // Without a request id, whether from a null response, a non-string body or a body
            // lacking id, no metadata is built and it stays null.
            if (requestId != null) {
                JSONObject error = getError((JSONObject) pair.getFirst());

                String message = null;
                if (error != null) {
                    message = getMessage(error);
                }

                String name = null;
                if (error != null) {
                    name = getName(error);
                }
                // A missing error object or name falls back to an empty name, while message may
                // stay null.
                if (name == null) {
                    name = str;
                }
                Map userAttributes = getUserAttributes((JSONObject) pair.getFirst());

                metadata = new CrashMetadata(requestId, name, "Crash", message, userAttributes, false);
            } else {
                metadata = null;
            }

            result =
                    metadata;
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            result = 
                    ResultKt.createFailure(th);
        }

        // Both a plain value and a captured failure go through getOrReportError with this message.
        return (CrashMetadata) ExtensionsKt
                .getOrReportError(result, null, "Failed to map EarlyCrash to CrashMetadata", true);
    }

    private String getRequestId(RequestResponse requestResponse) throws JSONException {
        String requestId = null;

        Object responseBody = requestResponse.getResponseBody();
        if (responseBody != null) {
            if (!(responseBody instanceof String)) {
                responseBody = null;
            }
            if (responseBody != null) {
                // A body that is not valid JSON throws here, and the exception reaches
                // toCrashMetadata's catch.
                requestId = getStringOrNull(new JSONObject((String) responseBody), "id");
            }
        }
        return requestId;
    }

    /**
     * Any exception from getString, such as one for a missing key, is turned into a null return.
     */
    private String getStringOrNull(JSONObject jsonObject, String str) {
        Object result;

        try {
            Result.Companion instrument = Result.Companion;
            result = jsonObject.getString(str);
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            result =
                    ResultKt.createFailure(th);
        }

        String message = null;

        if (!(result instanceof Result.Failure)) {
            message = (String) result;
        }

        return message;
    }


    private JSONObject getError(JSONObject jsonObject) throws JSONException {
        JSONObject jSONObject = null;
        String stringOrNull = getStringOrNull(jsonObject, "title");
        if (stringOrNull != null) {
            // The title string must itself be JSON: invalid JSON throws, and a title without an
            // error object gives null.
            jSONObject = new JSONObject(stringOrNull).optJSONObject("error");
        }
        return jSONObject;
    }



    private String getMessage(JSONObject jsonObject) {
        return getStringOrNull(jsonObject, "message");
    }

    private String getName(JSONObject jsonObject) {
        return getStringOrNull(jsonObject, "name");
    }

    /**
     * Values are stringified in insertion order, so {"plan":3} becomes {"plan":"3"}; a missing
     * user_attributes object gives a null map.
     */
    private Map getUserAttributes(JSONObject jsonObject) throws JSONException {
        Map map = null;
        JSONObject optJSONObject = jsonObject.optJSONObject("user_attributes");
        if (optJSONObject != null) {
            Map jSONObject2Map = JsonExtKt.toMap(optJSONObject);
            if (jSONObject2Map != null) {
                Map map2 = new LinkedHashMap(MapsKt.mapCapacity(jSONObject2Map.size()));
                Iterator it = jSONObject2Map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    map2.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                map = map2;
            }
        }
        return map;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
