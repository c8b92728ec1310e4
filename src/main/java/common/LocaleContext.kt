package common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Wraps a base context so its resources use the language the user chose (stored in "app_locale"). */
object LocaleContext {
  private const val PREFS = "app_locale"

  @JvmStatic
  fun wrap(base: Context): Context {
    val language = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("language", null)
      ?: return base
    val config = Configuration(base.resources.configuration)
    config.setLocale(Locale(language))
    return base.createConfigurationContext(config)
  }
}
