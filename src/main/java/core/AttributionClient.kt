package core

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A tracker's attribution data as AttributionTracker reads it; AppsFlyer (the served SDK) is the
 * one tracker that has any: its id for this install, the device id, the conversion data the SDK
 * reports to the listener registered here (as the listed o/AppsFlyerAnalytics does; an app open
 * is tagged "data_type" = "open"), and when the client started.
 */
class AttributionClient(private val context: Context) {
    private val conversions = PublishSubject.create<Map<String, String>>()
    private val launchTime = System.currentTimeMillis()

    val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any?>) {
            conversions.onNext(data.filterValues { it != null }.mapValues { it.value.toString() })
        }

        override fun onConversionDataFail(error: String?) {}

        override fun onAppOpenAttribution(data: MutableMap<String, String>) {
            conversions.onNext(data + ("data_type" to "open"))
        }

        override fun onAttributionFailure(error: String?) {}
    }

    init {
        AppsFlyerLib.getInstance().registerConversionListener(context, conversionListener)
    }

    fun getTrackerId(tracker: EventTracker): String? =
        if (tracker == EventTracker.APPSFLYER) AppsFlyerLib.getInstance().getAppsFlyerUID(context) else null

    fun getDeviceId(tracker: EventTracker): String? = ServiceFactory.getInstance().getDevice().getDeviceId()

    fun getConversionData(tracker: EventTracker): Observable<Map<String, String>> =
        if (tracker == EventTracker.APPSFLYER) conversions else Observable.empty()

    fun getLaunchTime(tracker: EventTracker): Long = launchTime

    companion object {
        private var instance: AttributionClient? = null

        /** The app's one client (its listener stays registered with the SDK). */
        @JvmStatic
        @Synchronized
        fun get(context: Context): AttributionClient = instance ?: AttributionClient(context.applicationContext).also { instance = it }
    }
}
