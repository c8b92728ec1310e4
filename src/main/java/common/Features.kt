package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.net.URI

/** The app-wide feature the React Native side reaches (onboarding, flags, logs, analytics). */
interface AppFeature {
    fun sendUsageLogStats()
    fun pushLogsDataHighway(tag: String, message: String)
    fun setIsOnBoarding(isOnBoarding: Boolean)
    fun saveOnBoardingFlag(isOnBoarding: Boolean)
    fun isOnBoarding(): Boolean
    /** The stored flag: onboarding is still due to be shown. */
    fun shouldShowOnboarding(): Boolean
    fun isLocalisationEnabled(): Boolean
    fun isRNBottomTabsEnabled(): Boolean
    fun getUserId(): Int
    fun getDeviceInfo(): DeviceInfo
    fun trackEvent(event: TrackingEvent)
    fun trackEvent(event: NewEvents, tracker: EventTracker)
    /** A typed event sent to the given tracker (AnalyticsEvents' app-connection event). */
    fun trackEvent(event: TrackingEvent, tracker: EventTracker) = FeatureRegistry.holder.getInstance().getTracker().trackEvent(event, tracker)
    fun getNotificationAccelEnabled(source: String): Boolean
    fun hasUnannouncedFlags(): Boolean
    fun refreshUnannouncedFlags()
    fun isNotificationUnsubscribed(): Boolean
    fun isDreamTeamEnabled(): Boolean
    fun setCustomKey(key: String, value: String)

    /** Attribution (AppsFlyer's conversion data) as core.AttributionTracker reads and keeps it. */
    fun getAttributionClient(): core.AttributionClient
    fun saveAppsFlyerData(data: AppsFlyerData)
    fun isConversionDeepLinkEnabled(): Boolean
    fun isAttributionEventSent(): Boolean
    fun setAttributionEventSent(sent: Boolean)
    fun getUtmStore(): o.UtmParamsManager
    /** The referral value stored for sign-up ("utm_ref"). */
    fun getSignupData(): String
    fun setDeepLinkSiteId(siteId: String)
    fun onGameNotFound(gameId: String)
    /** The current game's site (WLS) id. */
    val siteId: String

    /** Onboarding is done (not due to be shown). */
    fun getIsOnboardingCompleted(): Boolean = !shouldShowOnboarding()
    val isUserLoggedIn: Boolean get() = core.LoginController().isLoggedIn()

    /** The device's details (identifiers, encryption) with its advertising id. */
    interface DeviceInfo : common.DeviceInfo {
        fun getAdvertisingId(): String
    }
}

/** Sign-in side effects the JS side asks for after a login. */
interface LoginFeature {
    fun updateFirebaseAppInstanceId()
    fun pushCTProfile()
    val isUserLoggedIn: Boolean
}

/** Home screen settings (the shop entry). */
interface HomeFeature {
    fun getAlnerenShopTitle(): String
    fun getAlnerenShopBaseUrl(): String
}

/** Deposit settings: whether the in-house payments SDK is switched on. */
interface DepositFeature {
    fun isDpayFeatureEnabled(): Boolean
}

/** Games behind deep links, and the automation switches test runs set. */
interface DeepLinkingFeature {
    fun setDeviceId(deviceId: String)
    fun setLatestFlagValuesEnabled(enabled: Boolean)
    fun setMockDrsExperimentsEnabled(enabled: Boolean)
    fun applyAutomationFlags()
    fun getGameIdFromUri(uri: URI): String
    fun getSlugForGameId(gameId: String): String
    fun getGameIdForWlsSlug(slug: String): String?
    fun getDefaultGameId(): String?
    /** Attribution events, to each tracker given. */
    fun trackEvent(event: NewEvents, vararg trackers: EventTracker)
    fun trackEvent(event: TrackingEvent)
    /** Hands an attributed link to the app's deep-link manager. */
    fun dispatchDeepLink(transition: core.DeepLinkTransition)
    fun getGameByGameId(gameId: String): com.app.dream11.model.GameConfig?
}

/** League listing: what the contest screens are opened with (chat's ContestNavUtils). */
interface LeagueListingFeature {
    /** The screen shown now, the contest screens' "source". */
    val activeScreenNameForCLEvents: String?
    val isOnBoarding: Boolean
    val appVersionName: String
    val accessToken: String?
    val refreshToken: String?
    /** The Dream Team feature is on for the game of this slug. */
    fun isDreamTeamEnabled(slug: String): Boolean
}

/** An analytics event named by JS, with its properties, sent in house. */
fun AppFeature.trackAnalyticsEvent(name: String, properties: Map<String, Any?>) {
    val event = NewEvents(name, EventCategory.`$UNKNOWN`)
    properties.forEach { (key, value) -> event.addProperty(key, value) }
    trackEvent(event, EventTracker.IN_HOUSE)
}

/** Marks the start of a payment flow (its source and kind) in analytics. */
fun trackPaymentFlow(appFeature: AppFeature, source: String, flow: String) {
    appFeature.trackAnalyticsEvent("PaymentFlowStarted", mapOf("source" to source, "flow" to flow))
}
