/*
 * Forwards each session switch to the app-flow new-session use case on a background executor,
 * passing the (running session, new session) pair. Both the executor and the use case are obtained
 * from their providers on every call.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.handler.session.SessionObserver;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;

public final class SessionStartListener implements SessionObserver {
    private final AppStateProvider executorProvider;
    private final AppStateProvider appFlowNewSessionUseCaseProvider;

    public SessionStartListener(AppStateProvider executorProvider,
            AppStateProvider appFlowNewSessionUseCaseProvider) {
        this.executorProvider = executorProvider;
        this.appFlowNewSessionUseCaseProvider = appFlowNewSessionUseCaseProvider;
    }

    @Override
    public void onNewSessionStarted(Session runningSession, Session newSession) {
        ((Executor) executorProvider.invoke()).execute(() -> {
            // The use case is fetched inside the task, and a null one makes the switch a no-op.
            AppFlowUseCase useCase = (AppFlowUseCase) appFlowNewSessionUseCaseProvider.invoke();
            if (useCase != null) {
                useCase.invoke(TuplesKt.to(runningSession, newSession));
            }
        });
    }
}
