/*
 * Classifies a WebView as large or not by comparing a screen-size ratio, computed from its width
 * and height and the current display metrics, with a configured percentage; any failure yields
 * null.
 */
package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.util.ScreenSizeUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewConfigurationStore;
import com.instabug.library.diagnostics.IBGDiagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewSizeResolver {

    private final AppStateProvider screenMetricsProvider;
    private final WebViewConfigurationStore configurations;

    public WebViewSizeResolver(AppStateProvider screenDisplayMetricProvider, WebViewConfigurationStore configurations) {
        Intrinsics.checkNotNullParameter(screenDisplayMetricProvider, "screenDisplayMetricProvider");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.screenMetricsProvider = screenDisplayMetricProvider;
        this.configurations = configurations;
    }

    /**
     * @return whether this WebView is "large" compared to the configured threshold,
     * null if could not be calculated
     */
    public final Boolean isLargeWebView(int width, int height) {
        try {
            // The ratio from ScreenSizeUtils must be strictly greater than
            // getPartialViewPercentage, so a ratio equal to the threshold gives false.
            return Boolean.valueOf(ScreenSizeUtils.getSizeRatio(
                    (double) width,
                    (double) height,
                    (DisplayMetrics) screenMetricsProvider.invoke()
            ) > configurations.getPartialViewPercentage());
        } catch (Exception e) {
            // Any exception, including a failed cast of the provider result to DisplayMetrics, is
            // reported as a non-fatal and turns into null instead of a guess.
            IBGDiagnostics.reportNonFatal(e, "failed to resolve WebView size category");
            return null;
        }
    }
}
