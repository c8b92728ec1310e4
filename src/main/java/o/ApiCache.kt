package o

import android.content.SharedPreferences

/**
 * The JS side's cache of API answers (the D11ApiCacheJSIModule's store): answers kept by key, which
 * JS lists and clears through the module.
 */
class ApiCache(private val preferences: SharedPreferences) {
    fun all(): HashMap<String, String> {
        val entries = HashMap<String, String>()
        preferences.all.forEach { (key, value) -> if (value is String) entries[key] = value }
        return entries
    }

    fun allKeys(): ArrayList<String> = ArrayList(preferences.all.keys)

    fun deleteByKeys(keys: ArrayList<String>) {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    fun deleteAll() = preferences.edit().clear().apply()

    /** o/ApiCacheManager's cache times and category versions: the value under key, "" when none is kept. */
    fun get(key: String): String = preferences.getString(key, null) ?: ""

    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun entries(): Set<Map.Entry<String, String>> = all().entries
}
