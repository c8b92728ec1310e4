/*
 * Gson-serialized holder for a list of EventBody objects, written under the JSON key "batch", with
 * value equality, hashing and toString over that list.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.EventBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EventBatchInternal {
    @SerializedName(value = "batch")
    private final List<EventBody> events;

    public EventBatchInternal(List<EventBody> events) {
        // Rejects a null list through Kotlin's parameter check, so hashCode can use the list
        // directly.
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
    }

    // Bit 0 of the mask selects an empty list instead of the given one
    public EventBatchInternal(List list, int mask) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<EventBody> getEvents() {
        return this.events;
    }

    public EventBatchInternal() {
        // Mask 1 selects the empty list, so the null passed here never reaches the checked
        // constructor and a default instance holds an empty list.
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBatchInternal)) {
            return false;
        }
        // Two batches are equal when their lists are equal element by element.
        return (!Intrinsics.areEqual(this.events, ((EventBatchInternal) obj).events)) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public String toString() {
        return "EventBatchInternal(events=" + this.events + ')';
    }
}
