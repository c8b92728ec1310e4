package core

/** The settings the remote config reads its own options from (e.g. firebase_cache_interval). */
fun interface ConfigStorage {
    fun getLong(key: String, defaultValue: Long): Long
}
