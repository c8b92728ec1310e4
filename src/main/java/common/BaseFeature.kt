package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import core.LoginController
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.EventDatabase
import o.TrackableEvent
import o.toNewEvents

/**
 * Base of the app's features (chat, deep links, prefetch...): the app's data (device, storage)
 * and services, the logged-in user, and event tracking.
 */
abstract class BaseFeature(
    @JvmField protected val dataProvider: IAppDataProvider,
    @JvmField protected val serviceProvider: IServiceProvider,
) {
    protected val platformServices: PlatformServices
        get() = serviceProvider.platformServices

    protected val database: EventDatabase
        get() = dataProvider.getDevice().database

    /** The logged-in app user's id (-1 when nobody is logged in). */
    protected fun getUserId(): Int = database.localStorage.userId

    /** The game the user is in (AppController's current game). */
    protected fun getActiveGameConfig(): GameConfig? = AppController().getGameConfig()

    /** The active game for the Kotlin features (PrefetchFeature), which read it unchecked. */
    protected val activeGameConfig: GameConfig
        @JvmName("requireActiveGameConfig") get() = getActiveGameConfig() ?: throw IllegalStateException("getActiveGameConfig is null")

    protected fun getGameByWlsId(wlsId: String): GameConfig? = AppController().getGames().firstOrNull { it.getWlsId() == wlsId }

    /** The active game, or an error when none is known yet (as o/UserDataManager's). */
    protected fun getActiveGameObservable(): Observable<GameConfig> = Observable.create { emitter ->
        val game = getActiveGameConfig()
        if (game != null) {
            emitter.onNext(game)
            emitter.onComplete()
        } else {
            emitter.onError(Exception("getActiveGameConfig is null"))
        }
    }

    /** A session token is stored. */
    fun isUserLoggedIn(): Boolean = LoginController().isLoggedIn()

    /** The stored onboarding flag, unless the remote "disable_onboarding" switch is on. */
    fun isOnBoarding(): Boolean = !serviceProvider.getRemoteConfig().getBoolean("disable_onboarding") &&
        dataProvider.getDevice().invoke().settings.getBoolean("shouldShowOnboarding", false)

    fun isMobileNumberVerified(): Boolean = HomeController().isMobileVerified()

    protected fun getDefaultErrorModel(): ErrorModel = ErrorModel("Something went wrong, please try again")

    fun logEvent(event: NewEvents) = trackEvent(event)

    fun trackEvent(event: NewEvents) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, EventTracker.IN_HOUSE)
    }

    /** A typed event (o.AnalyticsEvent) to the in-house tracker. */
    protected fun trackEvent(event: TrackingEvent) = FeatureRegistry.holder.getInstance().getTracker().trackEvent(event, EventTracker.IN_HOUSE)

    fun trackEvent(event: TrackableEvent) = trackEvent(event.toNewEvents())
}

/** What the platform layer tells features: the screen on top and permission prompts. */
interface PlatformServices {
    val screenName: String?
    fun askForStorageWritePermission(): Observable<PermissionEnum>
}
