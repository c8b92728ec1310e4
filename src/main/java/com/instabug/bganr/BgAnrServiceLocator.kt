package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.b as AnrConfigurationsProvider
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.network.b as AnrNetworkJob
import com.instabug.commons.b as AnrTimestampProvider
import com.instabug.commons.g as ExitInfoExtractor
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.f as SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.configurations.b as CrashesConfigurationsProvider
import com.instabug.crash.di.a as CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

/**
 * Service locator for the Background ANRs capture feature. Provides access to various dependencies
 * and components required for the ANR capture lifecycle.
 */
internal object BgAnrServiceLocator {

    // region Dependencies

    /** Provides [AnrConfigurationsProvider] for configuring ANR settings. */
    fun getAnrConfigProvider(): AnrConfigurationsProvider {
        // Fetched again on every call; nothing is cached here.
        return AnrDependencies.configurationsProvider
    }

    /** Retrieves the application context. */
    fun getApplicationContext(): Context? {
        return Instabug.getApplicationContext()
    }

    /**
     * Provides a lazy-initialized [FileCacheDirectory] for managing ANR cache directories.
     */
    fun getFileCacheDirectory(): FileCacheDirectory {
        // Created on first call and reused after that.
        return fileCacheDirectoryLazy.value
    }

    private val fileCacheDirectoryLazy: Lazy<AnrCacheDirectory> = lazy {
        // The crashes cache directory is read once, when the lazy value is first created.
        AnrCacheDirectory(getCrashesCacheDirectory())
    }

    /** Provides [CaptorsRegistry] for managing captors. */
    fun getCaptorsRegistry(): CaptorsRegistry {
        return CommonsLocator.captorsRegistry
    }

    /** Provides [CommonsConfigurations] for common configurations. */
    fun getConfigurations(): CommonsConfigurations {
        return configurationsLazy.value
    }

    private val configurationsLazy: Lazy<BgAnrConfigurationsListener> = lazy {
        // Uses the same gate instance that getBgAnrGate() returns, so availability changes are
        // seen by both.
        BgAnrConfigurationsListener(getBgAnrGate())
    }

    /**
     * Provides a lazy-initialized [BgAnrFeatureGate] for managing the feature's availability and
     * enablement.
     */
    fun getBgAnrGate(): BgAnrFeatureGate = bgAnrGateLazy.value

    /**
     * The default lazy is synchronized, so every caller shares one gate instance, including the
     * configurations listener and each migrator.
     */
    private val bgAnrGateLazy: Lazy<BgAnrFeatureGate> = lazy {
        BgAnrFeatureGateImpl(getCrashesConfigProvider(), getAnrConfigProvider())
    }

    /** Provides [CrashesConfigurationsProvider] for crash-related configurations. */
    fun getCrashesConfigProvider(): CrashesConfigurationsProvider {
        // Fetched again on every call; nothing is cached here.
        return CrashLocator.b()
    }

    /**
     * Retrieves the [SessionCacheDirectory] used for managing crash cache directories.
     */
    fun getCrashesCacheDirectory(): SessionCacheDirectory {
        return CommonsLocator.crashesCacheDir
    }

    /** Creates an [ExitInfoExtractor]. */
    fun createCommonsComponent(): ExitInfoExtractor = AnrTimestampProvider()

    /** Provides access to the hub [DataWatcher]. */
    fun getHubDataWatcher(): DataWatcher {
        return CoreServiceLocator.hubDataWatcher
    }

    /** Creates the [AnrMigrator] backed by [AnrSessionMigrator]. */
    fun createBgAnrWorker(): AnrMigrator {
        // Builds a new migrator on every call, but it always receives the shared gate.
        return AnrSessionMigrator(
            getCrashesCacheDirectory(),
            createCommonsComponent(),
            getReproScreenshotsCacheDirectory(),
            getBgAnrGate()
        )
    }

    /**
     * Retrieves the [WatchableSpansCacheDirectory] used for managing repro screenshots cache
     * directories.
     */
    fun getReproScreenshotsCacheDirectory(): WatchableSpansCacheDirectory {
        return CoreServiceLocator.reproScreenshotsCacheDir
    }

    fun getSessionLinker(): SessionLinker {
        // Fetched again on every call; nothing is cached here.
        return CommonsLocator.sessionLinker
    }

    fun getNetworkJob(): InstabugNetworkJob {
        return AnrNetworkJob.a()
    }

    // endregion
}
