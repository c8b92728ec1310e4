package common

import com.app.dream11.model.NewEvents

/** An analytics event raised by a screen component. */
class ComponentEvent(eventName: EventName, val component: EventComponent) : SimpleEvent(eventName) {
  override fun toNewEvents(): NewEvents = super.toNewEvents().apply {
    addProperty("component", component.name)
  }
}
