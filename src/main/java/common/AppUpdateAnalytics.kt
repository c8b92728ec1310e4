package common

import com.app.dream11.model.NewEvents

/** Analytics of the update prompt. */
object AppUpdateAnalytics {
  @JvmStatic
  fun trackClick(tracker: AppController.AnalyticsTracker, screen: String, state: String, position: String?, updateType: String) {
    tracker.track(
      NewEvents("AppUpdateClicked")
        .addProperty("screen", screen)
        .addProperty("state", state)
        .addProperty("position", position)
        .addProperty("updateType", updateType),
    )
  }
}
