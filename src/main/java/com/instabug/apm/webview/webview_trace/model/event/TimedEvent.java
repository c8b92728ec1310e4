package com.instabug.apm.webview.webview_trace.model.event;

/** A WebView trace event that has a start time and may still be running. */
public interface TimedEvent {
    boolean isFinished();

    long getStartTime();
}
