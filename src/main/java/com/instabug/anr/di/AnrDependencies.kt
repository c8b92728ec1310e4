/*
 * Supplies the ANR module's dependencies. The two configuration objects are created lazily on
 * first access and reused after that. The registry, the repro configurations and the screenshots
 * directory are read from CommonsLocator on every access. The early ANR collector is built new on
 * each request.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.b as AnrConfigurationsProvider
import com.instabug.anr.configuration.a as AnrDefaultConfiguration
import com.instabug.anr.configuration.c as AnrSessionConfiguration
import com.instabug.anr.early_anr.EarlyAnrCollector
import com.instabug.anr.early_anr.b as EarlyAnrHandler
import com.instabug.commons.b as AnrTimestampProvider
import com.instabug.commons.e as DetectorsListenersRegistry
import com.instabug.commons.configurations.d as CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/**
 * Service locator for the ANR module; shared dependencies are delegated to [CommonsLocator].
 */
internal object AnrDependencies {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first accesses still create one
     * instance.
     */
    internal val commonsConfigurations: CommonsConfigurations by lazy { AnrDefaultConfiguration() }

    @JvmStatic
    internal val configurationsProvider: AnrConfigurationsProvider by lazy { AnrSessionConfiguration() }

    /**
     * This is a getter, not a stored value, so each access returns whatever CommonsLocator holds
     * at that moment.
     */
    @JvmStatic
    internal val detectorsListenersRegistry: DetectorsListenersRegistry
        get() = CommonsLocator.detectorsListenersRegistry

    @JvmStatic
    internal val reproConfigurationsProvider: ReproConfigurationsProvider
        get() = CommonsLocator.configurationsProvider

    @JvmStatic
    internal val reproScreenshotsCacheDir: SpansCacheDirectory
        get() = CommonsLocator.reproScreenshotsCacheDir

    internal fun createEarlyAnrCollector(): EarlyAnrHandler {
        // Every collector built here shares the one lazily created configurationsProvider but gets
        // its own new AnrTimestampProvider.
        return EarlyAnrCollector(configurationsProvider, AnrTimestampProvider())
    }
}
