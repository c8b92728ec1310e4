package common

import android.content.Context

/** Gives the app's preferences for a context: PreferencesComponent.from(context)().getPreferences(). */
class PreferencesComponent private constructor(private val context: Context) {
  class Component(private val preferences: AppPreferences) {
    fun getPreferences(): AppPreferences = preferences
  }

  /** The app's settings store, where the login keeps its session and JS its switches. */
  operator fun invoke(): Component = Component(AppPreferences(SettingsStore(context)))

  companion object {
    @JvmStatic
    fun from(context: Context): PreferencesComponent = PreferencesComponent(context.applicationContext)
  }
}
