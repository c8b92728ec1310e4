// Stand-in: the plugger SDK's queued-event row (Room table pluggerEvents), which no registry serves.
// Shape from its callers: app/PluggerEventDao reads the five columns into this constructor, and
// app/InsertIgnoreEventAdapter / InsertReplaceEventAdapter bind them back through the getters.
package app;

public class PluggerEvent {
    private final String payload;
    private final long timeStamp;
    private final String eventType;
    private final String id;
    private final int status;

    public PluggerEvent(String payload, long timeStamp, String eventType, String id, int status) {
        this.payload = payload;
        this.timeStamp = timeStamp;
        this.eventType = eventType;
        this.id = id;
        this.status = status;
    }

    public String getPayload() {
        return payload;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
