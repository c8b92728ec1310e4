/*
 * Immutable view of a stored flow, built by AppFlowCursorParser and serialised by FlowJsonMapper.
 * It holds start values, an optional end time, an integer end reason and a map of attribute
 * key/values; getDuration derives the elapsed time from startTimeMu and endTimeMu.
 */
package com.instabug.apm.appflow.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSpan {
    private final Map attributes;
    private final int endReason;
    private final Long endTimeMu;
    private final String firstCoreSessionId;
    private final boolean isBackground;
    private final String name;
    private final long startTimeMu;
    private final long startTimeStampMu;

    /**
     * name and attributes must be non-null. The attributes map is kept by reference, so the parser
     * can keep adding entries after construction.
     */
    public AppFlowSpan(String name, long startTimeStampMu, long startTimeMu, Long endTimeMu, int endReason, boolean isBackground, String firstCoreSessionId, Map attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.endTimeMu = endTimeMu;
        this.endReason = endReason;
        this.isBackground = isBackground;
        this.firstCoreSessionId = firstCoreSessionId;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return this.attributes;
    }

    // Null when the flow has not ended or ended before it started
    public final Long getDuration() {
        Long result = null;

        Long duration = this.endTimeMu;
        if (duration != null) {
            if (duration.longValue() >= this.startTimeMu) {
                result = duration;
            }
            duration = result;
        } else {
            duration = null;
        }
        if (duration != null) {
            long value = (long) duration.longValue();
            // Equal start and end give 0, not null. Example: startTimeMu 1000 and endTimeMu 4500
            // give 3500, while endTimeMu 900 gives null.
            result = value - this.startTimeMu;
        }
        return result;
    }

    public final int getEndReason() {
        return this.endReason;
    }

    public final String getFirstCoreSessionId() {
        return this.firstCoreSessionId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTimeStampMu() {
        return this.startTimeStampMu;
    }

    public final boolean isBackground() {
        return this.isBackground;
    }
}
