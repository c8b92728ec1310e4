package common

import android.content.SharedPreferences

/** The app's stored session values (tokens, user id, profile fields, switches). */
class AppPreferences(private val prefs: SharedPreferences) {
  fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

  fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

  fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
