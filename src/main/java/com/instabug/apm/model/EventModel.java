package com.instabug.apm.model;

/**
 * A value handed to the APM API (a flow name, a flow attribute...) with the time it was captured.
 * Written from its callers (the app flow use cases, validators and sanitizers).
 */
public class EventModel {
    private final Object data;
    private final EventTimeMetricCapture timeCapture;

    public EventModel(Object data, EventTimeMetricCapture timeCapture) {
        this.data = data;
        this.timeCapture = timeCapture;
    }

    public Object getData() {
        return data;
    }

    public EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }
}
