/*
 * Holds the current session state in a single volatile field and turns each new state into a core
 * SDK event. An f.b state posts a session-started event, the f.a.a state posts a session-finished
 * event, and any other state is stored without an event. Both writes and reads lock on the one
 * shared instance, so events are posted in the same order the states are stored.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.f;

import java.util.Objects;

public final class SessionStateManager implements b {
    private static volatile f currentState;
    public static final SessionStateManager INSTANCE = new SessionStateManager();

    private SessionStateManager() {}

    @Override
    public void a(f state) {
        synchronized (this) {
            currentState = state;
            INSTANCE.dispatchEvent(state);
        }
    }

    @Override
    public Session a() {
        Session session;
        synchronized (this) {
            f state = currentState;
            // Only an f.b state carries a session. Every other state, including no state set yet,
            // returns null.
            session = state instanceof f.b
                    ? ((f.b) state).a() : null;
        }
        return session;
    }

    private void dispatchEvent(f state) {
        if (state instanceof f.b) {
            postSessionStarted();
        } else if (Objects.equals(state, f.a.a)) {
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
