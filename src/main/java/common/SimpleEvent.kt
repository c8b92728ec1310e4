package common

import com.app.dream11.model.NewEvents

/** An analytics event that is only a name. */
open class SimpleEvent(val eventName: EventName) {
  open fun toNewEvents(): NewEvents = NewEvents(eventName.name)
}
