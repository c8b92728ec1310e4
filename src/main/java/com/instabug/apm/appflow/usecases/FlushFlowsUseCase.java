package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import o.getDigitStrings;
import o.isEdgeTouched;

public final class FlushFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public FlushFlowsUseCase(AppFlowHandler handler) {
        isEdgeTouched.$values(handler, "handler");
        this.handler = handler;
    }

    /**
     * Flushes unconditionally. The enabled configuration is not consulted, unlike the start and
     * state-change cases.
     */
    public void execute(getDigitStrings param) {
        isEdgeTouched.$values(param, "param");
        this.handler.flush();
    }

    @Override
    public Object invoke(Object param) {
        execute((getDigitStrings) param);
        return getDigitStrings.values;
    }
}
