package common

import android.content.SharedPreferences

/** Typed values in the app's preferences. */
class KeyValueStore(private val prefs: SharedPreferences) {
  fun put(key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
  }

  fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
}
