/*
 * Calls the handler's clear method whenever invoked, with no feature or configuration check;
 * invoke casts its argument to Unit and returns Unit.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFlowsUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;

    public ClearFlowsUseCase(AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.handler.clear();
    }

    @Override
    public Object invoke(Object param) {
        execute((Unit) param);
        return Unit.INSTANCE;
    }
}
