package com.instabug.apm.appStateDispacher

/** Told of each app state change the dispatcher fans out. */
interface AppStateListener {
    fun onAppStateEvent(events: AppStateDispatch)
}
