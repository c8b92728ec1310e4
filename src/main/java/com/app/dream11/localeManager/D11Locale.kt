package com.app.dream11.localeManager

/**
 * The app's languages: the key the app and its JS side use, and the Android language tag. A locale
 * can be switched off at run time (LocaleManager.disableLanguages).
 */
enum class D11Locale(val langKey: String?, val androidLangKey: String) {
    ENGLISH("en", "en"),
    HINDI("hi", "hi"),
    MARATHI("mr", "mr"),
    KANNADA("kn", "kn"),
    UNKNOWN(null, "en");

    private var enabled = true

    fun isEnabled(): Boolean = enabled && this != UNKNOWN

    fun disableLocale() {
        enabled = false
    }

    companion object {
        @JvmStatic
        fun fromLangKey(langKey: String?): D11Locale = values().firstOrNull { it.langKey != null && it.langKey == langKey } ?: UNKNOWN
    }
}
