package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** The app's shared features as the feature modules reach them: here, the event tracker. */
object FeatureRegistry {
    @JvmField
    val holder = Holder()

    class Holder {
        fun getInstance(): Features = Features
    }

    object Features {
        fun getTracker(): Tracker = Tracker
    }

    /** Sends a TrackingEvent through the app's analytics client. */
    object Tracker {
        fun trackEvent(event: TrackingEvent, tracker: EventTracker) {
            val properties = event.toProperties()
            val newEvent = NewEvents(properties["eventName"].toString(), EventCategory.`$UNKNOWN`)
            properties.forEach { (key, value) -> if (key != "eventName") newEvent.addProperty(key, value) }
            val services = ServiceFactory.getInstance().services
            services.analyticsClient.trackEvent(newEvent, services.userInfo.properties, tracker)
        }
    }
}
