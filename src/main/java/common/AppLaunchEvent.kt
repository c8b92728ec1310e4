package common

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** Sent when the app comes back to the front with no activity created (a warm launch). */
class AppLaunchEvent(context: EventContext, source: String?, deepLink: String?) :
  NewEvents(NAME, EventCategory.`$UNKNOWN`) {
  init {
    for ((key, value) in context.getData()) {
      addProperty(key, value)
    }
    if (source != null) {
      addProperty("source", source)
    }
    if (deepLink != null) {
      addProperty("deepLink", deepLink)
    }
  }

  companion object {
    private const val NAME = "App Launch"

    /** The event's name (ReactHomeActivity logs it when the launcher starts). */
    fun getEventName(): String = NAME
  }
}
