/*
 * Collects analytics events through a process-wide singleton that adds device attributes to each
 * event and passes it to an event batcher, which calls back into dispatchList to post batches
 * through a Retrofit API. Callers must first call init or initWithBaseUrl; until then, track,
 * trackEvent and the dispatch setters return without effect. A lifecycle tracker reloads stored
 * events when the app comes to the foreground and flushes or stores them when it goes to the
 * background. Failed sends and server errors give the batch back to the batcher for another
 * attempt, and updateLoadTestMode rebuilds the API client so later batches use the new base URL.
 */
package o

import android.app.Application
import com.garmeza.analytics.network.IApi
import common.CrashReporter
import common.EventBatcher as EventDispatcher
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import org.json.JSONArray
import org.json.JSONObject

class EventTracker2(
    private val applicationContext: Application,
    crashReportImpl: CrashReporter,
    private var baseUrl: String = "https://collector.example/"
)
    : Thread.UncaughtExceptionHandler {

    /**
     * The lifecycle callback keeps its counter in this tracker's value field rather than in the
     * callback object, and that counter starts at 1.
     */
    private var applicationLifecycleHandler = object : ForegroundTracker() {
        override fun getCount() = value

        override fun setCount(value: Int) {
            this@EventTracker2.value = value
        }

        override fun onForeground() {
            eventDispatcher.loadFromDatabase()
        }

        override fun onBackground() {
            // While DeviceInfo reports the app as visible, events are only written to the
            // database; otherwise the batch is flushed.
            if (DeviceInfo.isAppVisible(applicationContext)) eventDispatcher.flushToDatabase() else eventDispatcher.flush()
        }
    }

    private var reporter = ApiClient(applicationContext, baseUrl)
    /**
     * The batcher calls dispatchList with each batch of serialized events. It must exist before
     * the init block below, which reloads events from it.
     */
    private val eventDispatcher = EventDispatcher(applicationContext, crashReportImpl) { events -> dispatchList(events) }
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    var value = 1
    private var isLoadTestMode = false
    private val commonParams: HashMap<String, String>

    /**
     * Kotlin runs the property initializers above before this block, so eventDispatcher already
     * exists when stored events are reloaded.
     */
    init {
        eventDispatcher.loadFromDatabase()
        applicationContext.registerActivityLifecycleCallbacks(applicationLifecycleHandler)


        // These attributes are read once at construction, so later changes to the device state do
        // not appear in events.
        val map = HashMap<String, String>()
        map["app_name"] = DeviceInfo.appName(applicationContext)
        map["app_version"] = DeviceInfo.versionName(applicationContext)
        map["os"] = DeviceInfo.osName()
        map["mobile"] = DeviceInfo.manufacturer()
        map["model"] = DeviceInfo.model()
        map["os_version"] = DeviceInfo.osVersion()
        map["screen_resolution"] = DeviceInfo.screenSize(applicationContext)
        map["network_provider"] = DeviceInfo.networkProvider(applicationContext)
        map["device_name"] = DeviceInfo.model()

        if (sessionId.isNotEmpty()) map["_sn"] = sessionId

        commonParams = map

    }


    fun setLoadTestMode(isLoadTestMode: Boolean) {
        this.isLoadTestMode = isLoadTestMode
    }

    fun isInLoadTestMode() = isLoadTestMode

    /**
     * Pending events are flushed first. The finally block passes the crash to the previous default
     * handler even when the flush throws.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            eventDispatcher.flush()
        } finally {
            defaultExceptionHandler.uncaughtException(thread, throwable)
        }
    }


    companion object {

        private var instance: EventTracker2? = null
        private var sessionId = ""

        /**
         * Only the first call to init or initWithBaseUrl creates the instance; later calls are
         * ignored, whatever their arguments.
         */
        fun init(applicationContext: Application, crashReportImpl: CrashReporter) {
            if (instance == null) instance = EventTracker2(applicationContext, crashReportImpl)
        }

        fun initWithBaseUrl(applicationContext: Application, crashReportImpl: CrashReporter, baseUrl: String) {
            if (instance == null) instance = EventTracker2(applicationContext, crashReportImpl, baseUrl)
        }

        fun setDispatchLevel(level: Int) {
            instance?.eventDispatcher?.setBatchSize(level)
        }

        fun setDispatchTime(limit: Long) {
            instance?.eventDispatcher?.setFlushIntervalSeconds(limit)
        }

        /**
         * With Kotlin's map plus, later maps win: a caller key such as os replaces the common
         * value, and eventTime (current epoch milliseconds as a string) replaces any caller value.
         * With ignoreCommon the params are sent unchanged and get no eventTime.
         */
        fun track(name: String, params: Map<String, Any>, ignoreCommon: Boolean) {

            val tracker = instance ?: return
            val eventAttributes = if (ignoreCommon) params else
                tracker.commonParams + params + ("eventTime" to System.currentTimeMillis().toString())
            tracker.eventDispatcher.trackEvent(name, eventAttributes)
        }

        fun trackEvent(name: String, params: Map<String, Any>) {
            val tracker = instance ?: return
            val eventAttributes = tracker.commonParams + params +
                    ("eventTime" to System.currentTimeMillis().toString())
            tracker.eventDispatcher.trackEvent(name, eventAttributes)
        }

        fun dispatchList(events: Collection<String>) {
            ensureInitialised()
            val tracker = instance ?: return
            val api: IApi = tracker.reporter.api()
            // Each event string is parsed as a JSON object, so one malformed entry makes
            // JSONObject throw before any request is sent.
            api.batchEvent(BatchEventRequest(JSONArray(events.map { JSONObject(it) }))).enqueue(object : ApiCallback<Void> {
                override fun onFailure(call: ApiCall<Void>, t: Throwable) {
                    if (tracker.isInLoadTestMode()) events.size
                    tracker.eventDispatcher.requeue(events)
                }

                // Any response below 500 ends the batch, even an unsuccessful one. For example, a
                // 404 drops the batch, while a 503 puts it back.
                override fun onResponse(call: ApiCall<Void>, response: ApiResponse<Void>) {
                    if (tracker.isInLoadTestMode()) events.size
                    // A server error keeps the batch for a later flush, as a failed send does.
                    if (response.code() >= 500) tracker.eventDispatcher.requeue(events)
                }
            })
        }

        // In load-test mode the default endpoint is swapped for the load-test one
        @Synchronized
        fun updateLoadTestMode(debug: Boolean) {
            // The URL is swapped only between the default and the load-test one, so a custom base URL is kept.
            val tracker = instance ?: return
            // The companion-level lock keeps concurrent toggles from interleaving the flag, base
            // URL and client updates.
            tracker.setLoadTestMode(debug)
            tracker.baseUrl = if (debug && tracker.baseUrl == "https://collector.example/")
                "https://collector-stress.example/"
            else if (!debug && tracker.baseUrl == "https://collector-stress.example/")
                "https://collector.example/"
            else tracker.baseUrl
            // A new client is built on every call, even when the URL is unchanged. Because
            // dispatchList reads reporter afresh for each batch, only batches sent after this call
            // use the new client.
            tracker.reporter = ApiClient(tracker.applicationContext, tracker.baseUrl)
        }

        private fun ensureInitialised() {
            if (instance == null) throw Exception("Tracker not initialised")
        }
    }
}
