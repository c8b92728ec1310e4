/*
 * Passes statistics records of a given type to the main chat instance and returns its Boolean
 * result unchanged. The collector configuration call takes default limits and returns Unit.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

@Suppress("UNUSED_PARAMETER")
internal object SendbirdStatistics {
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }

    fun setStatCollectorConfiguration(
        maxPendingStatSize: Int = 100,
        regularCollectInterval: Long = TimeUnit.HOURS.toMillis(3), // 3 hours
        maxCollectSize: Int = 1000,
        maxFailCount: Int = 10
    ) = Unit
}
