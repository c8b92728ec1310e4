/*
 * Hands out the dependencies used for fatal-hang handling: two configuration objects built lazily
 * once, a sync handler and a hang cache held weakly, fresh objects per call, and pass-throughs to
 * CommonsLocator, PoolProvider and Instabug singletons. getSyncHandler and getCache share one map
 * of weak references keyed by class name, guarded by this object's lock.
 */
package com.instabug.fatalhangs.di

import android.content.Context
import com.instabug.commons.configurations.d as CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.f as SessionLinker
import com.instabug.fatalhangs.cache.a as FatalHangsCache
import com.instabug.fatalhangs.cache.b as InMemoryFatalHangsCache
import com.instabug.fatalhangs.configuration.a as DefaultConfiguration
import com.instabug.fatalhangs.configuration.c as DefaultSettings
import com.instabug.fatalhangs.configuration.b as FatalHangsConfiguration
import com.instabug.fatalhangs.b as CallbackThread
import com.instabug.fatalhangs.sync.b as SyncHandler
import com.instabug.fatalhangs.sync.c as SyncWorker
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import java.io.File
import java.lang.ref.WeakReference
import kotlin.Function1

internal object FatalHangsLocator {
    // Instances are held weakly, keyed by the class name of their type
    private val cache = mutableMapOf<String, WeakReference<Any>>()

    /**
     * Overwrites any earlier entry for the same key, so a rebuilt instance replaces a collected
     * one.
     */
    private fun cacheWeak(key: String, value: Any) {
        cache[key] = WeakReference(value)
    }

    /**
     * Yields null both when the key was never stored and when its referent was collected, so
     * callers rebuild in either case.
     */
    private fun getCached(key: String) = cache[key]?.get()

    /**
     * The lazy delegate builds DefaultConfiguration once, thread-safely, on first access; the
     * JvmName keeps the generated getter's name apart from getCommonsConfigurations.
     */
    @get:JvmName("commonsConfigurationsValue") private val commonsConfigurations: CommonsConfigurations by lazy { DefaultConfiguration() }

    fun getCommonsConfigurations(): CommonsConfigurations = commonsConfigurations

    @get:JvmName("configurationValue") private val configuration: FatalHangsConfiguration by lazy {
        DefaultSettings()
    }

    fun getConfiguration(): FatalHangsConfiguration = configuration

    /**
     * The lock stops two callers from each creating and caching a SyncWorker; the key is the
     * KClass string, e.g. "class com.instabug.fatalhangs.sync.b".
     */
    fun getSyncHandler(): SyncHandler = synchronized(this) {
        val key = SyncHandler::class.toString()

        return getCached(key) as SyncHandler?
            ?: SyncWorker().also { cacheWeak(key, it) }
    }

    fun getIoExecutor() = PoolProvider.getInstance().ioExecutor

    /**
     * A new NetworkManager is built on each call; nothing here caches it.
     */
    fun getNetworkManager() = NetworkManager()

    fun getReproConfigurationsProvider() = CommonsLocator.configurationsProvider

    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = CommonsLocator.reproScreenshotsCacheDir

    fun getSessionLinker(): SessionLinker = CommonsLocator.sessionLinker

    fun getInternalTrackingDelegate(): InstabugInternalTrackingDelegate {
        return InstabugInternalTrackingDelegate.getInstance()
    }

    fun getApplicationContext(): Context? {
        return Instabug.getApplicationContext()
    }

    /**
     * The thread is built with the main looper.
     */
    fun createThread(callback: Function1<Any?, Any?>): Thread = CallbackThread(callback, android.os.Looper.getMainLooper())


    /**
     * Only builds a path object; nothing touches the disk.
     */
    fun createFile(path: String) = File(path)

    /**
     * Like getSyncHandler this lookup takes the lock. Being held weakly, the cache lives only
     * while some caller keeps it, and after collection a new, empty InMemoryFatalHangsCache
     * replaces it.
     */
    fun getCache(): FatalHangsCache = synchronized(this) {
        with(FatalHangsCache::class.toString()) {
            return@with getCached(this) as FatalHangsCache?
                ?: InMemoryFatalHangsCache().also { cacheWeak(this, it) }
        }
    }


    /**
     * Only returned by getDefaultLimit; nothing in this object applies it.
     */
    private const val DEFAULT_LIMIT = 100

    fun getDefaultLimit() = DEFAULT_LIMIT
}
