package com.instabug.apm.webview.webview_trace.util;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UrlNormalizer implements StringTransform {

    public static final Companion Companion = new Companion(null);

    // Prefixes "https://" when the string has no scheme
    private String normalizeUrl(String url) {
        return !new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE).matches(url) ?
                new StringBuilder().append("https://").append(url).toString() :
                url;
    }

    @Override
    public String invoke(String url) {
        // null passes through as null.
        return url != null ? normalizeUrl(url) : null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
