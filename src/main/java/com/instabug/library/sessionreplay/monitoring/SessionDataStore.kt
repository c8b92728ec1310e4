package com.instabug.library.sessionreplay.monitoring

/**
 * Written for SessionReplayMonitor, which hands it each updated copy of a
 * session's analytics: Instabug's session-replay analytics store (the served 14.3.0 AAR keeps it
 * only as the obfuscated monitoring.w).
 */
interface SessionDataStore {
    fun store(analytics: SessionAnalytics)
}
