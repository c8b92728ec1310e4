package common

import com.app.dream11.model.NewEvents

/** Screen events: a "ScreenLoaded" event with the screen's name and its extra params. */
object AnalyticsTracker {
  @JvmStatic
  fun trackScreen(screenName: String, extraParams: Map<String, Any?>?) {
    val event = NewEvents("ScreenLoaded")
    event.addProperty("ActiveScreenName", screenName)
    extraParams?.forEach { (key, value) -> event.addProperty(key, value) }
    AppController().trackEvent(event)
  }
}
