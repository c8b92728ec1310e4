/*
 * Analytics event carrying a single success value. toProperties returns a new map holding a fixed
 * event name and that value's getValue() result. equals, hashCode and toString all depend only on
 * that one field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CodePushReceivedEvent implements AnalyticsEvent {
    private final SuccessValue isSuccessful;

    public CodePushReceivedEvent(SuccessValue _isSuccessful) {
        Intrinsics.checkNotNullParameter(_isSuccessful, "_isSuccessful");
        this.isSuccessful = _isSuccessful;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = (Map) new HashMap();
        // The event name literal here matches the toString prefix, so change both together.
        map.put("eventName", "DrsCodepushRecievedSuccess");
        map.put("isSuccessful", this.isSuccessful.getValue());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodePushReceivedEvent)) {
            return false;
        }
        CodePushReceivedEvent other = (CodePushReceivedEvent) obj;
        return Intrinsics.areEqual(this.isSuccessful, other.isSuccessful);
    }

    public int hashCode() {
        // hashCode uses only the field that equals compares, which keeps equal events hashing
        // alike.
        return this.isSuccessful.hashCode();
    }

    public String toString() {
        return "DrsCodepushRecievedSuccess(_isSuccessful=" + this.isSuccessful + ')';
    }
}
