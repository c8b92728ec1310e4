/*
 * A trace event with type code 1 that stores a start time for TimedEvent. Copies come from the
 * copy constructor, which carries the start time over while the base class sets enabled and
 * increments depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebTraceEvent extends TraceEvent implements TimedEvent {

    private final long startTime;

    private boolean finished;

    public WebTraceEvent(long startTime, EventTimeMetricCapture timeCapture, int i) {
        // Because of mask 8, closed takes its base default of true, and enabled is fixed to true
        // for this type.
        super(1, timeCapture, true, false, i, 8, null);
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.startTime = startTime;
    }

    public WebTraceEvent(long startTime, EventTimeMetricCapture timeCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask drops the given depth in favour of 0.
        this(startTime, timeCapture, (i2 & 4) != 0 ? 0 : i);
    }

    public WebTraceEvent(WebTraceEvent from, Boolean enabled) {
        super(from, enabled);
        Intrinsics.checkNotNullParameter(from, "from");
        startTime = from.getStartTime();
    }

    /**
     * Delegating to copy returns a WebTraceEvent rather than a plain TraceEvent, keeping
     * startTime.
     */
    @Override
    public TraceEvent copyWith(Boolean enabled) {
        return copy(enabled);
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public WebTraceEvent copy(Boolean enabled) {
        return new WebTraceEvent(this, enabled);
    }
}
