package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/**
 * The app's shared features as the feature modules reach them: the event tracker, and the features
 * the React Native side is handed (the JSI module resolves each through its `*FeatureInitializer`).
 */
object FeatureRegistry {
    private val appFeatureInstance: AppFeature by lazy { com.app.dream11.react.ReactAppImpl() }
    private val homeFeatureInstance: HomeFeature by lazy { com.app.dream11.react.ReactHomeImpl() }
    private val loginFeatureInstance: LoginFeature by lazy { com.app.dream11.react.ReactLoginImpl() }
    private val deepLinkingFeatureInstance: DeepLinkingFeature by lazy { com.app.dream11.react.ReactDeeplinkingImpl() }
    private val depositFeatureInstance: DepositFeature by lazy { com.app.dream11.react.ReactDepositImpl() }
    private val leagueListingFeatureInstance: LeagueListingFeature by lazy { com.app.dream11.react.ReactLeagueListingImpl() }

    @JvmStatic
    fun getInstance(): FeatureRegistry = this

    fun getAppFeature(): AppFeature = appFeatureInstance
    fun getHomeFeature(): HomeFeature = homeFeatureInstance
    fun getLoginFeature(): LoginFeature = loginFeatureInstance
    fun getDeepLinkingFeature(): DeepLinkingFeature = deepLinkingFeatureInstance
    fun getDepositFeature(): DepositFeature = depositFeatureInstance
    fun getLeagueListingFeature(): LeagueListingFeature = leagueListingFeatureInstance

    // The property forms Kotlin callers use (chat's ContestNavUtils: FeatureRegistry.instance.appFeature...).
    val instance: FeatureRegistry @JvmName("instance") get() = this
    val appFeature: AppFeature @JvmName("appFeature") get() = appFeatureInstance
    val leagueListingFeature: LeagueListingFeature @JvmName("leagueListingFeature") get() = leagueListingFeatureInstance
    val adConfig: AdConfig by lazy { AdConfig() }

    @JvmField
    val holder = Holder()

    class Holder {
        fun getInstance(): Features = Features
    }

    object Features {
        fun getTracker(): Tracker = Tracker
    }

    /** Sends a TrackingEvent through the app's analytics client. */
    object Tracker {
        fun trackEvent(event: TrackingEvent, tracker: EventTracker) {
            val properties = event.toProperties()
            val newEvent = NewEvents(properties["eventName"].toString(), EventCategory.`$UNKNOWN`)
            properties.forEach { (key, value) -> if (key != "eventName") newEvent.addProperty(key, value) }
            val services = ServiceFactory.getInstance().services
            services.analyticsClient.trackEvent(newEvent, services.userInfo.properties, tracker)
        }
    }
}
