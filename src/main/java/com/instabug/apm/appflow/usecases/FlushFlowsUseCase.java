/*
 * Calls the handler's removeSpanFlows whenever invoked, with no check on whether the feature is
 * enabled; invoke casts its argument to Unit and returns Unit.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlushFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public FlushFlowsUseCase(AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.handler.removeSpanFlows();
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}
