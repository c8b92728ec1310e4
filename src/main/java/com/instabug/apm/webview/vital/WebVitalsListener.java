package com.instabug.apm.webview.vital;

/** Receives the Web Vitals a page reports: first input delay, largest contentful paint, layout shift. */
public interface WebVitalsListener {
    void onFid(double value);

    void onLCP(double value);

    void onCls(double value);
}
