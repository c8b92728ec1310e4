/*
 * A trace event with type code 10 that pairs a metric name with a double value. Copies keep both
 * values, while the base copy constructor applies the new enabled state and raises depth by one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trace event that records a metric name-value pair.
 */
public final class MetricTraceEvent extends TraceEvent {
    /**
     * The name/label of the metric.
     */
    private final String name;
    /**
     * The numeric value of the metric.
     */
    private final double value;

    public MetricTraceEvent(MetricTraceEvent from, Boolean enabled) {
        super(from, enabled);
        Intrinsics.checkNotNullParameter(from, "from");
        this.name = from.name;
        this.value = from.value;
    }

    public MetricTraceEvent(String name, double value, EventTimeMetricCapture timeCapture, int i) {
        // The plain five-argument base constructor takes the flags as given, so the event starts
        // disabled and not closed, unlike the timed events that go through the default mask.
        super(10, timeCapture, false, false, i);
        // Only name and timeCapture are rejected when null, and value may be any double, including
        // NaN.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.name = name;
        this.value = value;
    }

    public MetricTraceEvent(String str, double d, EventTimeMetricCapture timeCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask substitutes a fresh EventTimeMetricCapture for timeCapture, and bit 8
        // resets depth to 0; for example, mask 12 applies both defaults.
        this(str, d, (i2 & 4) != 0 ? new EventTimeMetricCapture() : timeCapture, (i2 & 8) != 0 ? 0 : i);
    }

    /**
     * Returning the subclass copy keeps name and value, which a plain TraceEvent copy would lose.
     */
    @Override
    public TraceEvent copyWith(Boolean enabled) {
        return copy(enabled);
    }

    public MetricTraceEvent copy(Boolean enabled) {
        return new MetricTraceEvent(this, enabled);
    }

    /**
     * @return the name/label of the metric
     */
    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }
}
