// Stand-in for the Sendbird Chat SDK's local-cache statistics (SDK not served): what the tree's
// BaseMessageCollection reports. The stand-in grants no stat types, so the collector keeps them
// unsent (none is uploaded).
package com.sendbird.android.internal.stats

import com.sendbird.android.collection.MessageCollectionInitPolicy

enum class LocalCacheEvent { CACHE_HIT, CACHE_MISS, CACHE_FETCH }

enum class LocalCacheEventMeasuredOn { BACK_SYNC, INITIAL_LOAD, LOAD_NEXT, LOAD_PREV, GAP_CHECK }

interface Stat

class LocalCacheStat(val isUsed: Boolean, val collectionInterface: CollectionInterfaceStat) : Stat {
    class CollectionInterfaceStat(val hasHandler: Boolean, val initPolicy: MessageCollectionInitPolicy)
}

class LocalCacheEventStat(
    val channelUrl: String,
    val startingPoint: Long,
    val measuredOn: LocalCacheEventMeasuredOn,
    val event: LocalCacheEvent,
    val maxDbSize: Long,
    val initPolicy: MessageCollectionInitPolicy?,
    val useLocalCache: Boolean,
    val collectionId: String
) : Stat

class StatCollector {
    internal val stats = ArrayList<Stat>()

    @Synchronized
    fun append(stat: Stat) {
        stats.add(stat)
    }
}
