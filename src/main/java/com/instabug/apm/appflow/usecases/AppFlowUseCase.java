package com.instabug.apm.appflow.usecases;

/** One app flow step run on the app flow executor; the parameter and result depend on the step. */
public interface AppFlowUseCase {
    Object invoke(Object param);
}
