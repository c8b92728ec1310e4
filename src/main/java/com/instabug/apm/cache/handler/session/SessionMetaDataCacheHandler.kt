package com.instabug.apm.cache.handler.session

/** Per-session counters kept with a cached APM session, as app flows call them. */
interface SessionMetaDataCacheHandler {
    /** Stores the number of app flows the session holds. */
    fun l(sessionId: String, appFlowsCount: Int)

    /** Stores the number of app flows dropped from the session over the request limit. */
    fun a(sessionId: String, droppedAppFlowsCount: Int)
}
