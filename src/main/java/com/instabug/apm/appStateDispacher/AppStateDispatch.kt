package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent

/** One app state change: the new event and the one before it (null for the first). */
data class AppStateDispatch(val event: AppStateEvent, val previousEvent: AppStateEvent?)
