package common

import android.content.Context
import android.util.Log
import com.app.dream11.integration.EventTracker
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AppInit
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import o.GameConfigStore

/**
 * The app state a screen works with: foreground and current screen, the active game, the app-init
 * answer and config updates, and the analytics events screens raise. One shared state behind
 * every instance, so each screen can create its own controller.
 */
class AppController {
  /** Runtime switches read by the home screen. */
  class RuntimeConfig {
    fun isPreloadEnabled(): Boolean = State.preloadEnabled
  }

  /** Where launch timing starts (the process start time). */
  class LaunchConfig(val processStartMillis: Long)

  /** Analytics events raised by screens, handed to the listeners (the tracking pipeline). */
  class AnalyticsTracker {
    fun track(event: NewEvents) {
      Log.d("Analytics", event.toString())
      State.eventListeners.forEach { it(event) }
    }
  }

  internal object State {
    @Volatile var foreground = false
    @Volatile var currentScreenName: String? = null
    @Volatile var currentGameId: String = "1"
    @Volatile var sportSwitchAllowed = true
    @Volatile var rnBottomTabsEnabled = true
    @Volatile var preloadEnabled = false
    @Volatile var userLoggingEnabled = false
    @Volatile var launcherCreated = 0
    @Volatile var flowsOpened = 0
    @Volatile var mobileVerificationInProgress = false
    val games = ArrayList<GameConfig>()
    val appInit: BehaviorSubject<AppInit> = BehaviorSubject.create()
    val configUpdates: PublishSubject<Any> = PublishSubject.create()
    val eventListeners = java.util.concurrent.CopyOnWriteArrayList<(NewEvents) -> Unit>()
    val homeResumedListeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()
    val launchConfig = LaunchConfig(System.currentTimeMillis())
  }

  private val analyticsTracker = AnalyticsTracker()

  /** The locale wrapper applied to every screen's base context. */
  fun getContextWrapperFactory(): (Context) -> Context = { base -> LocaleContext.wrap(base) }

  fun setForeground(foreground: Boolean) {
    State.foreground = foreground
  }

  fun isForeground(): Boolean = State.foreground

  fun setCurrentScreenName(screenName: String) {
    State.currentScreenName = screenName
  }

  fun getCurrentScreenName(): String? = State.currentScreenName

  fun notifyFlowOpened() {
    State.flowsOpened++
  }

  fun isRnBottomTabsEnabled(): Boolean = State.rnBottomTabsEnabled

  fun isSportSwitchAllowed(): Boolean = State.sportSwitchAllowed

  fun findGameById(id: String?): GameConfig? = synchronized(State.games) { State.games.firstOrNull { it.getId().toString() == id } }

  fun getCurrentGameId(): String = State.currentGameId

  fun setCurrentGameId(id: String) {
    State.currentGameId = id
  }

  fun setGames(games: List<GameConfig>) {
    synchronized(State.games) {
      State.games.clear()
      State.games.addAll(games)
    }
  }

  /** The games set here, else the server's list (o.GameConfigStore: cached, fetched while empty). */
  fun getGames(): List<GameConfig> = synchronized(State.games) { ArrayList(State.games) }.ifEmpty { GameConfigs.store?.getGameConfigs().orEmpty() }

  /** The active game's config, or null when the games are not known yet. */
  fun getGameConfig(): GameConfig? = findGameById(State.currentGameId) ?: GameConfigs.store?.getSelectedGameConfig()

  fun getLaunchConfig(): LaunchConfig = State.launchConfig

  fun onLauncherCreate() {
    State.launcherCreated++
  }

  fun isUserLoggingEnabled(): Boolean = State.userLoggingEnabled

  fun trackEvent(event: NewEvents) {
    analyticsTracker.track(event)
  }

  /** The trackers name where the event is meant to go; every event goes through the one pipeline. */
  fun trackEvent(event: NewEvents, vararg trackers: EventTracker) {
    analyticsTracker.track(event)
  }

  fun logEvent(event: SimpleEvent) {
    analyticsTracker.track(event.toNewEvents())
  }

  fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker

  fun getConfigUpdates(): Observable<Any> = State.configUpdates

  fun getRuntimeConfig(): RuntimeConfig = RuntimeConfig()

  fun onHomeResumed() {
    State.homeResumedListeners.forEach { it() }
  }

  /** The latest app-init answer, as soon as there is one. */
  fun getAppInit(): Observable<AppInit> = State.appInit.take(1)

  /** An error as the app's error views show it. */
  fun toErrorResponse(throwable: Throwable): ErrorModel = ErrorModel(throwable)

  companion object {
    /** Hands a fresh app-init answer to the screens waiting for it. */
    @JvmStatic
    fun publishAppInit(appInit: AppInit) {
      State.appInit.onNext(appInit)
    }

    @JvmStatic
    fun publishConfigUpdate(update: Any) {
      State.configUpdates.onNext(update)
    }

    @JvmStatic
    fun addEventListener(listener: (NewEvents) -> Unit) {
      State.eventListeners.add(listener)
    }

    @JvmStatic
    fun removeEventListener(listener: (NewEvents) -> Unit) {
      State.eventListeners.remove(listener)
    }

    @JvmStatic
    fun isMobileVerificationInProgress(): Boolean = State.mobileVerificationInProgress

    @JvmStatic
    fun setMobileVerificationInProgress(inProgress: Boolean) {
      State.mobileVerificationInProgress = inProgress
    }
  }
}

/**
 * The app's game list (o.GameConfigStore), built on first use on the app's REST client and
 * settings (again for a new app); null before the app's services are set up.
 */
object GameConfigs {
  private var app: DreamApplication? = null
  private var current: GameConfigStore? = null

  @JvmStatic
  val store: GameConfigStore?
    @Synchronized get() {
      val running = DreamApplication.getInstance()
      val services = ServiceFactory.getInstance()
      if (running == null || services == null || DataHolderFactory.getInstance() == null) return null
      if (current == null || app !== running) {
        app = running
        current = GameConfigStore(services.services.httpClient, DataHolderFactory.getInstance().provider.getDevice(), services.getDevice())
      }
      return current
    }
}
