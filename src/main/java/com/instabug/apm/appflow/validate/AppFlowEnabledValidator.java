/*
 * Adds the app-flow enabled flag from the flow configurations on top of the base APM and feature
 * checks, and logs the feature-disabled message with the API name when that flag is off.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;

import kotlin.Unit;

public final class AppFlowEnabledValidator extends BaseAppFlowValidator {
    public AppFlowEnabledValidator(
            String apiName,
            ApmConfigurationProvider apmConfigurations,
            AppFlowConfigurations appFLowConfigurations,
            InternalLogger logger) {
        super(apiName, apmConfigurations, appFLowConfigurations, logger);
    }

    private boolean checkFeatureEnabled() {
        boolean isAppFlowEnabled = getConfigurations().isAppFlowEnabled();
        if (!isAppFlowEnabled) {
            FlowLogMessages.logFeatureDisabled(getLogger(), getApiName());
        }
        return isAppFlowEnabled;
    }

    /**
     * Routes untyped calls to the Unit overload here so the extra flag is checked; a non-Unit
     * argument fails the cast.
     */
    @Override
    public boolean isValid(Object item) {
        return isValid((Unit) item);
    }

    /**
     * The && means checkFeatureEnabled runs only after the base checks pass, so a failing base
     * check logs its own message and this one is not added.
     */
    @Override
    public boolean isValid(Unit unit) {
        return super.isValid(unit) &&
                checkFeatureEnabled();
    }
}
