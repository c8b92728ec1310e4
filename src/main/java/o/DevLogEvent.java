/*
 * Keeps two values that are set once by the constructor. toProperties exposes them through their
 * getValue results, and equals, hashCode and toString use them as well. Because the constructor's
 * null checks have already passed, every later method can dereference both fields directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Event holding a message and a tag. Both are required, so toProperties always returns exactly
 * the eventName, message and tag keys.
 */
public final class DevLogEvent implements AnalyticsEvent
{
    private final DevMessage message;
    private final TagName tag;
    
    public DevLogEvent(final DevMessage _message, final TagName _tag) {
        super();
        Intrinsics.checkNotNullParameter(_message, "_message");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        this.message = _message;
        this.tag = _tag;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "DevLogEvent");
        map.put("message", this.message.getValue());
        map.put("tag", this.tag.getValue());
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DevLogEvent)) {
            return false;
        }
        final DevLogEvent event = (DevLogEvent)o;
        return Intrinsics.areEqual(this.message, event.message) && Intrinsics.areEqual(this.tag, event.tag);
    }
    
    @Override
    public int hashCode() {
        // message is weighted by 31 and tag by 1. For example, a message hash of 2 and a tag hash
        // of 5 give 2*31+5 = 67, while the swapped pair gives 5*31+2 = 157.
        return this.message.hashCode() * 31 + this.tag.hashCode();
    }
    
    @Override
    public String toString() {
        return "DevLogEvent(_message=" + this.message + ", _tag=" + this.tag + ')';
    }
}
