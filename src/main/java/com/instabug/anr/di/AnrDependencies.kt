package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.configuration.AnrDefaultConfiguration
import com.instabug.anr.configuration.AnrSessionConfiguration
import com.instabug.anr.early_anr.EarlyAnrCollector
import com.instabug.anr.early_anr.EarlyAnrHandler
import com.instabug.commons.AnrTimestampProvider
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/**
 * Service locator for the ANR module; shared dependencies are delegated to [CommonsLocator].
 */
internal object AnrDependencies {

    /**
     * Created once on first access and reused for every later read.
     */
    internal val commonsConfigurations: CommonsConfigurations by lazy { AnrDefaultConfiguration() }

    /**
     * Single lazy instance shared by every collector from createEarlyAnrCollector and by the ANR
     * incident type predicate.
     */
    @JvmStatic
    internal val configurationsProvider: AnrConfigurationsProvider by lazy { AnrSessionConfiguration() }

    /**
     * Getters below keep no copy here; each read goes to CommonsLocator again.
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

    /**
     * Returns a new collector on each call, all sharing the same configurationsProvider.
     */
    internal fun createEarlyAnrCollector(): EarlyAnrHandler {
        return EarlyAnrCollector(configurationsProvider, AnrTimestampProvider())
    }
}
