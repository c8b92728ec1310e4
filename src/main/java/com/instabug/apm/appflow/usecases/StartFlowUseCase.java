package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;

import o.getDigitStrings;
import o.isEdgeTouched;

public final class StartFlowUseCase implements AppFlowUseCase {
    private final AppFlowConfigurations configurationProvider;
    private final AppFlowHandler handler;

    public StartFlowUseCase(AppFlowHandler handler, AppFlowConfigurations configurationProvider) {
        isEdgeTouched.$values(handler, "handler");
        isEdgeTouched.$values(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    /**
     * When enabled, ends running flows with reason 1, which FlowJsonMapper reports as abandonment.
     * When disabled it does nothing.
     */
    public void execute(getDigitStrings param) {
        isEdgeTouched.$values(param, "param");
        AppFlowHandler handler = this.handler;
        if (!this.configurationProvider.isEnabled()) {
            handler = null;
        }
        if (handler != null) {
            handler.endFlows(1, true);
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((getDigitStrings) param);
        return getDigitStrings.values;
    }
}
