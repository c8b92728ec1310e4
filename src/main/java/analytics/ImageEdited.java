/*
 * Models an image-edit analytics event as a pair of a source wrapper and a type wrapper held in
 * final fields. toProperties turns it into a fresh map holding the event name plus each wrapper's
 * getValue(). equals, hashCode and toString give it value semantics over the same two fields, so
 * two events built from equal wrappers compare and hash alike.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEdited implements o.AnalyticsEvent {
    private final EventSource source;
    private final EventType type;

    public ImageEdited(EventSource eventSource, EventType eventType) {
        // Both arguments pass through isEdgeTouched.$values before assignment, because toProperties and
        // hashCode call methods on them without a null test.
        Intrinsics.checkNotNullParameter(eventSource, "_source");
        Intrinsics.checkNotNullParameter(eventType, "_type");
        this.source = eventSource;
        this.type = eventType;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A new map is built on each call, so a caller can change the result without affecting
        // this event or later calls.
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
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With source hashing to 1 and type hashing to 2, this gives 1 * 31 + 2 = 33; larger
        // products wrap silently in int arithmetic.
        return (this.source.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        return "ImageEdited(_source=" + this.source + ", _type=" + this.type + ')';
    }
}
