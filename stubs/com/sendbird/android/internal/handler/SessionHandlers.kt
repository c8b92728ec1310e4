// Stand-in for the Sendbird Chat SDK's internal session callbacks (SDK not served).
package com.sendbird.android.internal.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.network.session.SessionRefreshResult

interface InternalSessionHandler {
    fun onSessionRefreshed()
    fun onSessionError(e: SendbirdException)
    fun onSessionClosed(onClosed: () -> Unit)
}

interface SessionRefresherHandler {
    fun fetchNewToken(sessionTokenRequester: SessionTokenRequester)
    fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult)
}
