package common

import android.content.SharedPreferences

/** Typed values in the app's preferences. */
open class KeyValueStore(private val prefs: SharedPreferences) {
  fun put(key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
  }

  fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

  fun contains(key: String): Boolean = prefs.contains(key)

  fun getString(key: String): String? = prefs.getString(key, null)

  fun getInt(key: String): Int = prefs.getInt(key, 0)

  fun getLong(key: String): Long = prefs.getLong(key, 0L)

  fun putBoolean(key: String, value: Boolean) = put(key, value)

  fun putString(key: String, value: String?) {
    prefs.edit().putString(key, value).apply()
  }

  fun putInt(key: String, value: Int) {
    prefs.edit().putInt(key, value).apply()
  }

  fun putLong(key: String, value: Long) {
    prefs.edit().putLong(key, value).apply()
  }

  companion object {
    /** The store the static put writes to: Amazon Pay's records ("APAY_RECORDS"), set by its SDK's start (stubs/o/AmazonPayAuth.kt). */
    @JvmStatic lateinit var records: KeyValueStore

    /** A record (null when the value is missing), as com.amazon.apay.hardened.worker.StorePackageVersionWorker writes them. */
    @JvmStatic fun put(key: String, value: String?) = records.putString(key, value)
  }
}
