package com.instabug.apm.webview.webview_trace.util;

/** Rewrites a string (null in, null out). */
public interface StringTransform {
    String invoke(String value);
}
