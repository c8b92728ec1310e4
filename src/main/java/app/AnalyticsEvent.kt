package app

import common.TrackingEvent

/** A video analytics event: its name and the session's values (null values are left out). */
class AnalyticsEvent(private val name: String, private val values: Map<String, Any?>) : TrackingEvent {
    override fun toProperties(): Map<String, Any> {
        val properties = HashMap<String, Any>()
        values.forEach { (key, value) -> if (value != null) properties[key] = value }
        properties["eventName"] = name
        return properties
    }
}
