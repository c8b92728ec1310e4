package o

import com.app.dream11.model.NewEvents

/** An analytics event given as its attributes (the event name under "eventName"). */
interface TrackableEvent {
    fun getAttributes(): Map<String, Any?>
}

/** The event as the analytics client takes it: "eventName" names it, the other attributes are its properties. */
fun TrackableEvent.toNewEvents(): NewEvents {
    val attributes = getAttributes()
    val event = NewEvents(attributes["eventName"].toString())
    attributes.forEach { (key, value) -> if (key != "eventName") event.addProperty(key, value) }
    return event
}
