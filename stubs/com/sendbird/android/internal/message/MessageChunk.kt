// Stand-in for the Sendbird Chat SDK's message chunk (SDK not served): the continuous time range
// [oldestTs, latestTs] of a channel's messages that has been synced; prevSyncDone once the range
// reaches the channel's first message.
package com.sendbird.android.internal.message

data class MessageChunk(val oldestTs: Long, val latestTs: Long, val prevSyncDone: Boolean = false) {
    fun contains(ts: Long): Boolean = ts in oldestTs..latestTs

    /** Every message's time lies in this range. */
    fun contains(messages: List<com.sendbird.android.message.BaseMessage>): Boolean = messages.all { contains(it.createdAt) }

    /** This range ends before [other] ends. */
    fun isOlderThan(other: MessageChunk): Boolean = latestTs < other.latestTs

    /** The union with [other] when the two ranges overlap or touch; else null. */
    fun mergedWith(other: MessageChunk): MessageChunk? {
        if (other.oldestTs > latestTs || other.latestTs < oldestTs) return null
        val oldest = minOf(oldestTs, other.oldestTs)
        val prevDone = (oldestTs == oldest && prevSyncDone) || (other.oldestTs == oldest && other.prevSyncDone)
        return MessageChunk(oldest, maxOf(latestTs, other.latestTs), prevDone)
    }
}

/** Either chunk alone, their union when they touch, else the newer one. Null only when both are. */
fun mergedOrNew(a: MessageChunk?, b: MessageChunk?): MessageChunk? = when {
    a == null -> b
    b == null -> a
    else -> a.mergedWith(b) ?: if (a.isOlderThan(b)) b else a
}
