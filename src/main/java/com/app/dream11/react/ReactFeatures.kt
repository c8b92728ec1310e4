package com.app.dream11.react

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.react.bridge.ReactContext
import com.app.dream11.model.GameConfig
import common.AppController
import common.AppsFlyerData
import common.DeepLinks
import core.AttributionClient
import core.DeepLinkTransition
import core.LoginController
import o.UtmParamsManager
import common.AppFeature
import common.CrashReporter
import common.DeepLinkingFeature
import common.DepositFeature
import common.FeatureRegistry
import common.HomeFeature
import common.KeyValueStore
import common.LeagueListingFeature
import common.LoginFeature
import common.SettingsStore
import common.TrackingEvent
import core.RemoteConfigImpl
import o.UserLogger
import o.DevLogEvent
import o.DevMessage
import o.TagName
import java.lang.ref.WeakReference
import java.net.URI

// The features D11ReactJSIModuleImpl hands to JS, over the app's settings, remote config and
// analytics. o/UserDataManager and o/DeepLinkManager hold the same roles and
// are not built.

private fun settings(): SettingsStore = ServiceFactory.getInstance().getDevice().settings

private fun remoteConfig() = RemoteConfigImpl()

internal class ReactAppImpl : AppFeature {
    /** Set from JS for this process; the stored flag is used until it is. */
    @Volatile
    private var onBoarding: Boolean? = null

    override fun sendUsageLogStats() = UserLogger.logDeviceDetails()

    /** As o/UserDataManager.pushLogsDataHighway: its DataHighwayLogEvent is o/DevLogEvent. */
    override fun pushLogsDataHighway(tag: String, message: String) =
        trackEvent(DevLogEvent(DevMessage(message), TagName(tag)))

    override fun setIsOnBoarding(isOnBoarding: Boolean) {
        onBoarding = isOnBoarding
    }

    override fun saveOnBoardingFlag(isOnBoarding: Boolean) {
        settings().putBoolean("shouldShowOnboarding", isOnBoarding)
    }

    /** The remote "disable_onboarding" switch overrides the flag. */
    override fun isOnBoarding(): Boolean =
        !remoteConfig().getBoolean("disable_onboarding") && (onBoarding ?: settings().getBoolean("shouldShowOnboarding", false))

    override fun shouldShowOnboarding(): Boolean = settings().getBoolean("shouldShowOnboarding", false)

    override fun isLocalisationEnabled(): Boolean = remoteConfig().getBoolean("is_localisation_enabled")

    override fun isRNBottomTabsEnabled(): Boolean = remoteConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled")

    override fun getUserId(): Int = settings().getInt("user_id", -1)

    override fun getDeviceInfo(): AppFeature.DeviceInfo = object : AppFeature.DeviceInfo {
        override fun invoke() = ServiceFactory.getInstance().getDevice()
        override fun getAdvertisingId(): String = settings().getString("advertising_id", "")
    }

    override fun trackEvent(event: TrackingEvent) =
        FeatureRegistry.holder.getInstance().getTracker().trackEvent(event, EventTracker.IN_HOUSE)

    override fun trackEvent(event: NewEvents, tracker: EventTracker) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, tracker)
    }

    override fun getNotificationAccelEnabled(source: String): Boolean = remoteConfig().getBoolean("notification_accel_enabled")

    override fun hasUnannouncedFlags(): Boolean = remoteConfig().getString("unannounced_flags").isNotEmpty()

    override fun refreshUnannouncedFlags() = ServiceFactory.getInstance().experimentServices.get().warmUp()

    override fun isNotificationUnsubscribed(): Boolean =
        !NotificationManagerCompat.from(DreamApplication.getInstance()).areNotificationsEnabled()

    override fun isDreamTeamEnabled(): Boolean = AppController().getGameConfig()?.isDreamTeamEnabled() ?: false

    override fun setCustomKey(key: String, value: String) = CrashReporter.log("$key=$value")

    override fun getAttributionClient(): AttributionClient = AttributionClient.get(DreamApplication.getInstance())

    override fun saveAppsFlyerData(data: AppsFlyerData) = settings().put("apps_flyer_data", data)

    override fun isConversionDeepLinkEnabled(): Boolean = remoteConfig().getBoolean("is_conversion_deeplink_enabled")

    override fun isAttributionEventSent(): Boolean = settings().getBoolean("attribution_event_sent", false)

    override fun setAttributionEventSent(sent: Boolean) = settings().putBoolean("attribution_event_sent", sent)

    override fun getUtmStore(): UtmParamsManager = ServiceFactory.getInstance().getDevice().getTracker()

    override fun getSignupData(): String = settings().getString("utm_ref", "") ?: ""

    override fun setDeepLinkSiteId(siteId: String) = settings().putString("deeplink_site_id", siteId)

    override fun onGameNotFound(gameId: String) = CrashReporter.log("No game for the deep link's game id $gameId")

    override val siteId: String get() = AppController().getGameConfig()?.getWlsId().orEmpty()
}

/** After a login: the Firebase id and the CleverTap profile. */
internal class ReactLoginImpl : LoginFeature {
    override fun updateFirebaseAppInstanceId() {
        settings().putString("firebase_app_instance_id", settings().getString("fcm_token", ""))
    }

    override fun pushCTProfile() {
        val profile = HashMap<String, Any>()
        profile["Identity"] = settings().getInt("user_id", -1)
        CleverTapAPI.getDefaultInstance(DreamApplication.getInstance())?.pushProfile(profile)
    }

    override val isUserLoggedIn: Boolean get() = LoginController().isLoggedIn()
}

internal class ReactHomeImpl : HomeFeature {
    override fun getAlnerenShopTitle(): String = remoteConfig().getString("alneren_shop_title")

    override fun getAlnerenShopBaseUrl(): String = remoteConfig().getString("alneren_shop_url")
}

internal class ReactDepositImpl : DepositFeature {
    override fun isDpayFeatureEnabled(): Boolean = remoteConfig().getBoolean("is_dpay_enabled")
}

/** Games by id and slug (the app's game list), and the automation switches of test runs. */
internal class ReactDeeplinkingImpl : DeepLinkingFeature {
    private val games get() = AppController().getGames()

    override fun setDeviceId(deviceId: String) = settings().putString("automation_device_id", deviceId)

    override fun setLatestFlagValuesEnabled(enabled: Boolean) = settings().putBoolean("automation_latest_flags", enabled)

    override fun setMockDrsExperimentsEnabled(enabled: Boolean) = settings().putBoolean("automation_mock_drs", enabled)

    /** Fetches the experiments again so the switches take effect. */
    override fun applyAutomationFlags() = ServiceFactory.getInstance().experimentServices.get().warmUp()

    /** The game id in a game URL's first path segment ("/<slug>/..."), else the default game. */
    override fun getGameIdFromUri(uri: URI): String =
        uri.path.orEmpty().trim('/').substringBefore('/').let { getGameIdForWlsSlug(it) } ?: getDefaultGameId().orEmpty()

    override fun getSlugForGameId(gameId: String): String = games.firstOrNull { it.getWlsId() == gameId }?.getWLSSlug().orEmpty()

    override fun getGameIdForWlsSlug(slug: String): String? = games.firstOrNull { it.getWLSSlug().equals(slug, true) }?.getWlsId()

    override fun getDefaultGameId(): String? = (AppController().getGameConfig() ?: games.firstOrNull())?.getWlsId()

    override fun trackEvent(event: NewEvents, vararg trackers: EventTracker) {
        val services = ServiceFactory.getInstance().services
        trackers.forEach { services.analyticsClient.trackEvent(event, services.userInfo.properties, it) }
    }

    override fun trackEvent(event: TrackingEvent) = FeatureRegistry.Tracker.trackEvent(event, EventTracker.IN_HOUSE)

    override fun dispatchDeepLink(transition: DeepLinkTransition) =
        DeepLinks.manager.setDeepLink(transition.url, transition.shouldCheckOnboardingStatus)

    override fun getGameByGameId(gameId: String): GameConfig? = AppController().findGameById(gameId)
}

/** The contest screens' parameters from the app's state: screen, onboarding, version, session tokens, games. */
internal class ReactLeagueListingImpl : LeagueListingFeature {
    override val activeScreenNameForCLEvents: String? get() = AppController().getCurrentScreenName()

    override val isOnBoarding: Boolean get() = FeatureRegistry.getAppFeature().isOnBoarding()

    override val appVersionName: String get() = common.AppDependencies.getInitSettings().getVersionName()

    override val accessToken: String? get() = settings().getString("access_token", "")

    override val refreshToken: String? get() = settings().getString("refresh_token", "")

    override fun isDreamTeamEnabled(slug: String): Boolean =
        AppController().getGames().firstOrNull { it.getWLSSlug().equals(slug, true) }?.isDreamTeamEnabled() ?: false
}

/** The JS side's local storage (the "D11Storage" preferences). */
class D11Storage(val preferences: SharedPreferences =
    DreamApplication.getInstance().getSharedPreferences("D11Storage", Context.MODE_PRIVATE))

class NativeStoreImpl(storage: D11Storage) : KeyValueStore(storage.preferences)

/** The React context of the app's React host, held weakly. */
object Dream11ReactBridge {
    @JvmStatic
    fun getReactContextReference(): WeakReference<ReactContext?> =
        WeakReference(DreamApplication.getInstance().reactContext)

    val reactContextRef get() = getReactContextReference()
}
