package core

/** The app's remote config: typed values by key, configured once with the app's settings. */
interface RemoteConfig {
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
    fun <T : Any> getObject(key: String, classOfT: Class<T>): T?
    /** Whether the key has no value of its own (neither fetched nor a default). */
    fun isDefault(key: String): Boolean
    /** A feature switch (o/SplitApkHelper's feature config and flags): on when the config says true. */
    fun isEnabled(key: String): Boolean = getBoolean(key)
    fun configure(storage: ConfigStorage)
}
