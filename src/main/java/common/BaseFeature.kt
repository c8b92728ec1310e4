package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import core.LoginController
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.app.dream11.model.FeatureUpdate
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
    fun getUserId(): Int = database.localStorage.userId

    /** The game the user is in (AppController's current game). */
    protected fun getActiveGameConfig(): GameConfig? = AppController().getGameConfig()

    /** The active game for the Kotlin features (PrefetchFeature), which read it unchecked. */
    protected val activeGameConfig: GameConfig
        @JvmName("requireActiveGameConfig") get() = getActiveGameConfig() ?: throw IllegalStateException("getActiveGameConfig is null")

    fun getGameByWlsId(wlsId: String): GameConfig? = AppController().getGames().firstOrNull { it.getWlsId() == wlsId }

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

    open fun logEvent(event: NewEvents) = trackEvent(event)

    /** Sends a plain event through the app's analytics client. */
    @JvmOverloads
    fun trackEvent(event: NewEvents, tracker: EventTracker = EventTracker.IN_HOUSE) {
        val services = ServiceFactory.getInstance().services
        services.analyticsClient.trackEvent(event, services.userInfo.properties, tracker)
    }

    fun trackNewEvent(event: NewEvents) = trackEvent(event)

    /** A typed event (o.AnalyticsEvent) to the in-house tracker. */
    fun trackEvent(event: TrackingEvent) = FeatureRegistry.holder.getInstance().getTracker().trackEvent(event, EventTracker.IN_HOUSE)

    fun trackEvent(event: TrackableEvent) = trackEvent(event.toNewEvents())

    open fun isSelfProfile(guid: Int): Boolean = guid == getUserId()

    /** The error's message as the screens show it (an app error's text, else a generic one). */
    fun mapError(throwable: Throwable): SocialError {
        val text = (throwable as? ErrorModel)?.error?.msgText ?: throwable.message
        return SocialError(if (text.isNullOrEmpty()) "Something went wrong, please try again" else text)
    }

    /** The failure as the app's error, the server's code and text kept. */
    fun getErrorModel(throwable: Throwable): ErrorModel = throwable as? ErrorModel ?: ErrorModel(throwable).apply {
        error.msgCode = (throwable as? com.garmeza.infra.graphql.models.GraphQLError)?.msgCode ?: ""
        error.msgText = throwable.message ?: ""
    }

    /** Updates the features post for their listeners (a relationship change...). */
    private val featureUpdates = PublishSubject.create<FeatureUpdate>()

    fun postFeatureUpdate(update: FeatureUpdate) = featureUpdates.onNext(update)

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = featureUpdates
}

/** A failed social action, with the message to show. */
class SocialError(val message: String)

/** What the platform layer tells features: the screen on top and permission prompts. */
interface PlatformServices {
    val screenName: String?
    fun askForStorageWritePermission(): Observable<PermissionEnum>

    /** The app's string resource id, formatted with args. */
    fun getString(id: Int, vararg args: Any?): String = DreamApplication.getInstance().getString(id, *args)

    fun getText(id: Int): String = DreamApplication.getInstance().getString(id)

    /** Opens the share sheet for text under subject. */
    fun shareText(subject: String, text: String)
}
