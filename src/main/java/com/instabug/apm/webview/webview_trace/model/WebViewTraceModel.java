package com.instabug.apm.webview.webview_trace.model;

/** One visited page of a WebView trace as stored for the session payload. */
public final class WebViewTraceModel {
    private final String url;
    private final long startTime;
    private final long durationMicros;
    private final Boolean fullScreen;
    private final String vitals;

    public WebViewTraceModel(String url, long startTime, long durationMicros, Boolean fullScreen, String vitals) {
        this.url = url;
        this.startTime = startTime;
        this.durationMicros = durationMicros;
        this.fullScreen = fullScreen;
        this.vitals = vitals;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDurationMicros() {
        return durationMicros;
    }

    public Boolean getFullScreen() {
        return fullScreen;
    }

    public String getVitals() {
        return vitals;
    }
}
