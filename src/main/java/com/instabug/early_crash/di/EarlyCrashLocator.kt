/*
 * Wires the early-crash components together as a process-wide locator. Configuration, config
 * parser and file cache are each created once through lazy holders, so the same cache instance is
 * shared by both sync tasks and every uploader they build. Each task factory call builds a fresh
 * uploader and requests a networking executor, combining them with that shared cache. The parser
 * is built from earlyCrashConfiguration, so obtaining commonsConfiguration also creates the
 * settings and preferences objects.
 */
package com.instabug.early_crash.di

import android.app.Application
import android.content.Context
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.settings.a as CrashSettings
import com.instabug.early_crash.caching.CrashFileCache
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.caching.EarlyCrashDirectory
import com.instabug.early_crash.configurations.EarlyCrashConfigParser
import com.instabug.early_crash.configurations.EarlyCrashConfigs
import com.instabug.early_crash.configurations.EarlyCrashPreferences
import com.instabug.early_crash.configurations.EarlyCrashSettings
import com.instabug.early_crash.model.CrashMetadataMapper
import com.instabug.early_crash.model.EarlyCrashJsonMapper
import com.instabug.early_crash.network.CrashUploadTask
import com.instabug.early_crash.network.EarlyCrashRequestFactory
import com.instabug.early_crash.network.EarlyCrashUploader
import com.instabug.early_crash.network.EarlyCrashUploaderImpl
import com.instabug.early_crash.network.RecentCrashSyncTask
import com.instabug.early_crash.network.SyncTask
import com.instabug.library.Instabug
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.ExecutorService

internal object EarlyCrashLocator {

    /*
    ====================================================================================================
                                 Configurations
    ====================================================================================================
     */

    private val cacheHandlerHolder = lazy {
        // The directory factory receives function references rather than values, so the
        // application context and attachment directory are looked up when the factory invokes
        // them, not when the cache is built.
        CrashFileCache(
            createMetadataMapper(),
            EarlyCrashDirectory.EarlyCrashDirectoryFactory(
                Instabug::getApplicationContext,
                AttachmentManager::getAttachmentInternalDirectory,
            )
        )
    }
    private val configurationHolder = lazy {
        // The context is taken from Instabug on first access; if it is null, the preferences read
        // as enabled and ignore writes.
        val context = Instabug.getApplicationContext()
        val preferences = EarlyCrashPreferences(context)
        EarlyCrashSettings(preferences)
    }
    private val commonsConfigHolder = lazy { EarlyCrashConfigParser(earlyCrashConfiguration) }

    val commonsConfiguration: CommonsConfigurations
        get() = commonsConfigHolder.value

    val earlyCrashConfiguration: EarlyCrashConfigs
        get() = configurationHolder.value

    /*
    ====================================================================================================
                                 Factories
    ====================================================================================================
     */

    fun initApplicationProvider(context: Context) {
        // Only an Application instance initializes the provider; any other applicationContext is
        // silently ignored.
        when (val app = context.applicationContext) {
            is Application -> InstabugApplicationProvider.init(app)
        }
    }

    /**
     * Each call yields a new task with its own uploader; the metadata mapper turns a crash JSON
     * plus its response into the value passed to CommonsLocator.crashMetadataCallback.
     */
    fun createCrashUploadTask(): SyncTask {
        return CrashUploadTask(
            cacheHandler,
            createUploader(),
            executor = createNetworkExecutor(),
            metadataMapper = CrashMetadataMapper(),
            CommonsLocator.crashMetadataCallback,
        )
    }

    /**
     * Shares the same cacheHandler as the upload task but gets its own uploader and executor
     * lookup.
     */
    fun createRetryUploadTask(): SyncTask {
        return RecentCrashSyncTask(
            cacheHandler,
            createUploader(),
            createNetworkExecutor(),
            3L,
        )
    }

    private fun createNetworkExecutor(): ExecutorService {
        // The executor is requested by the "CRASH" key each time a task or uploader is created.
        return PoolProvider.getNetworkingSingleThreadExecutorService("CRASH")
    }


    /**
     * The first read creates the file cache and its JSON mapper; Kotlin's default lazy
     * synchronizes that creation across threads.
     */
    val cacheHandler: EarlyCrashCache
        get() = cacheHandlerHolder.value

    /**
     * A new uploader per task, built on the shared cacheHandler so every upload path works against
     * the same crash store.
     */
    private fun createUploader(): EarlyCrashUploader {
        return EarlyCrashUploaderImpl(
            cacheHandler,
            createSettingsFactory(),
            NetworkManager(),
            CrashSettings.a(),
        )
    }

    private fun createMetadataMapper() = EarlyCrashJsonMapper()

    private fun createSettingsFactory() = EarlyCrashRequestFactory(SettingsManager.getInstance())

}
