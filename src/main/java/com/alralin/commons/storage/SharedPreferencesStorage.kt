package com.alralin.commons.storage

import android.content.Context

/** The SDK's own shared preferences: string values by key, cleared by AlraLin.wipe. */
class SharedPreferencesStorage(context: Context) {
    private val preferences =
        context.applicationContext.getSharedPreferences("alralin_sdk_storage", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun set(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
