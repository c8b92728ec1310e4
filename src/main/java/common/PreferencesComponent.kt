package common

import android.content.Context

/** Gives the app's preferences for a context: PreferencesComponent.from(context)().getPreferences(). */
class PreferencesComponent private constructor(private val context: Context) {
  class Component(private val preferences: AppPreferences) {
    fun getPreferences(): AppPreferences = preferences
  }

  operator fun invoke(): Component =
    Component(AppPreferences(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)))

  companion object {
    /** The preferences file that holds the session. */
    const val PREFS_NAME = "USER_SESSION_PREF"

    @JvmStatic
    fun from(context: Context): PreferencesComponent = PreferencesComponent(context.applicationContext)
  }
}
