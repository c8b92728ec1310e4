/*
 * Responds to a core session change, given as a pair of two sessions, while the feature is
 * enabled. It starts a handler session for the first session's id, then switches from that id to
 * the second session's id, which is null when the second session is null. Last, it fires the ready
 * callback only if both the readiness listener and the callback exist and the listener reports
 * ready.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.v3_session_data_readiness.ReadinessListener;
import com.instabug.apm.v3_session_data_readiness.ReadyCallback;
import com.instabug.library.model.common.Session;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionChangeUseCase implements AppFlowUseCase {
    private final AppFlowConfigurations configurations;
    private final AppFlowHandler handler;
    private final ReadinessListener readinessChecker;
    private final ReadyCallback readyCallback;

    public SessionChangeUseCase(AppFlowHandler appFlowHandler, AppFlowConfigurations configurations, ReadinessListener readinessChecker, ReadyCallback readyCallback) {
        Intrinsics.checkNotNullParameter(appFlowHandler, "appFlowHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.handler = appFlowHandler;
        this.configurations = configurations;
        this.readinessChecker = readinessChecker;
        this.readyCallback = readyCallback;
    }

    private final boolean isReady() {
        // A missing listener counts as not ready, so the callback is skipped.
        boolean readiness = this.readinessChecker != null && this.readinessChecker.isReady();
        return readiness;
    }

    private final void notifyReady() {
        ReadyCallback callback = this.readyCallback != null && isReady() ? this.readyCallback : null;
        if (callback != null) {
            callback.invoke();
        }
    }

    public void execute(Pair param) {
        Intrinsics.checkNotNullParameter(param, "param");
        Pair pair = param;
        String secondSessionId = null;
        if (!this.configurations.getFeatureEnabled()) {
            pair = null;
        }
        if (pair != null) {
            // The first session must be non-null, and its id must be non-null too or the check
            // below throws.
            String oldSession = ((Session) pair.getFirst()).getId();
            Session second = (Session) pair.getSecond();
            if (second != null) {
                secondSessionId = second.getId();
            }
            Pair pair3 = (Pair) new Pair(oldSession, secondSessionId);
            String coreSessionId = (String) pair3.component1();
            String firstSessionOnNewApmSession = (String) pair3.component2();
            AppFlowHandler appFlowHandler = this.handler;
            Intrinsics.checkNotNullExpressionValue(coreSessionId, "currentSessionId");
            // startSession runs before switchSession, and both use the first session's id.
            appFlowHandler.startSession(coreSessionId);
            this.handler.switchSession(coreSessionId, firstSessionOnNewApmSession);
            // Runs after both handler calls, so the callback fires only once the session switch
            // has been requested.
            notifyReady();
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((Pair) param);
        return Unit.INSTANCE;
    }
}
