/*
 * Turns ANR and crash records into CrashMetadata objects. Each converter reads the stored cause
 * JSON, pulls fields from its nested "error" object, maps the incident type to a display name and
 * flattens the state's user-attributes JSON into a string map. Any failure inside either converter
 * is rethrown unchecked through sneakyThrow, so malformed JSON reaches the caller as the original
 * JSONException.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.models.Incident;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper implements CrashMetadataConverter {
    /**
     * Returns null when the state has no user-attributes string. Otherwise it drops entries whose
     * mapped value is null and turns the rest into strings with String.valueOf, keeping key order;
     * for example {"plan":"pro","age":3} becomes plan=pro, age=3.
     */
    private final Map parseUserAttributes(State state) throws JSONException {
        String userAttributes = state.getUserAttributes();
        if (userAttributes != null) {
            // Throws JSONException if the string is not a JSON object.
            Map<String, Object> userAttributesJson = JsonExtKt.toMap(new JSONObject(userAttributes));
            if (userAttributesJson != null) {
                LinkedHashMap<String, Object> nonNullUserAttributes = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : userAttributesJson.entrySet()) {
                    if (entry.getValue() != null) {
                        nonNullUserAttributes.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<String, String> stringUserAttributes = new LinkedHashMap<>(MapsKt.mapCapacity(nonNullUserAttributes.size()));
                for (Map.Entry<String, Object> entry : nonNullUserAttributes.entrySet()) {
                    String key = entry.getKey();
                    stringUserAttributes.put(key, String.valueOf(entry.getValue()));
                }
                return stringUserAttributes;
            }
        }
        return null;
    }

    private final String getExceptionName(JSONObject jsonObject) {
        return jsonObject.optString("exception");
    }

    private final String getErrorMessage(JSONObject jsonObject) {
        return jsonObject.optString("message");
    }

    private final String getErrorName(JSONObject jsonObject) {
        return jsonObject.optString("name");
    }

    private final JSONObject getErrorObject(JSONObject jsonObject) {
        return jsonObject.optJSONObject("error");
    }

    /**
     * For an ANR, the message is the exception field of the cause's error object. It falls back to
     * a fixed 5000 ms text when the cause, the error object or the field is missing or blank, and
     * the name is always ANRError.
     */
    @Override
    public CrashMetadata toCrashMetadata(com.instabug.anr.model.a anr) {
        try {
            Intrinsics.checkNotNullParameter(anr, "anr");
            String anrCause = anr.e();
            Map map = null;
            JSONObject errorObject;
            String exceptionName;
            // optString returns an empty string for an absent key, so a missing exception field is
            // caught by the blank check below rather than by the null check.
            if (anrCause != null && (errorObject = getErrorObject(new JSONObject(anrCause))) != null) {
                exceptionName = getExceptionName(errorObject);
            } else {
                exceptionName = null;
            }
            if (exceptionName == null || StringsKt.isBlank((CharSequence) exceptionName)) {
                exceptionName = null;
            }
            String errorMessage = exceptionName;
            if (errorMessage == null) {
                errorMessage = "Application Not Responding for at least 5000 ms.";
            }
            String crashId = anr.i();
            Intrinsics.checkNotNullExpressionValue(crashId, "temporaryServerToken");
            Incident.Type type = anr.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String crashTypeName = typeToString(type);
            String errorName = "ANRError";
            State state = anr.h();
            if (state != null) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                map = parseUserAttributes(state);
            }
            return new CrashMetadata(crashId, errorName, crashTypeName, errorMessage, map, false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * For a crash, message and name come straight from the error object's message and name fields.
     * A missing cause or error object gives a null message and an empty name.
     */
    @Override
    public CrashMetadata toCrashMetadata(com.instabug.crash.models.a crash) {
        try {
            String errorMessage;
            JSONObject error;
            Intrinsics.checkNotNullParameter(crash, "crash");
            String crashId = String.valueOf(crash.h());
            String crashCause = crash.a();
            if (crashCause != null) {
                error = getErrorObject(new JSONObject(crashCause));
            } else {
                error = null;
            }
            if (error != null) {
                errorMessage = getErrorMessage(error);
            } else {
                errorMessage = null;
            }
            // Unlike the message, the name falls back to an empty string rather than null.
            String errorName = error == null ? "" : getErrorName(error);
            Incident.Type type = crash.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String crashTypeName = typeToString(type);
            State state = crash.g();
            Map map;
            if (state != null) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                map = parseUserAttributes(state);
            } else {
                map = null;
            }
            return new CrashMetadata(crashId, errorName, crashTypeName, errorMessage, map, false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps NonFatalCrash to Non-Fatal and FatalCrash to Crash; any other type uses its enum
     * constant name.
     */
    private final String typeToString(Incident.Type type) {
        String typeName;
        switch (type) {
            case NonFatalCrash:
                typeName = "Non-Fatal";
                break;
            case FatalCrash:
                typeName = "Crash";
                break;
            default:
                typeName = type.name();
                break;
        }
        return typeName;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original checked exception escape. The declared
        // RuntimeException return only lets callers write throw sneakyThrow(...); the method never
        // returns normally.
        throw (T) thrown;
    }
}
