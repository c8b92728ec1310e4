package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import common.AppController
import common.FeatureRegistry
import common.TrackingEvent

/**
 * The event tracking of the features (o/UserDataManager): events through the app's analytics
 * client (to the in-house tracker when none is named), and the screen on top.
 */
interface EventService {
    fun trackEvent(event: NewEvents, game: GameConfig?, trackers: List<EventTracker>) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.track(event, services.userInfo.properties, trackers.ifEmpty { listOf(EventTracker.IN_HOUSE) })
    }

    /** An event given as its attributes (o.TrackableEvent) goes as a plain one. */
    fun trackCommonEvent(event: TrackingEvent, game: GameConfig?, trackers: List<EventTracker>) =
        if (event is TrackableEvent) trackEvent(event.toNewEvents(), game, trackers) else trackers.ifEmpty { listOf(EventTracker.IN_HOUSE) }.forEach { FeatureRegistry.holder.getInstance().getTracker().trackEvent(event, it) }

    fun trackCodegenEvent(event: NewEvents, game: GameConfig?, trackers: List<EventTracker>) = trackEvent(event, game, trackers)

    fun setScreenName(screenName: String) = AppController().setCurrentScreenName(screenName)

    fun getCurrentScreenName(): String? = AppController().getCurrentScreenName()

    fun getActiveScreenNameForCLEvents(): String? = getCurrentScreenName()
}
