package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/** Told when a new core session starts while APM is tracking (the SDK's own observer type, handler.session.a). */
public interface SessionObserver extends a {
    void onNewSessionStarted(Session runningSession, Session newSession);
}
