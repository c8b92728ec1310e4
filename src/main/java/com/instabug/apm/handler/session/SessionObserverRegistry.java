package com.instabug.apm.handler.session;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The observers of new core sessions, registered while their feature is enabled. */
public final class SessionObserverRegistry {
    private static final Set<SessionObserver> observers = Collections.synchronizedSet(new LinkedHashSet<>());

    private SessionObserverRegistry() {
    }

    public static void register(SessionObserver observer) {
        observers.add(observer);
    }

    public static void unregister(SessionObserver observer) {
        observers.remove(observer);
    }
}
