package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * [TraceEvent] implementation carrying two flags for a WebView trace.
 */
public final class FlagTraceEvent extends TraceEvent {
    private final boolean forced;
    private final boolean flagged;

    /**
     * forced and flagged carry over, so a copy of a forced event is still reported as enabled.
     */
    public FlagTraceEvent(FlagTraceEvent from, Boolean enabled) {
        super(from, enabled);
        Intrinsics.checkNotNullParameter(from, "from");
        this.forced = from.forced;
        this.flagged = from.flagged;
    }

    /**
     * @param forced when true, the event is always reported as enabled
     * @param flagged the flag value carried by this event
     * @param timeCapture the time metric capture for this event
     */
    public FlagTraceEvent(boolean forced, boolean flagged, EventTimeMetricCapture timeCapture, int i) {
        // Type 5. The stored enabled starts false, and mask 8 makes closed start as true.
        super(5, timeCapture, false, false, i, 8, null);
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.forced = forced;
        this.flagged = flagged;
    }

    public FlagTraceEvent(boolean forced, boolean flagged, EventTimeMetricCapture timeCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 8 of i2 replaces the depth argument with 0.
        this(forced, flagged, timeCapture, (i2 & 8) != 0 ? 0 : i);
    }

    @Override
    public TraceEvent copyWith(Boolean enabled) {
        return copy(enabled);
    }

    public FlagTraceEvent copy(Boolean enabled) {
        return new FlagTraceEvent(this, enabled);
    }

    @Override
    public boolean isEnabled() {
        // forced overrides the stored flag. A forced event reports enabled even after
        // copyWith(false), and copyWith(true) enables any event.
        return super.isEnabled() || forced;
    }

    /**
     * @return the flag value carried by this event
     */
    public final boolean getFlagged() {
        return this.flagged;
    }
}
