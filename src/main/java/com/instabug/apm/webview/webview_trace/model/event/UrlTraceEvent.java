/*
 * A trace event with type code 0 that carries a start time and a URL string and implements
 * TimedEvent. Unlike the other timed events, its enabled state comes from the caller. Copies keep
 * the start time and URL, while the base copy constructor adjusts enabled and depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trace event within a WebView trace, carrying a start time and a URL string.
 */
public final class UrlTraceEvent extends TraceEvent implements TimedEvent {

    private final long startTime;
    private final boolean active;
    private final String url;

    public UrlTraceEvent(long startTime, String url, EventTimeMetricCapture timeCapture, boolean enabled, int i) {
        // Mask 8 makes closed default to true in the base class, while enabled is taken from the
        // argument.
        super(0, timeCapture, enabled, false, i, 8, null);
        // Only timeCapture is null-checked, so a null url is stored and later returned by getUrl.
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.active = true;
        this.startTime = startTime;
        this.url = url;
    }

    public UrlTraceEvent(long startTime, String url, EventTimeMetricCapture timeCapture, boolean z, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of the mask defaults enabled to false, and bit 16 defaults depth to 0; for
        // example, mask 24 yields a disabled event at depth 0.
        this(startTime, url, timeCapture, (i2 & 8) != 0 ? false : z, (i2 & 16) != 0 ? 0 : i);
    }

    /**
     * The copy takes start time and URL from the source, and the base constructor decides enabled
     * from the Boolean or falls back to the source's value when it is null.
     */
    public UrlTraceEvent(UrlTraceEvent from, Boolean enabled) {
        super(from, enabled);
        Intrinsics.checkNotNullParameter(from, "from");
        this.active = true;
        this.startTime = from.getStartTime();
        this.url = from.url;
    }

    /**
     * The override returns a UrlTraceEvent, so the URL and start time are not lost as they would
     * be with the base copyWith.
     */
    @Override
    public TraceEvent copyWith(Boolean enabled) {
        return copy(enabled);
    }

    @Override
    public boolean isFinished() {
        return active;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public UrlTraceEvent copy(Boolean enabled) {
        return new UrlTraceEvent(this, enabled);
    }

    public final String getUrl() {
        return this.url;
    }
}
