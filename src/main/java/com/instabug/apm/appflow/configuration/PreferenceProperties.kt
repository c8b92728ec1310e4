package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/** The factory's create(key, default) under the name and parameter names its Kotlin callers use. */
internal fun <T> PreferencePropertyFactory.a(key: String, default: T): PreferencesProperty<T> = create(key, default)
