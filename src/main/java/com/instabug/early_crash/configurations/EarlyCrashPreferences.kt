/*
 * Persists the early-capture flag in private SharedPreferences, opening the preferences and one
 * reused editor lazily on first access.
 */
package com.instabug.early_crash.configurations

import android.content.Context
import android.content.SharedPreferences

internal class EarlyCrashPreferences(private val context: Context?) {

    private val preferencesLazy = lazy {
        context?.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE)
    }
    private val preferences: SharedPreferences? by preferencesLazy

    private val editorLazy = lazy { preferences?.edit() }
    private val editor: SharedPreferences.Editor? by editorLazy

    /**
     * With a null context both accessors degrade: reads return true and writes are dropped.
     */
    var isEarlyCaptureEnabled: Boolean
        get() = preferences?.getBoolean("an_crash_early_capture", true) ?: true
        set(value) {
            editor?.putBoolean("an_crash_early_capture", value)?.apply()
        }

    companion object
}
