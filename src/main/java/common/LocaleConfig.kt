package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.localeManager.D11Locale

/**
 * The app and user languages as the JS side reads them: the stored choice ("app_language",
 * "user_language", "lang_changed" in the device's settings) when localisation is on and that
 * language is enabled, otherwise the language JS proposed.
 */
class LocaleConfig private constructor() {
    @Volatile
    private var localisationEnabled = false

    fun setLocalisationEnabled(enabled: Boolean?) {
        localisationEnabled = enabled == true
    }

    fun resolveAppLanguage(proposed: D11Locale): D11Locale = resolve(settings().getLanguage(), proposed)

    fun resolveUserLanguage(proposed: D11Locale): D11Locale = resolve(settings().getSecondaryLanguage(), proposed)

    fun isLanguageChanged(): Boolean = settings().getBoolean("lang_changed", false)

    private fun resolve(stored: String?, proposed: D11Locale): D11Locale {
        val storedLocale = D11Locale.fromLangKey(stored)
        if (localisationEnabled && storedLocale.isEnabled()) return storedLocale
        return if (proposed.isEnabled()) proposed else D11Locale.UNKNOWN
    }

    private fun settings(): SettingsStore = ServiceFactory.getInstance().getDevice().settings

    companion object {
        private val instance = LocaleConfig()

        @JvmStatic
        fun getInstance(): LocaleConfig = instance
    }
}
