/*
 * Serves flag values from a lazily resolved experiment client and starts fetches whose outcomes
 * are pushed as "fetchSuccess" or "fetchFailure" on fetchStatus. Boolean reads ask
 * ExperimentOverrides first and use the client only when it returns null. After a successful
 * fetch, one client flag is copied into the settings store before the success event. Every
 * lateinit field must be assigned before any member runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package core

import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject

/**
 * Flag provider backed by the experiment client. Fetch outcomes are published on [fetchStatus].
 */
internal open class ExperimentFlagProvider protected constructor() : FlagProvider(null) {
    private lateinit var namespace: String
    private lateinit var settingsLazy: Lazy<SettingsStore>
    private lateinit var experimentsLazy: Lazy<ExperimentClient>
    /**
     * PublishSubject replays nothing, so only subscribers present at emission see a fetch outcome.
     */
    private lateinit var fetchStatus: PublishSubject<String>
    private lateinit var gson: Gson

    private val experiments: ExperimentClient get() = experimentsLazy.value

    /**
     * Resolves the settings store on first call and returns that same instance afterwards.
     */
    fun sortAndListSettings(): SettingsStore = settingsLazy.value

    override fun saveFlags() = syncPluggerFlag()

    // An override, when present, takes precedence over the experiment client's value.
    override fun isEnabled(experimentName: String): Boolean =
        ExperimentOverrides.lookup(experimentName, namespace) ?: experiments.checkEnabled(
            experimentName
        )

    /**
     * Without an override, delegates to the client's "value" variable, passing defaultValue
     * through.
     */
    override fun isEnabledOrDefault(experimentName: String, defaultValue: Boolean): Boolean =
        ExperimentOverrides.lookup(experimentName, namespace) ?: experiments.readBoolean(
            experimentName,
            "value",
            defaultValue
        )

    /**
     * The override lookup here is keyed by variableName, whereas isEnabled and isEnabledOrDefault
     * key it by namespace.
     */
    override fun getBooleanVariable(
        experimentName: String,
        variableName: String,
        defaultValue: Boolean
    ): Boolean = ExperimentOverrides.lookup(experimentName, variableName) ?: experiments.readBoolean(
        experimentName,
        variableName,
        defaultValue
    )

    /**
     * No override is consulted for string, double or long reads; the client's value is returned
     * directly.
     */
    override fun getStringVariable(
        experimentName: String,
        variableName: String,
        defaultValue: Boolean
    ): String = experiments.readString(
        experimentName,
        variableName,
        defaultValue
    )

    override fun getDoubleVariable(
        experimentName: String,
        variableName: String,
        defaultValue: Boolean
    ): Double = experiments.readDouble(
        experimentName,
        variableName,
        defaultValue
    )

    /**
     * Any failure, including the JsonTree cast or Gson parsing, is swallowed and yields an empty
     * map.
     */
    override fun getVariables(experimentName: String): Map<String, Any> = try {
        @Suppress("UNCHECKED_CAST")
        gson.fromJson<Any>(
            experiments.readExperiment(
                experimentName
            ) as JsonTree, MapTypeToken().getType()
        ) as Map<String, Any>
    } catch (e: Exception) {
        emptyMap()
    }

    override fun getLongVariable(
        experimentName: String,
        variableName: String,
        defaultValue: Boolean
    ): Long = experiments.readLong(
        experimentName,
        variableName,
        defaultValue
    )

    /**
     * Picks variableName's entry from the parsed map; a missing key or a non-map value makes the
     * cast throw, so the result is an empty map.
     */
    override fun getMapVariable(experimentName: String, variableName: String): Map<String, Any> =
        try {
            @Suppress("UNCHECKED_CAST")
            (gson.fromJson<Any>(
                experiments.readExperiment(
                    experimentName
                ) as JsonTree, NestedMapTypeToken().getType()
            ) as Map<String, Any>)[variableName] as Map<String, Any>
        } catch (e: Exception) {
            emptyMap()
        }

    /**
     * cached and tracked are ignored; a failing read returns a fresh ExperimentJson().
     */
    override fun getExperimentData(
        experimentName: String,
        cached: Boolean,
        tracked: Boolean
    ): ExperimentJson = try {
        experiments.readExperiment(experimentName)
    } catch (e: Exception) {
        ExperimentJson()
    }

    // Starts a fetch and hands back the stream that reports its outcome.
    @Suppress("UNCHECKED_CAST")
    override val flagSource: EventStream<String>
        get() {
            // Each access of this getter starts a new fetch; the returned stream reports the
            // outcome only to subscribers attached before the callback fires.
            experiments.fetch(object : FetchCallback {
                override fun onSuccess() {
                    // Settings are synced before the success event, so subscribers reacting to it
                    // see the updated flag.
                    syncSettings(this@ExperimentFlagProvider)
                    statusSubject(this@ExperimentFlagProvider).onNext("fetchSuccess")
                }

                override fun onFailure(throwable: Throwable) {
                    statusSubject(this@ExperimentFlagProvider).onNext("fetchFailure")
                }
            })
            return fetchStatus as EventStream<String>
        }

    override fun updateFlags(map: HashMap<String, ExperimentJson>) {
        experiments.fetchWithAttributes(map, object : FetchCallback {
            override fun onSuccess() {
                syncSettings(this@ExperimentFlagProvider)
                statusSubject(this@ExperimentFlagProvider).onNext("fetchSuccess")
            }

            override fun onFailure(throwable: Throwable) {
                statusSubject(this@ExperimentFlagProvider).onNext("fetchFailure")
            }
        })
    }

    override fun clear() {}

    /**
     * Reads should_fetch_experiments_plugger from the client and stores it under the key
     * should_fetch_experiments_from_plugger.
     */
    private fun syncPluggerFlag() {
        sortAndListSettings().putBoolean(
            "should_fetch_experiments_from_plugger",
            experiments.checkEnabled("should_fetch_experiments_plugger")
        )
    }

    override fun release() {}

    /**
     * Static helpers reaching a given instance's private fetchStatus and syncPluggerFlag; both
     * fetch callbacks go through them.
     */
    companion object {
        fun statusSubject(vmDistributedClient: ExperimentFlagProvider): PublishSubject<String> {
            return vmDistributedClient.fetchStatus
        }

        fun syncSettings(vmDistributedClient: ExperimentFlagProvider) {
            vmDistributedClient.syncPluggerFlag()
        }
    }
}
