package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.appsflyer.AppsFlyerLib

/**
 * The analytics entry the React Native attribution module asks (written: the app names
 * it without holding it). Events go to their trackers through the app's analytics client
 * (ServiceFactory's EventServices, with the user's properties); the AppsFlyer id and customer id
 * through the AppsFlyer SDK.
 */
class AnalyticsProvider private constructor() {
    private val analyticsManager = AnalyticsManager()

    fun getAnalyticsManager(): AnalyticsManager = analyticsManager

    class AnalyticsManager {
        private val attributionTracker = AttributionTracker()

        fun getAttributionTracker(): AttributionTracker = attributionTracker

        fun getUniqueDeviceId(): String = DreamApplication.getInstance().getDeviceInfo().getDeviceId()

        /** An event named by JS with no trackers given: the app's own (in-house) collector. */
        fun logEvent(name: String, properties: Map<String, Any?>) {
            val event = NewEvents(name)
            properties.forEach { (key, value) -> event.addProperty(key, value) }
            attributionTracker.track(EventTracker.IN_HOUSE, event)
        }
    }

    class AttributionTracker {
        fun track(tracker: EventTracker, event: NewEvents) {
            val services = ServiceFactory.getInstance().getServices()
            services.getAnalyticsClient().trackEvent(event, services.getUserInfo().getProperties(), tracker)
        }

        /** Starts the app's event services (opens the store the trackers' events are queued in). */
        fun setup() = ServiceFactory.getInstance().getServices().getEventServicesManager().initialize()

        /** Events after logout are no longer tied to the user (as AppsFlyerAnalytics.onLogin ties them). */
        fun logout() = AppsFlyerLib.getInstance().setCustomerUserId(null)

        fun logScreen(tracker: EventTracker, screenName: String) =
            track(tracker, NewEvents("Screen Viewed").addProperty("screenName", screenName))

        fun appsFlyerUid(): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(DreamApplication.getInstance())
    }

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance
    }
}
