package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** Timings the JS side measures, sent in house as "PerformanceData" events. */
object PerformanceTracker {
    @JvmStatic
    fun track(tag: String, time: String) {
        val services = ServiceFactory.getInstance().services
        val event = NewEvents("PerformanceData", EventCategory.`$UNKNOWN`).addProperty("tag", tag).addProperty("time", time)
        services.analyticsClient.trackEvent(event, services.userInfo.properties, EventTracker.IN_HOUSE)
    }
}
