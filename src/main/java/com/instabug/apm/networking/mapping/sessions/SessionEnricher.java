package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

/** Adds a feature's stored data (app flows...) to a cached session before it is sent. */
public interface SessionEnricher {
    void attachFlows(String sessionId, SessionCacheModel sessionCacheModel);
}
