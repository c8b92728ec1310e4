/*
 * Holds remote experiment definitions in memory, keyed by experiment name, and serves typed values
 * from them. An ExperimentDataSource supplies persisted experiments when it is attached and remote
 * ones on fetch. Fetch results are saved, merged into the in-memory map and announced on two
 * PublishSubjects. Reading an experiment without peek records its name, and later fetches leave
 * recorded names untouched, so a value once read keeps its value until observeExperiments clears
 * everything. Shared maps are guarded by synchronizing on the object, and isFetching limits
 * fetching to one request in flight.
 */
package common

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import o.DRSExperimentRequest as ExperimentsRequest

@Suppress("SameParameterValue")
object ExperimentsFactory {

    interface FetchListener {
        fun onFetched(experiment: Experiment)
    }

    interface UsageListener {
        fun onUsed(experiment: Experiment)
    }

    /**
     * Names read without peek; onFetchSuccess skips these keys so values already handed out stay
     * unchanged. Emptied only by refresh(clearAll = true).
     */
    private val accessedExperimentKeys = HashSet<String>()
    /**
     * Set before the data source call and cleared in both callbacks; while it is true, further
     * fetch requests are dropped rather than queued.
     */
    private var isFetching: Boolean = false
    private var fetchListener: FetchListener? = null
    private var usageListener: UsageListener? = null
    private var dataSource: ExperimentDataSource? = null
    /**
     * experimentsSubject carries the merged map as text or a failure marker, while statusSubject
     * carries only the fetchSuccess or fetchFailure marker; neither replays past values to late
     * subscribers.
     */
    private val experimentsSubject = PublishSubject.create<String>()
    private val statusSubject = PublishSubject.create<String>()
    private val gson = Gson()
    private var experiments = HashMap<String, Experiment>()
    private var dataSourceAttached = false

    @JvmStatic
    fun setFetchListener(fetchListener: FetchListener?) {
        this.fetchListener = fetchListener
    }

    @JvmStatic
    fun setUsageListener(usageListener: UsageListener?) {
        this.usageListener = usageListener
    }

    @JvmStatic
    fun setDataSource(dataSource: ExperimentDataSource) {
        // Only the first data source is attached; later calls are ignored
        if (dataSourceAttached) return
        this.dataSourceAttached = true
        this.dataSource = dataSource
        // Persisted experiments become the in-memory map at once, so lookups work before any fetch
        // completes.
        this.experiments = dataSource.load()
    }

    fun updateExperiments(list: List<String>) {
        // The new name list is stored first so the fetch below requests it; with no data source
        // attached nothing is fetched.
        dataSource?.setExperimentList(list)
        fetchExperiments(retryCount = 0)
    }

    /**
     * Retry trace: the first call uses 0 and each failure calls again with one more, so counts 0,
     * 1, 2 and 3 each fetch and 4 returns, giving at most four attempts per chain.
     */
    private fun fetchExperiments(retryCount: Int) {

        // give up after three retries
        if (retryCount > 3) {
            return
        }

        // Captured per attempt, so the logged duration covers only the request that succeeded.
        val startTime = System.currentTimeMillis()

        if (!isFetching) {
            isFetching = true
            dataSource?.fetch(
                success = { newExperimentsMap ->
                    onFetchSuccess(newExperimentsMap, startTime)
                },
                error = { e ->
                    onFetchFailure(e, retryCount)
                })
        }
    }

    private fun onFetchFailure(e: Throwable, fetchAttempt: Int) {
        e.printStackTrace()
        this.isFetching = false
        fetchListener?.let {
            e.message
        }
        experimentsSubject.onNext("fetchFailure")
        statusSubject.onNext("fetchFailure")
        // isFetching was reset above; otherwise the guard in fetchExperiments would drop this
        // retry.
        fetchExperiments(retryCount = fetchAttempt + 1)
    }

    private fun onFetchSuccess(newExperimentsMap: Map<String, Experiment>, startTime: Long) {
        this.isFetching = false

        // Listener notification and saving use the full fetched map, including keys that the merge
        // below keeps out of memory.
        newExperimentsMap.entries.forEach {
            fetchListener?.onFetched(it.value)
        }

        dataSource?.save(newExperimentsMap)

        Logger.log(
            "Experiments fetched in %sms",
            System.currentTimeMillis() - startTime
        )

        if (fetchListener != null) ExperimentCache.clear(null)

        val fetchedText = synchronized(this) {
            // Example: if key A was read earlier and the fetch returns A and B, only B is written,
            // so A keeps the value already used.
            newExperimentsMap.forEach { (key, value) ->
                if (!accessedExperimentKeys.contains(key)) {
                    experiments[key] = value
                }
            }
            "fetchSuccess: $experiments"
        }

        experimentsSubject.onNext(fetchedText)
        statusSubject.onNext("fetchSuccess")
    }

    private fun refresh(clearAll: Boolean) {
        if (clearAll) {
            synchronized(this) {
                experiments.clear()
                dataSource?.clear()
                accessedExperimentKeys.clear()
            }
        }

        fetchExperiments(retryCount = 0)
    }

    fun observeExperiments(): Observable<String> {
        // Clears memory, storage and access records, then starts a fetch before returning; because
        // the subject does not replay, a result emitted before the caller subscribes is not seen.
        refresh(clearAll = true)
        return experimentsSubject as Observable<String>
    }

    @JvmStatic
    fun getStatusSubject(): PublishSubject<String> {
        return statusSubject
    }

    @JvmStatic
    fun getPayload(
        experimentName: String,
        defaultPayload: ExperimentPayload?,
        peek: Boolean,
        freshLookup: Boolean
    ): ExperimentPayload? {

        // a fresh lookup reads the stored experiments instead of the in-memory ones
        val experimentsMap = if (freshLookup) dataSource?.load() else null
        // Falls back to the in-memory map when freshLookup is false, when no data source is
        // attached, or when load returns null.
        val safeExperimentsMap = experimentsMap ?: experiments

        val experiment = synchronized(this) { safeExperimentsMap[experimentName] }
        val payload = experiment?.payload

        if (experiment != null && payload != null) {

            // Without peek, an experiment read from storage is copied into memory and its name
            // recorded, so later fetches cannot change it.
            if (!peek) {
                synchronized(this) {
                    experiments[experimentName] = experiment
                    accessedExperimentKeys.add(experimentName)
                }
            }

            // The usage listener fires whenever a payload is returned, peek or not; returning the
            // default never triggers it.
            usageListener?.onUsed(experiment)
            return payload
        }

        return defaultPayload
    }

    fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
        return getBoolean(experimentName, "value", defaultValue)
    }

    @JvmStatic
    fun getBoolean(
        experimentName: String,
        variableName: String,
        defaultValue: Boolean,
        peek: Boolean = false
    ): Boolean {

        val experiment = synchronized(this) {
            // The name is recorded even when the experiment is absent, so later fetches will not
            // add it to memory and this call keeps returning the default until refresh(clearAll =
            // true).
            if (!peek) accessedExperimentKeys.add(experimentName)
            experiments[experimentName]
        }
        // Any null along this chain, from experiment to converted value, leads to defaultValue.
        val booleanValue = experiment?.payload?.getVariable(variableName)?.asBoolean()

        if (experiment != null && booleanValue != null) {
            usageListener?.onUsed(experiment)
            return booleanValue
        }

        return defaultValue
    }

    @JvmStatic
    fun getString(
        experimentName: String,
        variableName: String,
        defaultValue: String,
        peek: Boolean
    ): String {

        val experiment = synchronized(this) {
            if (!peek) accessedExperimentKeys.add(experimentName)
            experiments[experimentName]
        }
        val stringValue = experiment?.payload?.getVariable(variableName)?.asString()

        if (experiment != null && stringValue != null) {
            usageListener?.onUsed(experiment)
            return stringValue
        }

        return defaultValue
    }

    @JvmStatic
    fun getDouble(
        experimentName: String,
        variableName: String,
        defaultValue: Double,
        peek: Boolean
    ): Double {

        val experiment = synchronized(this) {
            if (!peek) accessedExperimentKeys.add(experimentName)
            experiments[experimentName]
        }
        val doubleValue = experiment?.payload?.getVariable(variableName)?.asDouble()

        if (experiment != null && doubleValue != null) {
            usageListener?.onUsed(experiment)
            return doubleValue
        }

        return defaultValue
    }

    @JvmStatic
    fun getLong(
        experimentName: String,
        variableName: String,
        defaultValue: Long,
        peek: Boolean
    ): Long {

        val experiment = synchronized(this) {
            if (!peek) accessedExperimentKeys.add(experimentName)
            experiments[experimentName]
        }
        val longValue = experiment?.payload?.getVariable(variableName)?.asLong()

        if (experiment != null && longValue != null) {
            usageListener?.onUsed(experiment)
            return longValue
        }

        return defaultValue
    }

    @JvmStatic
    fun getMap(experimentName: String, defaultValue: Map<String, Any>): Map<String, Any> {
        // log about key access for internal experiment map
        val experiment = synchronized(this) {
            // Access is recorded on every call, since getMap offers no peek option.
            accessedExperimentKeys.add(experimentName)
            experiments[experimentName]
        }
        try {
            val map: Map<String, Any>? =
                experiment?.payload?.let {
                    // The anonymous TypeToken subclass keeps the generic Map<String, Any> type
                    // available to Gson at runtime.
                    gson.fromJson(
                        it, object : TypeToken<Map<String, Any>>() {}.type
                    )
                }
            // A null parse result, or no experiment, returns defaultValue without notifying the
            // usage listener.
            return map?.also {
                experiment?.let { usedExperiment -> usageListener?.onUsed(usedExperiment) }
            } ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return HashMap()
    }

    // default data source class
    class DefaultDataSource(
        private val httpClient: HttpClientProvider,
        private val device: SessionProvider,
        private var experiments: List<String>
    ) : ExperimentDataSource {

        private val gson = Gson()

        override fun fetch(
            success: (Map<String, Experiment>) -> Unit,
            error: (Throwable) -> Unit
        ) {
            // The request is built only after a session key arrives, using the experiment name
            // list current at that moment.
            device
                .getSessionKey()
                .subscribe({
                    val request = ExperimentsRequest(experiments)
                    track(
                        ExperimentTrackingEvent(
                            ExperimentCount(experiments.size),
                            EventLabel("FETCH_EXPERIMENTS_REMOTE_CALL"),
                            remoteFlag = RemoteFlag(true)
                        )
                    )
                    // When get() returns null the chain short-circuits and error receives an
                    // IllegalStateException, so onFetchFailure still starts a retry.
                    httpClient
                        .get()
                        ?.getDRSExperiments(request)
                        ?.toSingle()
                        ?.subscribeOn(SchedulerProvider.get())
                        ?.subscribe({
                            // The response list is keyed by experiment name; a null list gives an
                            // empty map, which still counts as success.
                            success(it.experiments?.associateBy({ it.name ?: "" }, { it }) ?: HashMap())
                        }, {
                            error(it)
                        })
                        ?: error(IllegalStateException("HTTP client unavailable"))
                }, {
                    error(it)
                })
        }

        override fun save(experimentsMap: Map<String, Experiment>) {
            try {
                // The whole map is stored as one JSON string under drs_experiments, the same key
                // that load and clear use.
                device.getHolder().getStorage()?.put(
                    "drs_experiments",
                    gson.toJson(experimentsMap)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun load(): HashMap<String, Experiment> {
            try {
                val experimentsJson =
                    device.getHolder().getStorage()
                        ?.getString("drs_experiments")
                if (experimentsJson != null) {
                    // Missing, null or unparseable stored JSON all end in an empty map rather than
                    // an exception.
                    return gson.fromJson<HashMap<String, Experiment>?>(experimentsJson, ExperimentMapType().type)
                        ?: HashMap()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return HashMap()
        }

        override fun clear() {
            device.getHolder().getStorage()?.remove("drs_experiments")
        }

        override fun setExperimentList(experimentList: List<String>) {
            experiments = experimentList
        }

        private fun track(trackable: TrackingEvent) {
            Dispatch.invokeBlock {
                FeatureRegistry.holder
                    .getInstance()
                    .getTracker()
                    .trackEvent(trackable, EventTracker.IN_HOUSE)
            }
        }

        /**
         * Subclassing TypeToken keeps the HashMap<String, Experiment> type for Gson at runtime.
         */
        class ExperimentMapType : TypeToken<HashMap<String, Experiment>>()
    }
}
