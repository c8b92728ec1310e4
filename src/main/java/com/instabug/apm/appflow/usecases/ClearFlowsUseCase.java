package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import o.getDigitStrings;
import o.isEdgeTouched;

public final class ClearFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public ClearFlowsUseCase(AppFlowHandler handler) {
        isEdgeTouched.$values(handler, "handler");
        this.handler = handler;
    }

    /**
     * Clears unconditionally. The enabled configuration is not consulted, so this runs even when
     * the feature is disabled.
     */
    public void execute(getDigitStrings param) {
        isEdgeTouched.$values(param, "param");
        this.handler.clear();
    }

    @Override
    public Object invoke(Object param) {
        execute((getDigitStrings) param);
        return getDigitStrings.values;
    }
}
