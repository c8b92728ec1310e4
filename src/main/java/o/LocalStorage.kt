package o

import android.content.Context
import common.SettingsStore

/**
 * The app's key-value storage, kept in the app's settings: the logged-in user's id (as the login
 * stores it, "user_id"), chat credentials and flags.
 */
class LocalStorage(context: Context) {
    private val settings = SettingsStore(context)

    /** The logged-in app user's id, -1 when nobody is logged in. */
    val userId: Int
        get() = settings.getInt("user_id", -1)

    fun getInt(key: String, defaultValue: Int): Int = settings.getInt(key, defaultValue)

    /** The login's tokens ("access_token", "refresh_token"), empty when nobody is logged in. */
    fun getAuthToken(): String = getString("access_token", "")

    fun getRefreshToken(): String = getString("refresh_token", "")

    /** The login session: its key is the access token. */
    fun getSession(): Session = Session(getAuthToken())

    class Session(private val key: String) {
        fun getKey(): String = key
    }

    fun getString(key: String, defaultValue: String): String = settings.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        settings.putString(key, value)
    }

    fun putInt(key: String, value: Int) {
        settings.putInt(key, value)
    }

    /** The logged-in user's team name. */
    fun getTeamName(): String = getString("team_name", "")

    fun put(key: String, value: Boolean) {
        settings.putBoolean(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = settings.getBoolean(key, defaultValue)

    fun isNotificationTokenRegistered(): Boolean = settings.getBoolean(NOTIFICATION_TOKEN_REGISTERED, false)

    fun setNotificationTokenRegistered(registered: Boolean) {
        settings.putBoolean(NOTIFICATION_TOKEN_REGISTERED, registered)
    }

    private companion object {
        const val NOTIFICATION_TOKEN_REGISTERED = "is_notification_token_registered"
    }
}
