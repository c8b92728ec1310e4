/*
 * Acts as the crash module's service locator. It builds the detector list and the crash
 * configuration lazily, once each, and hands out a new commons configuration object on each call.
 * It forwards several shared objects from CommonsLocator, and it creates the preference properties
 * and the crash shared-preferences file that persist the crash flags.
 */
package com.instabug.crash.di

import android.content.SharedPreferences
import com.instabug.anr.AnrDetector
import com.instabug.bganr.BackgroundAnrPlugin as BackgroundAnrDetector
import com.instabug.commons.i as Detector
import com.instabug.commons.e as DetectorsListenersRegistry
import com.instabug.commons.configurations.d as CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.b as DiagnosticsDetector
import com.instabug.crash.b as CrashDetector
import com.instabug.crash.configurations.a as CrashCommonsConfigurations
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.early_crash.EarlyCrashListener
import com.instabug.fatalhangs.a as FatalHangsDetector
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.terminations.m as TerminationsDetector

internal object CrashLocator {

    /**
     * Kotlin's default lazy is synchronized, so the list is built once, on the first getDetectors
     * call, and the same detector instances are returned after that.
     */
    private val detectorsProvider: Lazy<List<Detector>> =
        lazy {
            listOf(
                CrashDetector(),
                EarlyCrashListener(),
                AnrDetector(),
                FatalHangsDetector(),
                TerminationsDetector(),
                BackgroundAnrDetector(),
                DiagnosticsDetector()
            )
        }

    /**
     * A single shared CrashConfigurations, so its in-memory override flag is the same for every
     * caller of getCrashConfigurations.
     */
    private val crashConfigurationsProvider: Lazy<CrashConfiguration> =
        lazy {
            CrashConfigurations()
        }

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.configurationsProvider

    @JvmStatic
    fun getDetectorsListenersRegistry(): DetectorsListenersRegistry =
        CommonsLocator.detectorsListenersRegistry

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.reproScreenshotsCacheDir

    fun getSharedPreferences(): SharedPreferences? = getInstabugSharedPreferences()

    /**
     * Returns a new instance on every call, unlike getCrashConfigurations.
     */
    @JvmStatic
    fun createCrashConfigurations(): CommonsConfigurations = CrashCommonsConfigurations()

    /**
     * Passes the pair's first item as the key, and its second item, on to CrashPreferenceProperty.
     */
    fun <T> createPreference(keyValue: Pair<String, T>): PreferencesProperty<T> =
        CrashPreferenceProperty(keyValue.first, keyValue.second)

    @JvmStatic
    fun getCrashConfigurations(): CrashConfiguration = crashConfigurationsProvider.value

    @JvmStatic
    fun getDetectors(): List<Detector> =
        detectorsProvider.value

    /**
     * Returns null when Instabug has no application context yet; otherwise it asks the core
     * locator for the preferences named instabug_crash.
     */
    private fun getInstabugSharedPreferences(): SharedPreferences? =
        Instabug.getApplicationContext()
            ?.let { CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash") }
}
