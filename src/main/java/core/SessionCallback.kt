package core

/** Told when a session operation (start, stop, suspend, resume) has completed. */
interface SessionCallback {
    fun onComplete()
}

/** Hears a session's state changes. */
interface SessionStateListener {
    fun onSessionStateChanged(session: VideoSession)
}
