/*
 * When the feature is enabled, sets a session flag by calling updateFlagForSession(1, true) on the
 * handler; when it is disabled, it does nothing. invoke casts its argument to Unit, so any other
 * argument throws ClassCastException, and it always returns Unit.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartFlowUseCase implements AppFlowUseCase {
    private final AppFlowConfigurations configurationProvider;
    private final AppFlowHandler handler;

    public StartFlowUseCase(AppFlowHandler handler, AppFlowConfigurations configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        AppFlowHandler handler = this.handler;
        if (!this.configurationProvider.getFeatureEnabled()) {
            // Only the local reference is nulled to skip the call; the field keeps its handler.
            handler = null;
        }
        if (handler != null) {
            handler.updateFlagForSession(1, true);
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}
