/*
 * Keeps a buffer of JSON-encoded stats as a string set in a private SharedPreferences file, along
 * with a running stat count, the time of the last send and a device id. Mutators synchronize on
 * the instance. appendStat and clearDisallowedStats read the current set and write a whole
 * replacement set each time. The stored count is kept apart from the set: appendStat adds one to
 * it, putStats sets it to the list size, and clearStats resets it to zero.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

internal class DefaultStatPrefs(context: Context) {
    internal val deviceId: String
        get() {
            // A random UUID is generated on the first read and stored, so later reads return the
            // same value until clearAll erases it.
            var ret = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null)
            if (ret == null) {
                ret = UUID.randomUUID().toString()
                preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, ret).apply()
            }
            return ret
        }

    internal val lastSentAt: Long
        get() {
            // Returns 0 when no send has been recorded yet.
            return preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0)
        }

    internal val statCount: Int
        get() {
            return preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
    }

    internal fun getStats(): List<DefaultStat> {
        // Entries that fail to parse into a DefaultStat are dropped.
        return getStatsAsString().mapNotNull { it.toDefaultStat() }
    }

    private fun getStatsAsString(): MutableSet<String> {
        val setString = preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())
        // The result is a copy, because the set returned by SharedPreferences must not be changed
        // in place.
        return setString?.toMutableSet() ?: mutableSetOf()
    }

    internal fun clearAll() {
        synchronized(this) {
            Logger.d("clearAll()")
            // Erases every key in this file, including the device id and the last sent time, so
            // the next deviceId read creates a new UUID.
            preferences.edit().clear().apply()
        }
    }

    internal fun appendStat(stat: DefaultStat) {
        synchronized(this) {
            Logger.d("appendStat(stat: $stat)")
            val stats = getStats() + stat
            preferences.edit().apply {
                putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNull { GsonHolder.gson.toJson(it) }.toMutableSet())
                putInt(PREFERENCE_KEY_STAT_COUNT, (statCount + 1))
            }.apply()
        }
    }

    internal fun putStats(stats: List<DefaultStat>) {
        synchronized(this) {
            preferences.edit().apply {
                putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
                putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
            }.apply()
        }
    }

    internal fun clearStats() {
        synchronized(this) {
            Logger.d("clearStats()")
            // Removes only the buffered stats and resets the count, leaving the device id and the
            // last sent time in place.
            preferences.edit().apply {
                remove(PREFERENCE_KEY_STATS)
                putInt(PREFERENCE_KEY_STAT_COUNT, 0)
            }.apply()
        }
    }

    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(this) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            val updatedStats = getStats().filter { allowedStatTypes.contains(it.type) }
            // putStats also sets the count to the number of stats that are kept.
            putStats(updatedStats)
        }
    }

    internal fun updateLastSentAt(time: Long = System.currentTimeMillis()) {
        synchronized(this) {
            Logger.d("updateLastSentAt()")
            // Only moves the stored time forward: with 200 stored, a call with 100 or 200 is
            // ignored, and a call with 300 writes 300.
            if (lastSentAt < time) {
                preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, time).apply()
            }
        }
    }

    companion object {
        private const val PREFERENCE_KEY = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
    }
}
