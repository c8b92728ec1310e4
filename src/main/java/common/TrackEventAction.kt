package common

import o.EventCategory
import o.ScreenName

/**
 * A screen a native view shows to the user, tracked as the app's "Screen Viewed" event with its
 * category (written: the app names it, from ui/pagerAnimation's RN manager, without
 * holding it; the event name is the one AnalyticsProvider's logScreen sends).
 */
data class TrackEventAction(val eventCategory: EventCategory, val screenName: ScreenName) : TrackingEvent {
    override fun toProperties(): Map<String, Any> =
        mapOf("eventName" to "Screen Viewed", "category" to eventCategory.value, "screenName" to screenName.value)
}
