/*
 * Answers whether the app has been idle in the background past the handler's timeout, given a
 * current timestamp in milliseconds. It reads the latest state from the app state provider, and
 * only when that state is a background event does it ask the handler to compare the background
 * time with the given time.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBackgroundUseCase implements AppFlowUseCase {
    private final AppStateProvider appStateProvider;
    private final AppFlowHandler handler;

    public CheckBackgroundUseCase(AppStateProvider appStateProvider, AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(appStateProvider, "appStateProvider");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.appStateProvider = appStateProvider;
        this.handler = handler;
    }

    /**
     * Returns false when the app is not in the background or the provider gives null; otherwise it
     * returns the handler's result, which may be null.
     */
    public Boolean checkBackgroundDuration(long currentTimestamp) {
        Boolean result = false;

        final AppStateEvent appStateEvent = (AppStateEvent) this.appStateProvider.invoke();
        if (appStateEvent instanceof AppStateEvent.BackgroundAppStateEvent) {
            long millis = ((AppStateEvent.BackgroundAppStateEvent) appStateEvent).getTimeStampMillis();
            result = this.handler.checkIdlingTimeout(millis, currentTimestamp, 1);

        }
        return result;
    }

    @Override
    public Object invoke(Object param) {
        // The param must be a Number, such as a Long timestamp, or the cast throws.
        return checkBackgroundDuration(((Number) param).longValue());
    }
}
