package analytics;

import java.util.HashMap;
import java.util.Map;

import o.isEdgeTouched;

/**
 * Analytics payload for an image edit. Both fields are required, and no method here guards against
 * either being null.
 */
public final class ImageEdited implements EventPayload {
    private final EventSource source;
    private final EventType type;

    public ImageEdited(EventSource eventSource, EventType eventType) {
        // Both arguments pass through isEdgeTouched.$values before assignment, because toMap and
        // hashCode call methods on them without a null test.
        isEdgeTouched.$values(eventSource, "_source");
        isEdgeTouched.$values(eventType, "_type");
        this.source = eventSource;
        this.type = eventType;
    }

    @Override // analytics.EventPayload
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ImageEdited");
        map.put("source", this.source.getValue());
        map.put("type", this.type.getValue());
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageEdited)) {
            return false;
        }
        ImageEdited other = (ImageEdited) obj;
        if (!isEdgeTouched.valueOf(this.source, other.source)) {
            return false;
        }
        if (!isEdgeTouched.valueOf(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are combined in the same order equals compares them: 31 * source + type. The int
        // result wraps on overflow.
        return (this.source.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        return "ImageEdited(_source=" + this.source + ", _type=" + this.type + ')';
    }
}
