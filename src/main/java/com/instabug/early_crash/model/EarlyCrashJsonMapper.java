/*
 * Serializes an EarlyCrashModel into a flat JSON object. Early state items are copied in first,
 * then reported_at, title and threads_details from the model, and handled is set to false. Later
 * puts overwrite earlier keys, so a state item named title is replaced by the model's title.
 */
package com.instabug.early_crash.model;

import com.instabug.library.map.Mapper;
import com.instabug.library.model.State;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class EarlyCrashJsonMapper implements Mapper<EarlyCrashModel, JSONObject> {

    public static final Companion Companion = new Companion(null);

    @Override
    public JSONObject map(EarlyCrashModel from) {
        return toJson(from);
    }

    public JSONObject toJson(EarlyCrashModel earlyCrashModel) {
        try {
            JSONObject jsonObject = new JSONObject();
            State crashState = earlyCrashModel.getState();
            if (crashState != null) {
                addStateItems(jsonObject, crashState);
            }
            // With no state, or a state whose reportedAt is 0, a model timestamp of 1234 becomes
            // reported_at 1234; a nonzero state time drops it.
            Number timestamp = earlyCrashModel.getTimestamp();
            State crashState2 = earlyCrashModel.getState();
            long reportedAt = crashState2 != null ? crashState2.getReportedAt() : 0L;

            // reported_at is only written when the state has no report time
            if (reportedAt != 0) {
                timestamp = null;
            }

            if (timestamp != null) {
                jsonObject.put("reported_at", timestamp.longValue());
            }

            String b = earlyCrashModel.getTitle();
            if (b != null) {
                jsonObject.put("title", b);
            }

            String threadsDetails = earlyCrashModel.getThreadsDetails();
            if (threadsDetails != null) {
                jsonObject.put("threads_details", threadsDetails);
            }

            jsonObject.put("handled", false);
            return jsonObject;
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put or a null-check failure on a state
            // item, is rethrown unchanged without a checked declaration.
            throw sneakyThrow(throwable);
        }
    }

    private void addStateItems(JSONObject crashJson, State entryState) throws JSONException {
        Iterable earlyStateItems = entryState.getEarlyStateItems();
        // A null item list or null item throws from these checks rather than being skipped.
        Intrinsics.checkNotNullExpressionValue(earlyStateItems, "state.earlyStateItems");
        Iterator it = earlyStateItems.iterator();
        while (it.hasNext()) {
            State.StateItem it2 = (State.StateItem) it.next();
            Intrinsics.checkNotNullExpressionValue(it2, "it");
            addStateItem(crashJson, it2);
        }
    }

    /**
     * Items with a null key or null value are skipped, leaving no entry for them.
     */
    private void addStateItem(JSONObject crashJson, State.StateItem stateItem) throws JSONException {
        String key = stateItem.getKey();
        if (key == null) {
            return;
        }
        Object value = stateItem.getValue();
        if (value == null) {
            return;
        }
        crashJson.put(key, value);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable is thrown as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
