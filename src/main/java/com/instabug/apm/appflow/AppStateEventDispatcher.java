/*
 * Routes app state changes to app-flow use cases without doing the work on the caller's thread:
 * each event given to onAppStateEvent is examined on the executor. A background event runs the
 * background use case with Unit, and a foreground event runs the foreground use case with a
 * (foreground event, previous event) pair. Both use cases are fetched from their providers at
 * dispatch time, and a null use case means the event is dropped.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appStateDispacher.AppStateDispatch;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class AppStateEventDispatcher implements AppStateListener {
    private final AppStateProvider foregroundUseCaseProvider;
    private final AppStateProvider backgroundUseCaseProvider;
    private final Executor executor;

    public AppStateEventDispatcher(AppStateProvider foregroundUseCaseProvider,
            AppStateProvider backgroundUseCaseProvider, Executor executor) {
        this.foregroundUseCaseProvider = foregroundUseCaseProvider;
        this.backgroundUseCaseProvider = backgroundUseCaseProvider;
        this.executor = executor;
    }

    @Override
    public void onAppStateEvent(AppStateDispatch events) {
        // Reading the event and running the use cases both happen inside the task, so the listener
        // returns at once.
        executor.execute(() -> {
            AppStateEvent event = events.getEvent();
            if (event instanceof AppStateEvent.ForegroundAppStateEvent) {
                dispatchForeground(events.getPreviousEvent(), (AppStateEvent.ForegroundAppStateEvent) event);
            } else if (event instanceof AppStateEvent.BackgroundAppStateEvent) {
                AppFlowUseCase useCase = (AppFlowUseCase) backgroundUseCaseProvider.invoke();
                if (useCase != null) {
                    useCase.invoke(Unit.INSTANCE);
                }
            } else {
                /* NO-OP */
            }
        });
    }

    private void dispatchForeground(AppStateEvent previousEvent,
            AppStateEvent.ForegroundAppStateEvent foregroundEvent) {
        // Only a first foreground event (no previous event) or a return from background counts; a
        // foreground event that follows another foreground event, such as two resumes in a row, is
        // ignored.
        if (previousEvent == null || previousEvent instanceof AppStateEvent.BackgroundAppStateEvent) {
            AppFlowUseCase useCase = (AppFlowUseCase) foregroundUseCaseProvider.invoke();
            if (useCase != null) {
                useCase.invoke(TuplesKt.to(foregroundEvent, previousEvent));
            }
        } else {
            /* NO-OP */
        }
    }
}
