package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import common.AppController
import common.FeatureRegistry
import common.TrackingEvent
import common.SettingsStore
import com.app.dream11.model.AuthResponse
import shared.UserPropertiesEvent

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

    /** The user and session every event carries (o.AppService.getProperties reads them) are dropped. */
    fun clearUserSession() {
        SettingsStore.getInstance().remove("user_id")
        resetSession()
        setUserPropertiesSynced(false)
    }

    fun resetSession() {
        SettingsStore.getInstance().remove("session_id")
        SettingsStore.getInstance().remove("impression_session")
    }

    fun areUserPropertiesSynced(): Boolean = SettingsStore.getInstance().getBoolean("user_properties_synced", false)

    fun setUserPropertiesSynced(synced: Boolean) = SettingsStore.getInstance().putBoolean("user_properties_synced", synced)

    /** Events carry the user's id from here on. */
    fun updateUserProperties(event: UserPropertiesEvent) {
        SettingsStore.getInstance().putInt("user_id", event.userId)
        setUserPropertiesSynced(true)
    }

    fun setDeviceIdentifier(identifier: String) = SettingsStore.getInstance().putString("device_identifier", identifier)

    /** AuthResponse holds no fields here, so there is nothing to keep. */
    fun setAuthResponse(authResponse: AuthResponse?) {}
}
