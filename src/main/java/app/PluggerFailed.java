/*
 * Analytics event tagged PluggerFailed that holds a failure cause and a failure point, with value
 * equality and a map form. The constructors chain: the no-argument one passes mask 3 to the masked
 * one, which nulls fields bit by bit before calling the two-argument constructor.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Both fields are optional; toProperties always has eventName and adds cause and point only when present.
 */
public final class PluggerFailed implements o.AnalyticsEvent {

    private final FailureCause failureCause;

    private final FailurePoint failurePoint;

    public PluggerFailed(FailureCause failureCause, FailurePoint failurePoint) {
        this.failureCause = failureCause;
        this.failurePoint = failurePoint;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PluggerFailed");
        FailureCause cause = this.failureCause;
        if (cause != null) {
            map.put("failureCause", cause.getValue());
        }
        FailurePoint point = this.failurePoint;
        if (point != null) {
            map.put("failurePoint", point.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluggerFailed)) {
            return false;
        }
        PluggerFailed event = (PluggerFailed) other;
        // areEqual treats null as equal to null, so two default-constructed events are equal.
        if (!Intrinsics.areEqual(this.failureCause, event.failureCause) || !Intrinsics.areEqual(this.failurePoint, event.failurePoint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int causeHash;
        FailureCause cause = this.failureCause;
        int pointHash = 0;
        if (cause == null) {
            causeHash = 0;
        } else {
            causeHash = cause.hashCode();
        }
        FailurePoint point = this.failurePoint;
        if (point != null) {
            pointHash = point.hashCode();
        }
        // With both fields null the hash is 0. With a null cause and a point whose hash is 5, the
        // result is 0*31+5 = 5.
        return (causeHash * 31) + pointHash;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "PluggerFailed(_failureCause=" + this.failureCause + ", _failurePoint=" + this.failurePoint + ')';
    }

    // Bits 1 and 2 of the mask replace the cause and the point with null.
    public PluggerFailed(FailureCause failureCause, FailurePoint failurePoint, int mask) {
        // Mask 3 sets both bits and discards both arguments; mask 2 keeps the cause and drops the
        // point.
        this((mask & 1) != 0 ? null : failureCause, (mask & 2) != 0 ? null : failurePoint);
    }

    public PluggerFailed() {
        this(null, null, 3);
    }
}
