package com.instabug.crash.di

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/** A preference kept in the crash module's own "instabug_crash" store. */
internal class CrashPreferenceProperty<T>(key: String, defaultValue: T) : PreferencesProperty<T>(key, defaultValue) {
    override val pref: SharedPreferences?
        get() = CrashLocator.getSharedPreferences()
}
