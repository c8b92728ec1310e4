package com.instabug.apm.handler.session

import com.instabug.library.model.common.Session

/** The APM session handler as app flows call it (the SDK holds it only under scrambled names). */
interface SessionHandler2 {
    /** The running APM session, if any. */
    fun c(): Session?

    /** The running core session's id, if any. */
    fun b(): String?

    /** The APM session id recorded for the given core session, if any. */
    fun b(coreSessionId: String): String?
}
