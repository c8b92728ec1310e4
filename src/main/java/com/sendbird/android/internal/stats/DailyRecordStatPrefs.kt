/*
 * Persists one JSON-encoded daily stat per key in a private SharedPreferences file, merging
 * repeated reports for the same key and replacing sent keys with a "deleted" marker. Writers
 * synchronize on the instance, while readers scan all keys without taking the lock. Keys that do
 * not contain today's date as a yyyyMMdd string count as finished days ready for upload. A key
 * holding the marker makes every later upsert for it return early until clearAll wipes the file.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        val ret = mutableListOf<DailyRecordStat>()
        // Every stored key is parsed, and values that are missing or do not parse are skipped, so
        // the list can be shorter than the number of keys.
        for (key in preferences.all.keys) {
            preferences.getString(key, null)?.toDailyRecordStat()?.let { ret.add(it) }
        }
        return ret
    }

    internal fun getUploadCandidateStats(): List<DailyRecordStat> {
        val ret = mutableListOf<DailyRecordStat>()
        // A key qualifies only when today's date string can be formatted and is not a substring of
        // the key; if formatting yields null, no key qualifies.
        preferences.all.keys.filter { key ->
            System.currentTimeMillis().toDateString("yyyyMMdd")?.let { currentDate ->
                !key.contains(currentDate)
            } ?: false
        }.forEach { key ->
            preferences.getString(key, null)?.toDailyRecordStat()?.let { ret.add(it) }
        }
        return ret
    }

    internal fun getUploadCandidateStatCount(): Int {
        // Uses the same key test as getUploadCandidateStats, but counts keys without reading or
        // parsing their values.
        return preferences.all.keys.count { key ->
            System.currentTimeMillis().toDateString("yyyyMMdd")?.let { currentDate ->
                !key.contains(currentDate)
            } ?: false
        }
    }

    internal fun upsert(stat: DailyRecordStat) {
        synchronized(this) {
            var updatedStat: DailyRecordStat? = null

            val key = stat.key
            var foundStat = preferences.getString(key, null)

            // If there's a deleted flag in the preference, the stat means meaningless.
            if (foundStat == "deleted") {
                return
            }

            // If a stored value exists and parses, it is merged with the incoming stat through
            // update; if it does not parse, the incoming stat overwrites it.
            foundStat?.apply {
                updatedStat = toDailyRecordStat()?.update(stat)
            }

            val jsonString = GsonHolder.gson.toJson(updatedStat ?: stat)
            preferences.edit().putString(stat.key, jsonString).apply()
        }
    }

    internal fun remove(stat: DailyRecordStat) {
        synchronized(this) {
            remove(listOf(stat))
        }
    }

    internal fun remove(stats: List<DailyRecordStat>) {
        synchronized(this) {
            val keys = stats.map { it.key }.toSet()
            preferences.edit().apply {
                // Keys get the marker instead of being removed, so upsert returns early for them
                // rather than recreating the entry.
                keys.forEach { key -> putString(key, "deleted") }
            }.apply()
        }
    }

    internal fun clearAll() {
        synchronized(this) {
            preferences.edit().clear().apply()
        }
    }

    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(this) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            val all = preferences.all

            // An entry is removed when its type is not allowed, and also when its value is not a
            // String or does not parse into a stat.
            val removable = all.filter {
                (it.value as? String)?.toDailyRecordStat()?.let { stat ->
                    !allowedStatTypes.contains(stat.type)
                } ?: true
            }.keys
            preferences.edit().apply {
                removable.forEach { this.remove(it) }
            }.apply()
        }
    }

    companion object {
        private const val PREFERENCE_KEY = "com.sendbird.sdk.messaging.daily_record_stats_preference"
    }
}
