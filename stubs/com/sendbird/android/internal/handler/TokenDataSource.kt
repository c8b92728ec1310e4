// Stand-in for the Sendbird Chat SDK's change-log token source (SDK not served).
package com.sendbird.android.internal.handler

interface TokenDataSource {
    fun getToken(): String?
    fun getDefaultTimestamp(): Long?
    fun invalidateToken()
}
