/*
 * Converts SdkEvent lists to and from JSON arrays of objects with "key" and "count" fields.
 * toJsonArray writes every event as given, while fromJsonArray keeps only entries with a non-blank
 * key and a positive count. A JSON error while reading is rethrown unchecked through sneakyThrow.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkEventJsonMapper {
    /**
     * events must not be null, since the for-each loop dereferences it; an empty list gives an
     * empty array.
     */
    public static final JSONArray toJsonArray(List<SdkEvent> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (SdkEvent sdkEvent : events) {
            array.put(SdkEventJsonMapper.toJsonObject(sdkEvent));
        }
        return array;
    }

    private static final JSONObject toJsonObject(SdkEvent event) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", event.getKey());
        object.put("count", event.getCount());
        return object;
    }

    /**
     * A null array gives an empty list rather than null.
     */
    public static final List<SdkEvent> fromJsonArray(JSONArray array) {
        try {
            List<SdkEvent> events = new ArrayList<>();
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws JSONException when an entry is not an object, which
                    // aborts the whole read instead of skipping that entry.
                    JSONObject jsonObject = array.getJSONObject(i);
                    SdkEvent sdkEvent = SdkEventJsonMapper.fromJsonObject(jsonObject);
                    if (sdkEvent != null) {
                        events.add(sdkEvent);
                    }
                }
            }
            return events;
        } catch (JSONException exception) {
            // Rethrown without declaring the checked exception
            throw sneakyThrow(exception);
        }
    }

    // Returns null for events with a blank key or a non-positive count
    private static final SdkEvent fromJsonObject(JSONObject object) {
        SdkEvent event;
        if (object != null) {
            // Missing fields fall back to an empty key and a zero count, which the check below
            // rejects; for example {"count": 3} yields null and is dropped.
            String key = object.optString("key", "");
            event = new SdkEvent(key, object.optInt("count", 0));
        } else {
            event = null;
        }
        if (event == null || StringsKt.isBlank((CharSequence) event.getKey()) || event.getCount() <= 0) {
            return null;
        }
        return event;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original JSONException propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
