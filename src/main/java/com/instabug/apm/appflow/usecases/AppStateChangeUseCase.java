/*
 * Reacts to an app state change, given as a pair of the previous and the new state event, while
 * the feature is enabled. If the second element is a background event, handleBackground asks the
 * handler to check the idling timeout between the background and foreground timestamps, and on a
 * false answer calls updateFlagForSession(0, null). After that, whether or not a background event
 * was present, the handler's enabled state is set to false.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateChangeUseCase implements AppFlowUseCase {
    private final AppFlowConfigurations configurationProvider;
    private final AppFlowHandler handler;

    public AppStateChangeUseCase(AppFlowHandler handler, AppFlowConfigurations configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    private final Boolean checkTimestampedSessionId() {
        return this.handler.updateEnabledState(false);
    }

    private final Boolean handleBackground(AppStateEvent.ForegroundAppStateEvent foreground,
            AppStateEvent.BackgroundAppStateEvent background) {
        Boolean result = null;
        // The background time goes first and the foreground time second, with 1 as the last
        // argument. A null answer is treated like true and skips the flag update.
        final Boolean isActive = this.handler.checkIdlingTimeout(background.getTimeStampMillis(), foreground.getTimeStampMillis(), 1);
        final Boolean active = isActive != null && (true ^ isActive.booleanValue()) ? isActive : null;
        if (active != null) {
            result = this.handler.updateFlagForSession(0, null);
        }
        return result;
    }

    private final void handleStateChange(Pair stateChange) {
        final Pair nonNullBackground = pairWithBackground(stateChange);
        if (nonNullBackground != null) {
            // The first element is cast to ForegroundAppStateEvent, so any other type there throws
            // ClassCastException.
            AppStateEvent.ForegroundAppStateEvent foreground = (AppStateEvent.ForegroundAppStateEvent) nonNullBackground.component1();
            AppStateEvent.BackgroundAppStateEvent background =
                    (AppStateEvent.BackgroundAppStateEvent) nonNullBackground.component2();
            handleBackground(foreground, background);
        }
    }

    private final Pair pairWithBackground(Pair oldAndNew) {
        // The second element must be null or a BackgroundAppStateEvent, or the cast throws. A null
        // second element yields null, so only the enabled-state update in execute runs.
        AppStateEvent.BackgroundAppStateEvent background = (AppStateEvent.BackgroundAppStateEvent) oldAndNew.getSecond();
        return background != null ? new Pair(oldAndNew.getFirst(), background) : null;
    }

    public void execute(Pair param) {
        Intrinsics.checkNotNullParameter(param, "param");
        Pair stateChange = param;
        if (!this.configurationProvider.getFeatureEnabled()) {
            stateChange = null;
        }
        if (stateChange != null) {
            handleStateChange(stateChange);
            // Runs after handleStateChange, so any flag update happens before the enabled state is
            // changed.
            checkTimestampedSessionId();
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((Pair) param);
        return Unit.INSTANCE;
    }
}
