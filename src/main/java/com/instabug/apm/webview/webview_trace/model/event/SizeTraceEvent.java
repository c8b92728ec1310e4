/*
 * A trace event with type code 11 that carries one boolean, read back through isActive. Copies
 * keep that boolean, and the base class sets their enabled state and depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trace event carrying a single boolean value.
 */
public final class SizeTraceEvent extends TraceEvent {
    private final boolean active;

    public SizeTraceEvent(SizeTraceEvent from, Boolean enabled) {
        super(from, enabled);
        Intrinsics.checkNotNullParameter(from, "from");
        this.active = from.active;
    }

    public SizeTraceEvent(boolean active, EventTimeMetricCapture timeCapture, int i) {
        // The flags are passed straight to the five-argument base constructor, so the event starts
        // disabled and not closed.
        super(11, timeCapture, false, false, i);
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.active = active;
    }

    public SizeTraceEvent(boolean z, EventTimeMetricCapture timeCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps in a new EventTimeMetricCapture, and bit 4 sets depth to 0.
        this(z, (i2 & 2) != 0 ? new EventTimeMetricCapture() : timeCapture, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Routing through copy preserves the subclass and its boolean rather than producing a bare
     * TraceEvent.
     */
    @Override
    public TraceEvent copyWith(Boolean enabled) {
        return copy(enabled);
    }

    public SizeTraceEvent copy(Boolean enabled) {
        return new SizeTraceEvent(this, enabled);
    }

    public final boolean isActive() {
        return this.active;
    }
}
