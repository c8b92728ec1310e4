package common

/** The app's stored session values (tokens, user id, profile fields, switches). */
class AppPreferences(private val prefs: SettingsStore) {
  fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

  fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

  fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
