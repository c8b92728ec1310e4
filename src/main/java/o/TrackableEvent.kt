package o

import common.TrackingEvent

import com.app.dream11.model.NewEvents

/** An analytics event given as its attributes (the event name under "eventName"). */
interface TrackableEvent : TrackingEvent {
    fun getAttributes(): Map<String, Any?>

    /** The attributes, as a TrackingEvent gives them. */
    @Suppress("UNCHECKED_CAST")
    override fun toProperties(): Map<String, Any> = getAttributes() as Map<String, Any>
}

/** The event as the analytics client takes it: "eventName" names it, the other attributes are its properties. */
fun TrackableEvent.toNewEvents(): NewEvents {
    val attributes = getAttributes()
    val event = NewEvents(attributes["eventName"].toString())
    attributes.forEach { (key, value) -> if (key != "eventName") event.addProperty(key, value) }
    return event
}
