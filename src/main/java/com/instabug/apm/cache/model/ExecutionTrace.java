package com.instabug.apm.cache.model;

import java.util.Map;

/** A finished custom execution trace as cached for the APM session payload. */
public class ExecutionTrace {
    private final String name;
    private final long startTime;
    private final long duration;
    private final Map<String, String> attributes;
    private final boolean startedInBackground;

    public ExecutionTrace(String name, long startTime, long duration, Map<String, String> attributes, boolean startedInBackground) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.attributes = attributes;
        this.startedInBackground = startedInBackground;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public boolean isStartedInBackground() {
        return startedInBackground;
    }
}
