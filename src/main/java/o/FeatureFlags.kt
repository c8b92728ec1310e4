/*
 * Loads feature-flag experiments and hands the parsed map to subclasses, which supply storage and
 * typed lookups. start subscribes to FlagLoader.load; on success the response is unwrapped, read
 * from the FlagStore cache or the bundled experiments.json, parsed into flags and tracked. Then
 * initialize runs prepare, loadSource and saveFlags once, setFlags receives the map and the
 * subscription is disposed. A fetch error is only tracked.
 */
package o

import com.app.dream11.integration.EventTracker

abstract class FeatureFlags(val device: DeviceInfo) {
    /**
     * Replaced wholesale on each successful load; only this class can assign it, though the
     * HashMap itself stays mutable to callers.
     */
    var flags = hashMapOf<String, FlagValue>()
        private set
    private var subscription: Subscription? = null
    /**
     * Guards initialize so the prepare, loadSource, saveFlags sequence runs at most once per
     * instance.
     */
    private var initialized = false

    // Fetches the experiments bundle, then applies the parsed flags once
    fun start() {
        subscription = FlagLoader.load()
            .subscribe(
                { response ->
                    loadExperiments(response)
                    if (!initialized) {
                        initialize()
                    }
                    // On this path setFlags always runs after initialize, so subclasses have their
                    // source prepared before receiving the map.
                    setFlags(flags)
                    // Releases the subscription once the first response is handled.
                    disposeSubscription()
                },
                { error ->
                    track(
                        ErrorStep(
                            FlagError("JS_BUNDLE_FETCHED_ERROR"),
                            FlagErrorMessage(error.message ?: "JS_BUNDLE_FETCHED_ERROR")
                        )
                    )
                }
            )
    }

    fun initialize() {
        if (!initialized) {
            prepare()
            loadSource()
            saveFlags()
            initialized = true
        }
    }

    private fun loadExperiments(jsonString: String) {
        val json = FlagParser.unwrap(jsonString)
        val appConfigService = AppServices
        val preLoadBundle = appConfigService.get()
            .client()
            .isCacheEnabled()
        val experiments = readCachedOrAsset(json, preLoadBundle)
        flags = FlagParser.parse(experiments)
        track(
            FlagTable(
                FlagCount(flags.size),
                FlagContainer(jsonString),
                null,
                CacheFlag(preLoadBundle)
            )
        )
    }

    // Uses the cached bundle when caching is enabled and it is not empty, else the bundled asset
    private fun readCachedOrAsset(output: String?, isCache: Boolean): String {
        // Example: caching on and a non-empty cached read returns it and tracks a cache hit;
        // caching off, a null unwrap or an empty read all fall through to experiments.json.
        if (isCache && output != null) {
            val flagsStoreInstance = FlagStore
            val cachedResource = flagsStoreInstance.read(output)
            if (cachedResource.isNotEmpty()) {
                track(CacheReadStep(CacheReadFlag(true)))
                return cachedResource
            }
        }
        val flagsStoreInstance = FlagStore
        return flagsStoreInstance.readAsset(device.context, "experiments.json")
    }

    private fun disposeSubscription() {
        subscription?.dispose()
    }

    companion object {
        private fun track(step: TrackingEvent) {
            // Each event is sent to the client's tracker with the IN_HOUSE destination inside
            // PresenterCallbacks.execute.
            PresenterCallbacks.execute {
                val appConfigService = AppServices
                val tracker = appConfigService.get().client()
                tracker.trackEvent(step, EventTracker.IN_HOUSE)
            }
        }
    }

    abstract fun getFlagSource(): FlagSource<String>
    abstract fun getBooleanFlag(flagName: String, prefix: String, defaultValue: Boolean = false): Boolean
    abstract fun hasFlag(provider: String): Boolean
    abstract fun getDoubleFlag(flagName: String, prefix: String, defaultValue: Boolean = false): Double
    abstract fun isEnabled(key: String, flagValue: Boolean): Boolean
    abstract fun readMap(flagName: String, prefix: String): Map<String, Any>
    abstract fun getLongFlag(flagName: String, prefix: String, defaultValue: Boolean = false): Long
    abstract fun getStringFlag(flagName: String, prefix: String, defaultValue: Boolean = false): String
    abstract fun readFlagValue(value: String, namespace: Boolean, cacheOnly: Boolean): FlagValue
    abstract fun parseFlags(expected: String): Map<String, Any>
    abstract fun prepare()
    abstract fun loadSource()
    abstract fun saveFlags()
    abstract fun setFlags(hash: HashMap<String, FlagValue>)
}
