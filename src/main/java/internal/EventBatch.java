package internal;

import com.google.gson.annotations.SerializedName;

/** The body AnalyticsApi posts: the events sent in one request. */
public final class EventBatch {
    @SerializedName("events")
    private final TrackedEvent[] events;

    public EventBatch(TrackedEvent[] events) {
        this.events = events;
    }

    public TrackedEvent[] getEvents() {
        return events;
    }
}
