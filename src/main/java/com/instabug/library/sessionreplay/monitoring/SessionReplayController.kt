package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog

/**
 * Written for SessionReplayMonitor (the members it overrides): Instabug's
 * session-replay logging controller, whose readable name the served 14.3.0 AAR does not keep
 * (there it is the obfuscated monitoring.b over monitoring.q). Started and shut down per session;
 * told of each replay log with its flags, of flags alone, of errors and of the configuration tags.
 */
interface SessionReplayController {
    fun startSession(sessionId: String)

    fun shutdown()

    fun logEvent(log: SessionReplayLog, flags: Int)

    fun trackFlags(flags: Int)

    fun logError(throwable: Throwable?)

    fun logConfigurations(configurations: SessionReplayTags)
}
