/*
 * Reads WebView tracing settings from the "ui" then "webviews" section of a configuration object
 * into a WebViewConfigurationStore. When the section is missing, a log line is written and the
 * store is reset. When the section is present, the enabled flag is stored; if it is true, limits
 * are applied with defaults for absent keys, and otherwise the store is reset. Errors thrown while
 * applying are reported and logged rather than propagated.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WebViewConfigurationParser implements ConfigurationHandler {

  private final WebViewConfigurationStore configurationStore;

  public WebViewConfigurationParser(WebViewConfigurationStore configurationProvider) {
    Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");

    this.configurationStore = configurationProvider;
  }

  private void onNullConfiguration() {
    APMLogger.logSDKProtected("Can't parse WebViews configurations, object is null.");
    reset();
  }

  private void applyIfEnabled(JSONObject config) {
    // A missing "enabled" key counts as disabled.
    boolean isEnabled = config.optBoolean("enabled", false);
    this.configurationStore.setFeatureEnabled(isEnabled);
    if (isEnabled)
      applyLimits(config);
    else
      reset();
  }

  /**
   * Each optX call falls back to its default when the key is absent or cannot be converted. For
   * example, a config with only enabled=true gives request limit 200, store limit 1000, callback
   * threshold 2000 ms, partial view off and percentage 0.75.
   */
  private void applyLimits(JSONObject config) {
    WebViewConfigurationStore configStore = this.configurationStore;
    configStore.setRequestLimit(config.optInt("limit_per_request",
      200
    ));
    configStore.setStoreLimit(config.optInt("store_limit",
      1000
    ));
    configStore.setMaxCallbackThreshold(config.optInt("max_callback_threshold_ms",
      2000
    ));
    configStore.setPartialViewEnabled(config.optBoolean("partial_enabled",
      false
    ));
    configStore.setPartialViewPercentage((float) config.optDouble("partial_percentage",
      0.75
    ));
  }

  @Override
  public void parse(JSONObject config) {

    // A null config, or one without a "ui" object, reaches onNullConfiguration just as a missing
    // webviews section does.
    JSONObject uiConfig = config != null ? config.optJSONObject("ui") : null;
    JSONObject webViewConfig = uiConfig != null ? uiConfig.optJSONObject("webviews") : null;
    if (webViewConfig != null) {
      Object result;
      try {
        Result.Companion companion = Result.Companion;
        applyIfEnabled(webViewConfig);
        result = Unit.INSTANCE;
      } catch (Throwable th) {
        Result.Companion companion2 = Result.Companion;
        result = ResultKt.createFailure(th);
      }
      Throwable th2 = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
      if (th2 != null) {
        // The same message is sent to both the error report and the SDK log.
        String errorMessage = GenericExtKt.constructErrorMessage(null, th2);
        InstabugCore.reportError(th2, errorMessage);
        InstabugSDKLogger.e("IBG-Core", errorMessage, th2);
      }
      return;
    }
    onNullConfiguration();
  }

  @Override
  public void reset() {
    this.configurationStore.reset();
  }
}
