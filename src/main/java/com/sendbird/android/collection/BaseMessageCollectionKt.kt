/*
 * Estimates a message list's timestamp span from its first and last entries only, and uses that
 * span to decide whether more messages must be fetched to cover a given timestamp.
 */
@file:JvmName("BaseMessageCollectionKt")

package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import kotlin.math.max
import kotlin.math.min

/**
 * True only if the list has at least requestLimit messages and endTs lies outside its span: 100
 * messages spanning 1000..2000 give true for endTs 2500 and false for 1500, while 99 messages
 * always give false.
 */
internal fun List<BaseMessage>.shouldFillMore(
    requestLimit: Int = 100,
    endTs: Long
): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=$size, requestLimit: $requestLimit, endTs=$endTs")
    if (size < requestLimit) {
        return false
    }

    val tsRange = tsRangeIfSorted()
    return (endTs > tsRange.last || endTs < tsRange.first)
}

/**
 * Exact only for a collection sorted by createdAt in either direction: [300, 100, 200] yields 200,
 * not 100. An empty collection yields Long.MAX_VALUE.
 */
internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")
    if (isEmpty()) {
        return Long.MAX_VALUE
    }
    val (firstMessage, lastMessage) = this.first() to this.last()
    Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    // Because we can't expect message has sorted or not
    return min(firstMessage.createdAt, lastMessage.createdAt)
}

/**
 * Takes the larger of the first and last createdAt under the same sorting assumption; an empty
 * collection yields 0.
 */
internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")
    if (isEmpty()) {
        return 0
    }
    val (firstMessage, lastMessage) = this.first() to this.last()
    Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    // Because we can't expect message has sorted or not
    return max(firstMessage.createdAt, lastMessage.createdAt)
}

private fun Collection<BaseMessage>.tsRangeIfSorted(): LongRange {
    val oldest = getOldestTsIfSorted()
    val latest = getLatestTsIfSorted()
    return LongRange(oldest, latest)
}
