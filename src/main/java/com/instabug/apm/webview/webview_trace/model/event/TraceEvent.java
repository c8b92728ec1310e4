package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for trace events emitted during a WebView session.
 */
public class TraceEvent {
    /**
     * Integer constant identifying the event type.
     */
    private final int type;

    /**
     * Copies made through the copy constructor reuse this same capture object rather than getting
     * their own.
     */
    private final EventTimeMetricCapture timeCapture;

    private final boolean enabled;

    private final boolean closed;

    /**
     * Incremented by one on every copy.
     */
    private final int depth;

    public TraceEvent(int type, EventTimeMetricCapture timeCapture, boolean enabled, boolean closed, int depth) {
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.type = type;
        this.timeCapture = timeCapture;
        this.enabled = enabled;
        this.closed = closed;
        this.depth = depth;
    }

    public TraceEvent(int type, EventTimeMetricCapture timeCapture, boolean enabled, boolean closed, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 4 of i replaces enabled with false, 8 replaces closed with true, and 16
        // replaces depth with 0. Other bits are ignored, so i = 8 keeps enabled and depth but
        // makes closed true.
        this(type, timeCapture, (i & 4) != 0 ? false : enabled, (i & 8) != 0 ? true : closed, (i & 16) != 0 ? 0 : depth);
    }

    /**
     * Copy constructor that creates a new TraceEvent from the provided one, with the [enabled] flag
     * set to the provided value (if not null) and incremented depth.
     *
     * @param from The TraceEvent to copy from
     * @param enabled the new enabled state; if null, retains the value from [from]
     */
    public TraceEvent(TraceEvent from, Boolean enabled) {
        // type, timeCapture and closed carry over unchanged, and only enabled may change. depth
        // grows by one, so copies chained from depth 0 give 1, 2, 3.
        this(
                from.type,
                from.timeCapture,
                enabled != null ? enabled.booleanValue() : from.enabled,
                from.closed,
                from.depth + 1
        );
        Intrinsics.checkNotNullParameter(from, "from");
    }

    /**
     * Creates a new TraceEvent derived from this trace event with an updated enabled state.
     *
     * @param enabled if null, the new enabled state will inherit from this trace event
     * @return a new TraceEvent derived from this trace event with an updated enabled state
     */
    public TraceEvent copyWith(Boolean enabled) {
        return new TraceEvent(this, enabled);
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getType() {
        return this.type;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
