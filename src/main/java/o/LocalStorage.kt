package o

import android.content.Context
import common.SettingsStore

/**
 * The app's key-value storage, kept in the settings file: the logged-in user's id (as the login
 * stores it, "user_id"), chat credentials and flags.
 */
class LocalStorage(context: Context) {
    private val prefs = context.getSharedPreferences(SettingsStore.PREFS_NAME, Context.MODE_PRIVATE)

    /** The logged-in app user's id, -1 when nobody is logged in. */
    val userId: Int
        get() = prefs.getInt("user_id", -1)

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun isNotificationTokenRegistered(): Boolean = prefs.getBoolean(NOTIFICATION_TOKEN_REGISTERED, false)

    fun setNotificationTokenRegistered(registered: Boolean) {
        prefs.edit().putBoolean(NOTIFICATION_TOKEN_REGISTERED, registered).apply()
    }

    private companion object {
        const val NOTIFICATION_TOKEN_REGISTERED = "is_notification_token_registered"
    }
}
