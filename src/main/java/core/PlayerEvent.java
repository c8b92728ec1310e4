package core;

import java.util.HashMap;
import java.util.Map;

/** One named event of a player view with its payload. */
public final class PlayerEvent {
    private final String eventName;
    private final Map<String, Object> data = new HashMap<>();

    public PlayerEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    /** The analytics manager reads the event as name and data. */
    public String getName() {
        return eventName;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public PlayerEvent withPayload(Map<String, ?> payload) {
        if (payload != null) data.putAll(payload);
        return this;
    }

    public Object param(String key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        return "PlayerEvent(" + eventName + ", " + data + ")";
    }
}
