package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/** Told when a new core session starts while APM is tracking. */
public interface SessionObserver {
    void onNewSessionStarted(Session runningSession, Session newSession);
}
