package app

import com.app.dream11.integration.EventTracker
import common.FeatureRegistry
import common.TrackingEvent

/** Where the video analytics session sends its events: the app's in-house analytics tracker. */
class AnalyticsBus private constructor() {

    fun send(event: TrackingEvent) = FeatureRegistry.Tracker.trackEvent(event, EventTracker.IN_HOUSE)

    companion object {
        private val instance = AnalyticsBus()

        @JvmStatic
        fun getInstance(): AnalyticsBus = instance
    }
}
