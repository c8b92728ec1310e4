package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

import java.util.Objects;

/**
 * Single process-wide holder of the current session state. Readers and writers lock on INSTANCE,
 * which is the only instance.
 */
public final class SessionStateManager implements SessionStateStore {
    private static volatile SessionState currentState;
    public static final SessionStateManager INSTANCE = new SessionStateManager();

    private SessionStateManager() {}

    /**
     * Stores the state and posts the matching core event under the same lock, so events go out in
     * the same order as the state changes.
     */
    @Override
    public void setState(SessionState state) {
        synchronized (this) {
            currentState = state;
            INSTANCE.dispatchEvent(state);
        }
    }

    @Override
    public Session getSession() {
        Session session;
        synchronized (this) {
            // The result is null unless the current state is Active.
            SessionState state = currentState;
            session = state instanceof SessionState.Active
                    ? ((SessionState.Active) state).getSession() : null;
        }
        return session;
    }

    private void dispatchEvent(SessionState state) {
        // Only Active and Idle post events. Any other state, or null, changes the state without an
        // event.
        if (state instanceof SessionState.Active) {
            postSessionStarted();
        } else if (Objects.equals(state, SessionState.Idle.INSTANCE)) {
            postSessionFinished();
        }
    }

    private void postSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void postSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}
