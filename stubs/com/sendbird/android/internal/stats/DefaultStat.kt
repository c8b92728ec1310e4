// Stand-in for the Sendbird Chat SDK's stored statistic record (SDK not served): what the tree's
// DefaultStatPrefs keeps as JSON strings in its preferences. A stat is its type and time stamp
// (JSON keys "stat_type" and "ts"); a string that is not such JSON reads as no stat.
package com.sendbird.android.internal.stats

import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.sendbird.android.internal.GsonHolder

/** The stat kinds, by their wire names: the two the stand-in's collection reports. */
enum class StatType {
    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE,

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT,
}

open class DefaultStat(
    @SerializedName("stat_type") val type: StatType,
    @SerializedName("ts") val timestamp: Long,
) : Stat {
    override fun toString(): String = "DefaultStat(type=$type, timestamp=$timestamp)"
}

internal fun String.toDefaultStat(): DefaultStat? =
    try {
        GsonHolder.gson.fromJson(this, DefaultStat::class.java)
    } catch (e: JsonParseException) {
        null
    }
