/*
 * Holds a JSON array of events, serialized by Gson under the name batch, and compares instances by
 * that array. The no-argument constructor chains through the masked constructor to get an empty
 * array.
 */
package app;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class EventBatch {
    @SerializedName("batch")
    private final JSONArray batch;

    public EventBatch(JSONArray events) {
        Intrinsics.checkNotNull(events, "events");
        this.batch = events;
    }

    // Bit 1 of the mask selects an empty array in place of the given one.
    public EventBatch(JSONArray events, int mask) {
        this((mask & 1) != 0 ? new JSONArray() : events);
    }

    public EventBatch() {
        // Passing mask 1 makes the masked constructor discard the null and substitute a new
        // JSONArray before the non-null check runs, so this path never fails that check.
        this(null, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventBatch)) {
            return false;
        }
        return Intrinsics.areEqual(this.batch, ((EventBatch) other).batch);
    }

    @Override
    public int hashCode() {
        JSONArray events = this.batch;
        return events != null ? events.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EventBatchInternal(events=" + this.batch + ")";
    }
}
