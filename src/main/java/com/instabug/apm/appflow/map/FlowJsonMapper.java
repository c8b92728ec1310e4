/*
 * Serialises a list of AppFlowSpan into a JSONArray of compact objects with short keys, one object
 * per span in list order. toJsonArray drives the loop, toJson builds each object, and
 * toReasonString maps the numeric end reason to a label. A JSONException while building an object
 * is rethrown unchecked through sneakyThrow.
 */
package com.instabug.apm.appflow.map;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlowJsonMapper implements Mapper {
    public static final Companion Companion = new Companion(null);

    /**
     * Returns null both for a null list and for an empty one, never an empty array. Every element
     * must be an AppFlowSpan or the cast throws ClassCastException.
     */
    public JSONArray toJsonArray(List flows) {
        List list;
        if (flows != null) {
            list = true ^ flows.isEmpty() ? flows : null;
            if (list != null) {
                List payload = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    payload.add(toJson((AppFlowSpan) iterator.next()));
                }
                JSONArray jsonArray = new JSONArray((Collection) payload);
                return jsonArray;
            }
        }

        return null;
    }

    @Override
    public Object map(Object flows) {
        return toJsonArray((List) flows);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private String toReasonString(AppFlowSpan appFlowSpan) {
        int reason = appFlowSpan.getEndReason();
        // Only codes 1 and 2 have labels: 1 gives "abandonment" and 2 gives "force_abandonment".
        // Any other code gives null, so no "er" key is written.
        return reason != 1 ? reason != 2 ? null : "force_abandonment" : "abandonment";
    }

    private final JSONObject toJson(AppFlowSpan span) {
        try {
            JSONObject json = new JSONObject();
            json.put("bg", span.isBackground());
            json.put("n", span.getName());
            json.put("st", span.getStartTimeStampMu());
            // The "if" key is written as true for every span.
            json.put("if", true);
            json.put("fsid", span.getFirstCoreSessionId());
            Number duration = (Number) span.getDuration();
            // The end reason is only reported for flows without a duration
            if (duration == null || json.put("dmus", duration.longValue()) == null) {
                String reason = toReasonString(span);
                if (reason != null) {
                    json.put("er", reason);
                }
            }
            Map attributes = span.getAttributes();
            // An empty attribute map is left out, so "att" appears only when at least one
            // attribute exists; for example {a=1} becomes "att":{"a":"1"}.
            attributes = !attributes.isEmpty() ? attributes : null;
            if (attributes != null) {
                json.put("att", new JSONObject((Map) attributes));
            }
            return json;
        } catch (JSONException exception) {
            // sneakyThrow always throws, so this throw keyword only marks the end of the method as
            // unreachable for Java's flow checks.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
