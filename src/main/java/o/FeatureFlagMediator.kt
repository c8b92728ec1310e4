/*
 * Resolves feature flag values from three layers, in order: values fetched from the server during
 * this process, values loaded from disk at startup, and bundled defaults. Network fetches run on
 * an IO coroutine and are throttled by a persisted timestamp. They are started either by the app
 * coming to the foreground, when legacy mode is on, or by an explicit fetchWithCallback call. A
 * successful response fills a string cache and a per-flag JSON cache, and both are saved through
 * the repository. Outcomes reach the caller's callback on the main thread through a weak
 * reference.
 */
package o

import android.app.Application
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.PluggerLog
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.JsonObject
import o.FeatureFlagObject as FlagResult
import plugger.PluginCallback as FlagCallback

/**
 * Init restores the caches and the last fetch time from the repository and registers for activity
 * lifecycle events, so construct it once, early in the app.
 */
class FeatureFlagMediator @Inject constructor(private val featureFlagRepository: FeatureFlagRepository) {
    /**
     * Stored here and read and written by the ForegroundTracker through getCount and setCount.
     */
    var foregroundCount = 0
    private val tag = "FeatureFlagMediator"
    private var defaultConfigs: HashMap<String, HashMap<String, Any>> = hashMapOf()
    /**
     * Set only when legacy mode is on: true after a lifecycle-triggered fetch and false after a
     * forced one. cacheLegacy reads it to decide which keys reach the server cache.
     */
    private var hasBgFgFetchBeenMade = false
    /**
     * Restored from disk in init, so the fetch interval still applies across app restarts.
     */
    private var lastFetchTime: AtomicLong = AtomicLong(0)
    /**
     * Holds only "last-modified", taken from a successful response and handed to the repository
     * before each later request.
     */
    private val responseHeaders = ConcurrentHashMap<String, String>()

    /**
     * storage holds what was loaded from disk at init, and server holds what network responses
     * delivered in this process.
     */
    class ConfigCache<T> {
        var storage = ConcurrentHashMap<String, T>()
        val server = ConcurrentHashMap<String, T>()
    }

    /**
     * feature flag config cache from disk or network
     */
    private val legacyCache = ConfigCache<String>()
    /**
     * Keyed by flag key and holding each flag's whole config object. getValue and getFlag never
     * read it.
     */
    private val configCache = ConfigCache<JsonObject>()

    private val gson = Gson()
    private var loggingEnabled = false

    init {
        defaultConfigs = featureFlagRepository.defaults()
        legacyCache.storage = featureFlagRepository.loadLegacyCache("feature_flag_plugger_legacy")
        configCache.storage = featureFlagRepository.loadCache("feature_flag_plugger")
        lastFetchTime = AtomicLong(featureFlagRepository.getLong("config_fetched_timestamp"))
        registerLifecycle()
        featureFlagRepository.init()
        loggingEnabled = featureFlagRepository.isLoggingEnabled()
    }

    private fun registerLifecycle() {
        // Registers nothing when the context is null. A non-null context must be the Application,
        // or the cast below throws.
        featureFlagRepository.appInfo().context?.let { context ->
            val lifecycleCallbacks = object : ForegroundTracker() {
                override fun getCount(): Int {
                    return foregroundCount
                }

                override fun setCount(count: Int) {
                    foregroundCount = count
                }

                override fun onForeground() {
                    PluggerLog.debug(tag, "onApplicationInForeground")
                    // Foreground fetches happen only in legacy mode and still go through the
                    // interval check.
                    if (featureFlagRepository.isLegacyEnabled()) fetchConfig()
                }

                override fun onBackground() {
                    PluggerLog.debug(tag, "onApplicationInBackground")
                }
            }
            (context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    /**
     * Checks eligibility first so an early return skips the side effect on hasBgFgFetchBeenMade.
     */
    private fun fetchConfig() {
        PluggerLog.debug(
            tag, "isEligibleForConfigFetch :: ${
            isEligibleForFetch()
            }"
        )
        if (!isEligibleForFetch()) {
            return
        }
        // Passes an empty reference, so nobody is notified of the result. isForceFetch false marks
        // this as a lifecycle fetch.
        fetchWithCallback(WeakReference(null), false)
    }

    fun getAppInfo(): AppInfo {
        return featureFlagRepository.appInfo()
    }

    /**
     * fetch config from network asynchronously
     */
    fun fetchWithCallback(iRemoteConfigCallback: WeakReference<FlagCallback?>, isForceFetch: Boolean = true) {
        try {
            // The flag is set before the eligibility check, so even a rejected call changes it.
            if (featureFlagRepository.isLegacyEnabled()) hasBgFgFetchBeenMade = !isForceFetch
            PluggerLog.debug(
                tag,
                "isEligibleForConfigFetch :: ${isEligibleForFetch()}," + " hasApiCallBeenMadeFromBgFg:: $hasBgFgFetchBeenMade"
            )
            if (isEligibleForFetch()) {
                launchFetch(iRemoteConfigCallback)
            } else {
                // A call made within the interval fails at once and does not touch the network.
                iRemoteConfigCallback.get()?.onFailure(Throwable("Last fetched before ${featureFlagRepository.fetchIntervalSeconds()}s, wait before fetching again"))
            }
        } catch (e: Exception) {
            PluggerLog.exception("FeatureFlagProcessResponse", e)
        }
    }

    /**
     * Uses a strict comparison. With a 60 s interval and a fetch at t=1,000,000 ms, the next fetch
     * is allowed only after t=1,060,000 ms.
     */
    private fun isEligibleForFetch() =
        System.currentTimeMillis() - lastFetchTime.get() > featureFlagRepository.fetchIntervalSeconds() * 1000


    /**
     * Checks the server values first, then the disk values, then the defaults. It returns null
     * when the key is found nowhere or a lookup throws.
     */
    fun getValue(key: String): String? {
        try {
            if (legacyCache.server.containsKey(key)) {
                return legacyCache.server[key].toString().also {
                    logResolved(key, it, LogMetaConfigValueSource.SERVER.toString())
                }
            }
            if (legacyCache.storage.containsKey(key)) {
                return legacyCache.storage[key].toString().also {
                    logResolved(key, it, LogMetaConfigValueSource.STORAGE.toString())
                }
            }
            // The default groups live in a HashMap, so if several groups share a key, which one
            // wins depends on iteration order.
            defaultConfigs.entries.forEach { entry ->
                if (entry.value.containsKey(key)) {
                    return entry.value[key].toString().also {
                        logResolved(
                            key,
                            it,
                            LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            PluggerLog.exception(
                "FeatureFlagNonFatalException", e, hashMapOf(
                    "requestedKey" to key,
                    "exceptionClass" to e.javaClass.name
                )
            )
        }
        return null
    }

    /**
     * loggingEnabled is read once in init, so later changes in the repository are not seen.
     */
    private fun logResolved(key: String, x: String, src: String) {
        if (!loggingEnabled) return
        PluggerLog.info(
            "FeatureFlagConfigResolverSource", "getConfig success, returning from $src config",
            hashMapOf("requestedKey" to key, "responseSource" to src, "requestedValue" to x)
        )
    }

    /**
     * Uses the same lookup order as getValue but also reports where the value came from. Defaults
     * are tagged STATIC, and a miss or an exception returns a null value tagged NULL.
     */
    fun getFlag(key: String): FlagResult {
        try {
            if (legacyCache.server.containsKey(key)) {
                return FlagResult(legacyCache.server[key].toString().also {
                    logResolved(key, it, LogMetaConfigValueSource.SERVER.toString())
                }, FlagSource.SERVER)
            }
            if (legacyCache.storage.containsKey(key)) {
                return FlagResult(legacyCache.storage[key].toString().also {
                    logResolved(key, it, LogMetaConfigValueSource.STORAGE.toString())
                }, FlagSource.STORAGE)
            }
            defaultConfigs.entries.forEach { entry ->
                if (entry.value.containsKey(key)) {
                    return FlagResult(entry.value[key].toString().also {
                        logResolved(
                            key,
                            it,
                            LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                        )
                    }, FlagSource.STATIC)
                }
            }
        } catch (e: Exception) {
            PluggerLog.exception(
                "FeatureFlagNonFatalException", e, hashMapOf(
                    "requestedKey" to key,
                    "exceptionClass" to e.javaClass.name
                )
            )
        }
        return FlagResult(null, FlagSource.NULL)

    }


    private fun launchFetch(
        iFeatureFlagCallback: WeakReference<FlagCallback?>
    ) {
        // Each call creates its own scope, so overlapping calls can run concurrently. Network work
        // runs on IO and callbacks are posted to Main.
        CoroutineScope(Dispatchers.IO).launch {
            featureFlagRepository.setHeaders(responseHeaders)
            featureFlagRepository.init()
            val requestTime = System.currentTimeMillis()
            val meta = HashMap<String, String>()
            meta["requestTimeStamp"] = requestTime.toString()
            when (val networkState = featureFlagRepository.fetchConfig()) {
                is NetworkResult.Success<out Any> -> {
                    meta["responseTimeStamp"] = System.currentTimeMillis().toString()
                    meta["statusCode"] = "200"
                    PluggerLog.info(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${networkState.data}", meta
                    )
                    try {
                        // applySuccess rethrows parse failures. The timestamp is then left
                        // unchanged, so another fetch is allowed immediately.
                        applySuccess(networkState)
                    } catch (e: Exception) {
                        launch(Dispatchers.Main) { iFeatureFlagCallback.get()?.onFailure(e) }
                        return@launch
                    }
                    // The timestamp advances only after both caches have been updated.
                    updateFetchTimestamp()
                    launch(Dispatchers.Main) { iFeatureFlagCallback.get()?.onSuccess() }
                }

                is NetworkResult.HttpError -> {
                    meta["responseTimeStamp"] = System.currentTimeMillis().toString()
                    meta["statusCode"] = networkState.response.rawResponse.code.toString()
                    // The branch checks response.code, while the logged status comes from
                    // rawResponse.code. A 304 counts as success: the caches are left as they are
                    // and the interval restarts.
                    if (networkState.response.code == 304) {
                        PluggerLog.info(
                            "FeatureFlagNetwork",
                            "Network request success with empty response: ${networkState.response.rawResponse.message} | last-modified: ${responseHeaders["last-modified"]}",
                            meta
                        )
                        updateFetchTimestamp()
                        launch(Dispatchers.Main) { iFeatureFlagCallback.get()?.onSuccess() }
                    } else {
                        PluggerLog.error(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${networkState.response.rawResponse.message}",
                            meta
                        )
                        // Prefers the message from the error body and falls back to the HTTP code
                        // and message.
                        val errorResponse = parseError(networkState)
                        if (errorResponse != null)
                            launch(Dispatchers.Main) {
                                iFeatureFlagCallback.get()
                                    ?.onFailure(Throwable(errorResponse.error?.message))
                            }
                        else
                            launch(Dispatchers.Main) {
                                iFeatureFlagCallback.get()?.onFailure(Throwable("Failed with code ${networkState.response.rawResponse.code}& msg${networkState.response.rawResponse.message}"))
                            }
                    }
                }

                is NetworkResult.ApiException -> {
                    meta["responseTimeStamp"] = System.currentTimeMillis().toString()
                    meta["statusCode"] = "APIException"
                    PluggerLog.error(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with response: ${networkState.message}",
                        meta
                    )
                    // Reports failure without changing the timestamp, so a retry is allowed at
                    // once.
                    launch(Dispatchers.Main) { iFeatureFlagCallback.get()?.onFailure(Throwable(networkState.message)) }
                }
            }
        }
    }

    private fun updateFetchTimestamp() {
        // Replaces the AtomicLong object instead of setting its value. It saves the time so init
        // can restore it.
        lastFetchTime = AtomicLong(System.currentTimeMillis())
        featureFlagRepository.saveLong("config_fetched_timestamp", lastFetchTime.get())
    }

    /**
     * Returns null when the error body cannot be converted to ErrorResponse.
     */
    private fun parseError(response: NetworkResult.HttpError<*>): ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        try {
            errorResponse =
                gson.fromJson(
                    response.response.errorBody?.charStream(),
                    ErrorResponse::class.java
                )
        } catch (e: Exception) {
            PluggerLog.info(
                "FeatureFlagProcessResponse",
                "json conversion failure exception: ${e.message}"
            )
        }
        return errorResponse
    }

    /**
     * create config cache from response
     */
    private fun applySuccess(response: NetworkResult.Success<out Any>) {
        try {
            extractResponseHeaders(response)
            val responseJson =
                gson.toJson((response.data as ApiResponse<*>).data)
            val baseResponse = gson.fromJson(
                responseJson,
                FlagListResponse::class.java
            )
            // The cast is unchecked: element types are not verified here.
            val serverConfig = baseResponse.flags as List<FeatureFlagData>
            cacheLegacy(serverConfig)
            cacheConfigs(serverConfig)
        } catch (e: Exception) {
            PluggerLog.exception("FeatureFlagProcessResponse", e)
            throw e
        }
    }

    /**
     * Every key of every flag goes to diskCache. In legacy mode after a lifecycle fetch, only keys
     * listed in that flag's overrides go to the server cache; otherwise all keys do. For example,
     * config {a:"1", b:"2"} with overrides [a] saves a and b to disk but serves only a from the
     * server layer.
     */
    private fun cacheLegacy(flist: List<FeatureFlagData>) {
        val diskCache = ConcurrentHashMap<String, String>()
        flist.forEach { featureFlagModel ->
            try {
                val serverConfig = featureFlagModel.config ?: return@forEach
                serverConfig.keySet().forEach { key ->
                    val valueAsString = serverConfig.get(key).asString
                    // Flags are merged into one flat map, so a key repeated in a later flag
                    // overwrites the earlier value.
                    diskCache[key] = valueAsString
                    if (isLegacyEnabled()) {
                        if (featureFlagModel.overrides?.contains(key) == true) legacyCache.server[key] = valueAsString
                    } else legacyCache.server[key] = valueAsString
                }
            } catch (e: IllegalStateException) {
                PluggerLog.info(tag, "cacheConfigsLegacy: ${e.message}")
                // Skips the rest of this flag only. Keys of this flag already placed in the caches
                // remain.
                return@forEach
            }
        }
        // Saves only this response's keys. The in-memory storage layer keeps its init contents
        // until the next start.
        featureFlagRepository.saveCache("feature_flag_plugger_legacy", diskCache)
    }

    private fun isLegacyEnabled() =
        featureFlagRepository.isLegacyEnabled() && hasBgFgFetchBeenMade

    /**
     * Unlike cacheLegacy, an IllegalStateException here returns from the whole method, so later
     * flags and the saveCache call are skipped.
     */
    private fun cacheConfigs(flist: List<FeatureFlagData>) {
        flist.forEach { featureFlagModel ->
            try {
                featureFlagModel.config?.let { serverConfig ->
                    configCache.server[featureFlagModel.key] = serverConfig
                }
            } catch (e: IllegalStateException) {
                PluggerLog.info(tag, "cacheConfigs: ${e.message}")
                return
            }
        }
        // Saves the entire server map, including flags kept from earlier responses in this
        // process.
        featureFlagRepository.saveCache("feature_flag_plugger", configCache.server)
    }

    private fun extractResponseHeaders(response: NetworkResult.Success<out Any>) {
        try {
            val lastModified =
                (response.data as ApiResponse<*>).rawResponse.headers["last-modified"]

            // toLong accepts only numeric headers. Otherwise the exception is logged and the
            // previously stored value stays.
            lastModified?.toLong()?.toString()?.let { responseHeaders["last-modified"] = it }
        } catch (e: Exception) {
            PluggerLog.info(
                tag,
                "extractResponseHeaders failure with exception: ${e.message}"
            )
        }
    }
}
