package com.instabug.apm.handler.session;

import com.instabug.apm.di.i;

/**
 * The observers of new core sessions, registered while their feature is enabled: kept in the
 * SDK's own registry (handler.session.f from its APM locator), which its session handler notifies.
 */
public final class SessionObserverRegistry {
    private SessionObserverRegistry() {
    }

    public static void register(SessionObserver observer) {
        i.G0().a(observer);
    }

    public static void unregister(SessionObserver observer) {
        i.G0().b(observer);
    }
}
