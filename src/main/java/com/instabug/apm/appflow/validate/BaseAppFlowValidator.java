/*
 * Gates app flow APIs on configuration: APM must be enabled, and both the APM-level app flow
 * feature flag and the flow configurations' feature flag must be on. A failure logs either an
 * API-not-enabled or a feature-disabled message tagged with the API name. Subclasses add checks
 * and reuse the stored configurations, logger and API name through the protected getters.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.FlowValidator;

import kotlin.Unit;

public class BaseAppFlowValidator implements FlowValidator {
    private final String apiName;
    private final ApmConfigurationProvider apmConfigurations;
    private final AppFlowConfigurations appFlowConfigurations;
    private final InternalLogger logger;

    public BaseAppFlowValidator(String apiName, ApmConfigurationProvider apmConfigurations, AppFlowConfigurations appFLowConfigurations, InternalLogger logger) {
        this.apiName = apiName;
        this.apmConfigurations = apmConfigurations;
        this.appFlowConfigurations = appFLowConfigurations;
        this.logger = logger;
    }

    protected final AppFlowConfigurations getConfigurations() {
        return appFlowConfigurations;
    }

    protected final InternalLogger getLogger() {
        return logger;
    }

    protected final String getApiName() {
        return apiName;
    }

    /**
     * Casts to Unit, so callers pass Unit.INSTANCE; the value carries no data and only the
     * configuration is checked.
     */
    @Override
    public boolean isValid(Object item) {
        return isValid((Unit) item);
    }

    /**
     * Example: with APM enabled but either feature flag off, the result is false and the
     * feature-disabled message is logged. With APM disabled, the feature flags are not read.
     */
    public boolean isValid(Unit item) {
        if (!apmConfigurations.isApmEnabled()) {
            FlowLogMessages.logApiNotEnabled(logger, apiName);
            return false;
        } else if (apmConfigurations.isAppFlowFeatureEnabled() && appFlowConfigurations.getFeatureEnabled()) {
            return true;
        } else {
            FlowLogMessages.logFeatureDisabled(logger, apiName);
            return false;
        }
    }
}
