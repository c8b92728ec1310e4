/*
 * Carries a failure reason and its stack trace, both checked for null at construction. Every later
 * method reads them without guards: toProperties exposes their getValue results, and equals and
 * hashCode depend on both values together.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Event reporting a failure with a reason and a stack trace. Both are required, so toProperties
 * always returns eventName, failureReason and failureStacktrace.
 */
public final class DrsCodepushFailed implements AnalyticsEvent
{
    private final FailureReason failureReason;
    private final FailureStacktrace failureStacktrace;
    
    public DrsCodepushFailed(final FailureReason _failureReason, final FailureStacktrace _failureStacktrace) {
        super();
        Intrinsics.checkNotNullParameter(_failureReason, "_failureReason");
        Intrinsics.checkNotNullParameter(_failureStacktrace, "_failureStacktrace");
        this.failureReason = _failureReason;
        this.failureStacktrace = _failureStacktrace;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "DrsCodepushFailed");
        map.put("failureReason", this.failureReason.getValue());
        map.put("failureStacktrace", this.failureStacktrace.getValue());
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrsCodepushFailed)) {
            return false;
        }
        final DrsCodepushFailed event = (DrsCodepushFailed)o;
        // Two events are equal only when both the reason and the stack trace match. Events that
        // share a reason but have different traces are therefore distinct.
        return Intrinsics.areEqual(this.failureReason, event.failureReason) && Intrinsics.areEqual(this.failureStacktrace, event.failureStacktrace);
    }
    
    @Override
    public int hashCode() {
        // The reason is weighted by 31 and the trace by 1. For example, a reason hash of 3 and a
        // trace hash of 4 give 3*31+4 = 97, and the swapped pair gives 4*31+3 = 127.
        return this.failureReason.hashCode() * 31 + this.failureStacktrace.hashCode();
    }
    
    @Override
    public String toString() {
        return "DrsCodepushFailed(_failureReason=" + this.failureReason + ", _failureStacktrace=" + this.failureStacktrace + ')';
    }
}
