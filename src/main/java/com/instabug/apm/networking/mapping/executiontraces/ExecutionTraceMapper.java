/*
 * Turns a list of execution traces into a JSON array with one object per trace, in list order. The
 * object keys are n for the name, st for the start time, dmus for the duration and bg for the
 * background flag; att is added only when attributes exist and are non-empty. A null or empty list
 * maps to null rather than to an empty array. Any error thrown while building an object propagates
 * unchecked and aborts the whole array.
 */
package com.instabug.apm.networking.mapping.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;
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

public final class ExecutionTraceMapper implements Mapper {

    /**
     * createMapper on this companion returns a new ExecutionTraceMapper on every call, not a
     * shared instance.
     */
    public static final Companion factory = new Companion(null);

    public static final Mapper createMapper() {
        return factory.createMapper();
    }

    private final JSONObject traceToJson(ExecutionTrace trace) {
        try {
            JSONObject traceJson = new JSONObject();
            traceJson.put("n", trace.getName());
            traceJson.put("st", trace.getStartTime());
            traceJson.put("dmus", trace.getDuration());
            Map<String, String> attributes = trace.getAttributes();
            // Omitting att for null or empty maps means the key is absent rather than holding an
            // empty object.
            if (attributes != null && !attributes.isEmpty()) {
                traceJson.put("att", attributesToJson(attributes));
            }
            traceJson.put("bg", trace.isStartedInBackground());
            return traceJson;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final JSONObject attributesToJson(Map<String, String> attributes) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : attributes.keySet()) {
            // org.json's put removes the key when the value is null, so attributes with null
            // values do not appear in the output.
            json.put(key, attributes.get(key));
        }
        return json;
    }

    public JSONArray tracesToJsonArray(List<? extends ExecutionTrace> traces) {
        List<? extends ExecutionTrace> traceList = traces;
        List<? extends ExecutionTrace> nonEmptyTraces = null;
        if (traceList != null && !traceList.isEmpty()) {
            nonEmptyTraces = traceList;
        }
        // Both null and empty input reach this branch and return null.
        if (nonEmptyTraces == null) {
            return null;
        }

        List<? extends ExecutionTrace> validTraces = nonEmptyTraces;
        // Kotlin's collectionSizeOrDefault returns the list's size here, since a List is a
        // Collection, so the buffer is presized exactly.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(validTraces, 10));
        Iterator iterator = validTraces.iterator();
        while (iterator.hasNext()) {
            ExecutionTrace trace = (ExecutionTrace) iterator.next();
            destination.add(traceToJson(trace));
        }
        return new JSONArray(destination);
    }

    @Override
    public Object map(Object input) {
        // A null input passes the cast and yields null; a non-List input throws
        // ClassCastException.
        return tracesToJsonArray((List) input);
    }

    // Rethrows JSON errors without declaring them as checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Mapper createMapper() {
            return new ExecutionTraceMapper();
        }
    }
}
