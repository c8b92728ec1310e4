/*
 * Reads the app flow "traces" section of a configuration JSON and writes its values into an
 * AppFlowConfigurations provider. parse routes a missing "traces" key to a logged reset. A present
 * one goes to parseTraces, which stores the enabled flag and then either resets the provider or
 * copies limits and the idle threshold. Exceptions raised on this path are reported and logged
 * instead of propagating.
 */
package com.instabug.apm.appflow.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class AppFlowConfigParser implements ConfigurationHandler {

    private final AppFlowConfigurations provider;

    public AppFlowConfigParser(AppFlowConfigurations configurationProvider) {
        this.provider = configurationProvider;
    }

    private final void handleNullConfiguration() {
        APMLogger.logSDKProtected("Can't parse app flow configurations, object is null.");
        this.reset();
    }

    private final void applyConfiguration(JSONObject configJSONObject) {
        // Absent keys take the defaults shown, so an enabled traces object with no other keys
        // yields limit 200, store 1000, attribute store 5 and idle threshold 60000 ms.
        this.provider.setAttributesEnabled(configJSONObject.optBoolean("attributes_enabled", true));
        this.provider.setRequestLimit(configJSONObject.optInt("limit_per_request", 200));
        this.provider.setStoreLimit(configJSONObject.optInt("store_limit", 1000));
        this.provider.setAttributesStoreLimit(configJSONObject.optInt("store_attributes_limit", 5));
        this.provider.setIdlingTimeThresholdMs(configJSONObject.optInt("idling_time_threshold_ms", 60000));
    }

    private final void parseTraces(JSONObject configJSONObject) {
        JSONObject traceJsonObject = configJSONObject.optJSONObject("traces");

        // A "traces" value that is not a JSON object leaves the provider unchanged, unlike a
        // missing key, which resets it.
        if (traceJsonObject == null) return;

        boolean traceIsEnabled = traceJsonObject.optBoolean("enabled", false);
        this.provider.setFeatureEnabled(traceIsEnabled);

        // A missing "enabled" key counts as false and leads to a reset.
        if (!traceIsEnabled) {
            this.reset();
        } else {
            this.applyConfiguration(traceJsonObject);
        }
    }

    @Override
    public void parse(JSONObject configJsonObject) {
        // A null argument keeps every earlier setting.
        if (configJsonObject == null) return;

        // Parsing failures are reported and logged instead of being thrown
        Object result;
        try {
            Result.Companion companion = Result.Companion;

            if (configJsonObject.has("traces")) {
                this.parseTraces(configJsonObject);
            } else {
                this.handleNullConfiguration();
            }

            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;

            result = ResultKt.createFailure(throwable);
        }

        // On success the result is Unit, so the exception is null.
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception != null) {
            String errorMessage = GenericExtKt.constructErrorMessage(null, exception);
            InstabugCore.reportError(exception, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, exception);
        }
    }

    @Override
    public void reset() {
        this.provider.reset();
    }
}
