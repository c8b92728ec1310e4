/*
 * Hosts the React Native screens, both the home screen (no "route" extra) and routed screens (a
 * non-blank "route"), and bridges native events to JS through ReactEventEmitter. On the home
 * screen, onCreate also runs the launcher startup work. onCreate starts an asynchronous AppInit
 * fetch, and JS calls onReactReady when it is ready. Either can finish first: applyAppInit acts
 * only once isReady is true, and onReactReady acts only once appInit is set, so whichever arrives
 * second shows the mobile-verify sheet or the app-update route. Navigation requests from native
 * code pass through emitRNEvent as FLIP_NAVIGATE events, and these are dropped while isReady is
 * false. onDestroy releases the subscriptions, the lifecycle observer and the application-wide
 * callbacks.
 */
package com.app.dream11.dream11

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.mobileverify.MobileVerifyBottomSheet
import com.app.dream11.model.AppInit
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.garmeza.feature.react.ReactRoute
import com.garmeza.react.InstabugCustomTrace
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.WritableNativeMap

import java.io.Serializable

import common.AppController
import common.AppLaunchEvent
import common.AppLaunchTracker
import common.AppStartupTasks
import common.AppUpdateAnalytics
import common.AppUpdateUtils
import common.AppUtils
import common.BundlePreloader
import common.CallbackKeys
import common.ComponentEvent
import o.InstabugManager
import common.ErrorLogger
import common.EventComponent
import common.EventName
import common.FeatureConfig
import common.HomeConfigurator
import common.HomeController
import common.KeyValueStore
import common.LaunchTasks
import common.PipSessionHolder
import common.ReactActivityCallbacks
import common.ReactEventEmitter
import common.ChatNotificationPolicy
import common.ReactEvents
import o.InitialPropsDelegate
import common.ReactMapConverter
import common.ReactNavigator
import common.ReactScreenLauncher
import o.RouteParams as ReactScreenParams
import common.ScreenParamsMapper
import common.SimpleEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable as SubscriptionBag
import common.TaskRunner
import common.ThemeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ReactHomeActivity() : BaseActivity() {
  private val homeController: HomeController by lazy { HomeController() }
  /**
   * Lazily fetched from the application; performLauncherOnCreate writes the user-logging flag into
   * it.
   */
  val storage: KeyValueStore by lazy { DreamApplication.getInstance().getKeyValueStore() }
  /**
   * Holds the config-update subscription; onDestroy clears it.
   */
  private val disposable: SubscriptionBag by lazy { SubscriptionBag() }
  /**
   * Tracks the AppInit request from sendUpdateRequest; onDestroy disposes it only if it is still
   * live.
   */
  private var updateDisposable: Disposable? = null

  /**
   * Stays false until onReactReady runs. It gates every emission in emitRNEvent, emitDeepLink and
   * emitContestJoinEvent, and the prompts in applyAppInit.
   */
  private var isReady: Boolean = false
  /**
   * Holds the most recently created sheet; onDestroy dismisses it only if it is still added to a
   * fragment manager.
   */
  private var mobileVerifySheet: MobileVerifyBottomSheet? = null
  /**
   * Created only on Play Store builds, so every use goes through a safe call and does nothing on
   * other builds.
   */
  private var appUpdateManager: PlayStoreAppUpdateManager? = null

  /** The side drawer's update entry (type names the entry): asks Play for the update flow now. */
  fun startPlayStoreUpdate(type: String) {
    // Does nothing when appUpdateManager was never created.
    appUpdateManager?.checkForUpdate()
  }
  /**
   * Replaced on each openGroupBottomsheet call and dismissed at the start of every
   * handleFlowState.
   */
  private var groupJoinSheet: GroupJoinBottomSheet? = null
  var isHomeVisible = false
  /**
   * Written only by the PlayStoreAppUpdateManager callback; read by getAppUpdateFlags and
   * onAppUpdateClicked.
   */
  private var appUpdateAvailable: Boolean = false

  // Set once the activity is restarted after having been stopped
  private var isRestarted: Boolean = false
  /**
   * Null until the AppInit fetch succeeds; onReactReady and showAppUpdateIfNeeded show nothing
   * while it is null.
   */
  private var appInit: AppInit? = null
  /**
   * Kept so onDestroy can unregister the same instance from the Application.
   */
  private var activityStateCallbacks: Application.ActivityLifecycleCallbacks? = null

  /**
   * Added in performLauncherOnCreate, so only on the home screen, and removed in onDestroy.
   */
  private val userLogLifeCycleObserver by lazy {
    UserLogLifecycleObserver(
      this::class.java.simpleName,
      DreamApplication.getUserLogger(),
    )
  }

  /**
   * Added to the PiP session on entering picture-in-picture and removed when the lifecycle is at
   * CREATED.
   */
  private val pipListener = NoOpBehavior()

  fun setAppInit(appInit: AppInit) {
    this.appInit = appInit
  }

  override fun createReactActivityDelegate(): ReactActivityDelegate = InitialPropsDelegate(
    this,
    ReactActivityCallbacks.getMainComponentName(),
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    // The screen counts as home when the "route" extra is missing or blank; for example "" gives
    // home, while "Withdrawal" gives a routed screen.
    var isHomeScreen = true
    intent.extras?.getString("route")?.run {
      isHomeScreen = this.isBlank()
    }
    if (isSplashScreenApiAvailable()) {
      installSplashScreen()
    }
    // The theme is set before super.onCreate and only for the home screen; routed screens skip
    // this step.
    if (isHomeScreen) {
      if (Build.VERSION.SDK_INT >= 31) {
        ThemeUtils.applySplashScreenTheme(this)
      } else {
        ThemeUtils.applyTheme(this, 2131952314, false)
      }
    }
    // Passes null rather than savedInstanceState, so the base class starts fresh and restores no
    // saved instance state.
    super.onCreate(null)

    // Launcher startup work and launch tracking run only for the home screen, not for routed
    // screens.
    if (isHomeScreen) {
      performLauncherOnCreate()
      AppLaunchTracker.getInstance().init(appController.getLaunchConfig())
    }

    // Ends the trace that runs from init to onCreate and starts the one that runs from onCreate to
    // bootstrap.
    InstabugManager.endTrace(InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate)
    InstabugManager.startTrace(
      InstabugCustomTrace.ReactHomeActivityOnCreateToBootstrap,
    )

    // The manager observes this lifecycle and reports update availability through the lambda into
    // setAppUpdateAvailable.
    if (AppUtils.IS_PLAY_STORE_BUILD) {
      appUpdateManager = PlayStoreAppUpdateManager(
        this,
        { this.setAppUpdateAvailable(it) },
      )
      lifecycle.addObserver(appUpdateManager!!)
    }

    if (isNativeHeaderEnabled()) {
      window.setBackgroundDrawableResource(R.drawable.bg_white_no_corners)
    }
    // Only the listed routes resize the window for the soft keyboard; every other route keeps the
    // default input mode.
    intent.getStringExtra("route")?.let { route ->
      when (route) {
        "MiniProfile", "GroupChatWindow", "PrivateContest", "DMChatWindow", "AddCashPayments", "Withdrawal", "GroupInfo", "UPCTextField" ->
          window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      }
    }
    window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    // Starts the AppInit fetch now; its result arrives later on the main thread through
    // applyAppInit.
    sendUpdateRequest()
    registerFragmentCallbacks()
    // Registration is undone in onDestroy.
    registerActivityStateCallbacks()
    HomeConfigurator.configure(
      appController,
      homeController,
      resources,
    )
  }

  /**
   * Runs only for the home screen. The startup calls are made in the order written, and the
   * session is restored before the preload task is queued.
   */
  private fun performLauncherOnCreate() {
    appController.onLauncherCreate()
    LaunchTasks.processIntent(intent)
    LaunchTasks.initialize()
    LaunchTasks.restoreSession()

    // Handed to TaskRunner rather than run inline; it preloads only when the runtime config
    // enables it.
    TaskRunner.execute {
      preloadSecondSession()
    }

    // Registers the application listener only if it is not already registered, so repeated
    // launches do not add it twice.
    if (!DreamApplication.getInstance().isListenerRegistered()) {
      DreamApplication.getInstance().registerListener()
    }
    subscribeToConfigUpdates()
    LaunchTasks.scheduleSync()
    LaunchTasks.warmUp()
    // An organic launch is tracked only when the intent carries no data URI.
    if (!hasDeepLinkData()) {
      LaunchTasks.trackOrganicLaunch()
    }
    LaunchTasks.attach(DreamApplication.getInstance())
    // A failure in the startup tasks is logged instead of aborting onCreate.
    runCatching {
      AppStartupTasks.run(DreamApplication.getInstance())
    }.getOrElse(
      ErrorLogger::logException,
    )
    lifecycle.addObserver(userLogLifeCycleObserver)

    storage.put("is_user_logging_enabled_db", appController.isUserLoggingEnabled())

    initMessageScene()
  }

  private fun hasDeepLinkData(): Boolean {
    return intent.data != null
  }

  override fun onRestart() {
    super.onRestart()
    isRestarted = true
  }

  /**
   * Runs from onPostResume only while isRestarted is false.
   */
  private fun sendScreenLoadedEvent() {
    appController.trackEvent(
      NewEvents("ScreenLoaded").apply {
        addProperty("isEmulator", AppUtils.isEmulator())
        addProperty("ActiveScreenName", this@ReactHomeActivity::class.java.simpleName)
      },
    )
    ServiceFactory.getInstance().services.getHomeService().onScreenLoaded()
    LaunchTasks.markScreenLoaded()
    LaunchTasks.flushPending()
  }

  private fun initMessageScene() {
    appController.logEvent(SimpleEvent(EventName(AppLaunchEvent.getEventName())))
  }

  /**
   * Subscribes on io and observes on the main thread with no callbacks; the bag keeps it so
   * onDestroy can dispose it.
   */
  private fun subscribeToConfigUpdates() {
    val subscription = appController.getConfigUpdates().subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).subscribe()

    disposable.add(subscription)
  }

  /**
   * takeIf yields null when preloading is disabled, so the run block and the preload are skipped.
   */
  private fun preloadSecondSession() {
    appController.getRuntimeConfig().isPreloadEnabled()
      .takeIf { isEnabled -> isEnabled }
      ?.run { BundlePreloader.preload(DreamApplication.getInstance()) }
  }

  override fun onPostResume() {
    super.onPostResume()
    // isRestarted is never reset, so after the first restart every later resume skips this event
    // and the refresh in onResume.
    if (!isRestarted) {
      sendScreenLoadedEvent()
    }
  }

  override fun onResume() {
    super.onResume()

    if (!isRestarted) {
      refreshOnResume()
    }
    // Registered again on every resume, so the shared callbacks point at whichever instance
    // resumed last.
    ReactActivityCallbacks.setCurrentActivity(this)
    // Sent on every resume, restarted or not, with offline emission disabled.
    ReactEventEmitter.emit(
      getContext = DreamApplication.getInstance().getReactContext(),
      eventName = "OnResumeHome",
      params = ReactEvents.Params.MapParams(map = WritableNativeMap()),
      canEmitOffline = false,
    )
  }

  override fun onPause() {
    super.onPause()
    ReactEventEmitter.emit(
      getContext = DreamApplication.getInstance().getReactContext(),
      eventName = "OnPauseHome",
      params = ReactEvents.Params.MapParams(map = WritableNativeMap()),
      canEmitOffline = false,
    )
  }

  private fun refreshOnResume() {
    ServiceFactory.getInstance().services.getHomeService().onResumed()
    appController.onHomeResumed()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the result to the callback JS registered, if there is one.
    ReactActivityCallbacks.getPermissionResultCallback()?.invoke(requestCode, permissions, grantResults)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 212 goes only to the missed-video callback. Any other code goes to the general
    // callback, and 1101 is also passed to the update manager.
    if (requestCode == 212) {
      ReactActivityCallbacks.getMissedVideoResultCallback()?.invoke(requestCode, resultCode, data)
    } else {
      ReactActivityCallbacks.getActivityResultCallback()?.invoke(requestCode, resultCode, data)
      if (requestCode == 1101) {
        appUpdateManager?.onUpdateResult(resultCode)
      }
    }
  }

  /**
   * Example traces: available with an immediate update gives header true and footer false;
   * available without one gives header false and footer true; not available gives both
   * appUpdateAvailable and header false, with footer still true.
   */
  fun getAppUpdateFlags(): HashMap<String, Boolean> {
    val hasImmediateUpdate = appUpdateManager?.isImmediateUpdateAvailable() ?: false
    return HashMap<String, Boolean>().apply {
      when (appUpdateAvailable) {
        true -> {
          put("appUpdateAvailable", true)
          put("showHeaderAppUpdate", hasImmediateUpdate)
          put("showFooterAppUpdate", !hasImmediateUpdate)
        }
        else -> {
          put("appUpdateAvailable", false)
          put("showHeaderAppUpdate", false)
          put("showFooterAppUpdate", true)
        }
      }
    }
  }

  private fun setAppUpdateAvailable(appUpdateAvailable: Boolean) {
    this.appUpdateAvailable = appUpdateAvailable
  }

  override fun onDestroy() {
    // Cleanup runs after super.onDestroy: disposables, the open verify sheet, the observer, then
    // the application callbacks.
    super.onDestroy()
    disposable.clear()
    updateDisposable?.takeIf { !it.isDisposed }?.dispose()
    mobileVerifySheet?.takeIf { it.isAdded }?.dismiss()
    lifecycle.removeObserver(userLogLifeCycleObserver)
    activityStateCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
    activityStateCallbacks = null
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    // An intent without extras is ignored.
    if (intent == null || intent.extras == null) {
      return
    }

    if (intent.extras!!.containsKey("Flow_State")) {
      try {
        // A value of another type throws ClassCastException, which the catch below logs. A flow
        // state that handleFlowState does not handle falls back to the home tabs.
        val flowState = intent.extras?.get("Flow_State") as FlowState?
        if (flowState != null && !handleFlowState(flowState)) {
          openRNHomeBottomTabsRoute()
        }
      } catch (ex: Exception) {
        ErrorLogger.logException(ex)
      }
    } else if (intent.extras!!.containsKey("params")) {
      // A GROUP_INVITE with a groupId opens the invite popup. CHAT_GROUP_LIST is ignored while
      // that list is already open. Anything else, including a missing flowStateName, sends the
      // bundle as params to the home tabs.
      val data = intent.extras?.get("params") as? Bundle
      data?.apply {
        val flowStateName = get("flowStateName") as? String
        // The comparison ignores case; a null flowStateName matches neither branch and reaches the
        // final else.
        if (FlowStates.GROUP_INVITE.name.equals(flowStateName, ignoreCase = true)) {
          val groupId = get("groupId") as? String
          groupId?.let {
            val flowSate = GroupInvitePopupFlowState(groupId)
            handleFlowState(flowSate)
          }
        } else if (FlowStates.CHAT_GROUP_LIST.name.equals(flowStateName, ignoreCase = true) &&
          ReactNavigator.isChatGroupListOpen()
        ) {
          return
        } else {
          openRNHomeBottomTabsRoute(AppUtils.bundleToMap(data))
        }
      }
    }
  }

  override fun postCreate() {
    // Runs only for a "params" bundle whose flowStateName exactly matches
    // TEAM_PREVIEW_SHARED_TEAM; the comparison is case-sensitive, unlike onNewIntent.
    if (intent == null || intent.extras == null) {
      return
    }

    if (intent.extras!!.containsKey("params")) {
      val data = intent.extras?.get("params") as? Bundle
      data?.apply {
        val flowStateName = get("flowStateName") as String?
        if (flowStateName != null && flowStateName == FlowStates.TEAM_PREVIEW_SHARED_TEAM.name) {
          // Copies the shared-team fields from the bundle, fixes the user, contest, team and rank
          // values at -1, and generates a fresh callbackKey for each launch. getBoolean yields
          // false when the key is absent.
          val bundle: Bundle = bundleOf(
            "site" to get("siteId"),
            "tourId" to get("tourID"),
            "matchId" to get("matchId"),
            "sourceScreen" to get("source"),
            "previousScreen" to get("source"),
            "currentUserId" to homeController.user.getUserId(),
            "sharedTeamChannelUrl" to get("channelUrl"),
            "sharedTeamDate" to get("sharedTeamDate"),
            "snapshotId" to get("snapshotId"),
            "shouldQueryUserTeam" to true,
            "callbackKey" to CallbackKeys.generate(),
            "userId" to -1,
            "contestId" to -1,
            "teamId" to -1,
            "rank" to -1,
            "currentUserTeamId" to -1,
            "currentUserRank" to -1,
            "shouldShowExpertUpdateView" to
              getBoolean("shouldShowExpertUpdateView"),
          )
          ReactScreenLauncher.launch(
            this@ReactHomeActivity,
            ReactRoute.TeamPreview,
            bundle,
          )
        }
      }
    }
  }

  override fun handleFlowState(flowState: FlowState?): Boolean {
    // Any open group sheet is dismissed before every flow state, even one that is not handled.
    groupJoinSheet?.dismiss()
    // Only RN_HOME and GROUP_INVITE_POPUP return true; a null or other flow state returns false.
    return when (flowState?.getFlowState()) {
      FlowStates.RN_HOME -> {
        openRNHomeBottomTabsRoute()
        return true
      }
      FlowStates.GROUP_INVITE_POPUP -> {
        openGroupBottomsheet(flowState!!)
        true
      }
      else -> {
        false
      }
    }
  }

  fun openGroupBottomsheet(flowSate: FlowState, listener: IGroupJoinListener? = null) {
    // Opens the sheet only when "groupId" is a non-empty String; otherwise nothing happens and
    // groupJoinSheet keeps its old value.
    if (flowSate.getExtras().containsKey(
        "groupId",
      ) && flowSate.getExtras().get("groupId") is String
    ) {
      val groupId = flowSate.getExtras().get("groupId") as String

      if (!AppUtils.isEmptyText(groupId)) {
        groupJoinSheet = GroupJoinBottomSheet(this, flowSate, listener)
        groupJoinSheet?.show()
      }
    }
  }

  private fun openRNHomeBottomTabsRoute(params: Map<String, Serializable>? = null) {
    // Falls back to "cricket" when the game config or its slug is null.
    val homeSport: String = appController.getGameConfig()?.getWLSSlug() ?: "cricket"
    val bundle: HashMap<String, Serializable> = hashMapOf(
      "slug" to homeSport,
      "sports" to ReactNavigator.getSports(),
      "isRewardPositionCenter" to FeatureConfig.getInstance().getRewardsConfig()
        .isPositionCenter(),
      "shouldShowChats" to FeatureConfig.getInstance().getChatConfig()
        .isChatEnabled(),
      "shouldShowRewards" to true,
      "shouldShowWinners" to FeatureConfig.getInstance().getWinnersConfig()
        .isWinnersEnabled(),
    )

    // Caller params override the defaults on equal keys, then "initialRoute" is renamed to
    // "screenName". For example, {initialRoute: "Chats"} ends up as screenName "Chats" with no
    // initialRoute key.
    params?.let {
      bundle.putAll(it)
      if (bundle.containsKey("initialRoute")) {
        bundle["screenName"] = bundle["initialRoute"] as Serializable
        bundle.remove("initialRoute")
      }
    }

    // Set after putAll, so caller params cannot override these flags.
    bundle["featureAndDrsflags"] =
      ReactNavigator.matchCentreFeature
        .reactFlags

    emitRNEvent(
      params = bundle,
      routeName = ReactRoute.BottomTabs.name,
      navigate = FlipNavigate.NAVIGATE,
    )
  }

  private fun sendUpdateRequest() {
    // Fetched on io and delivered on the main thread. A null result is ignored, and onFail does
    // nothing, so a failed fetch leaves appInit null.
    val initObservable = appController.getAppInit().observeOn(
      AndroidSchedulers.mainThread(),
    ).subscribeOn(Schedulers.io())
    val onSuccess: (AppInit?) -> Unit = { init ->
      if (init != null) {
        setAppInit(init)
        applyAppInit(init)
      }
    }
    val onFail: (Throwable) -> Unit = {}
    updateDisposable = initObservable.subscribe(
      { onSuccess(it) },
      { onFail(it) },
    )
  }

  /**
   * On Play Store builds, an unverified user gets only the verify sheet. Otherwise the update
   * route is shown, and verification is shown only when no force update is required. Nothing is
   * shown before isReady.
   */
  private fun applyAppInit(appInit: AppInit) {
    when {
      AppUtils.IS_PLAY_STORE_BUILD && !homeController.isMobileVerified() -> {
        if (isReady) showMobileVerify()
      }
      else -> {
        val needForceUpdate = AppUpdateUtils.isForceUpdateRequired(appInit.getVersionUpdateModel())
        if (isReady) {
          showAppUpdateIfNeeded()
          if (!needForceUpdate) showMobileVerify()
        }
      }
    }
  }

  fun showMobileVerify() {
    // The in-progress flag is global in AppController, so a second request from any screen is
    // skipped.
    if (AppController.isMobileVerificationInProgress()) {
      // Ignore if already shown / in-progress.
      return
    }
    showMobileVerifySheet()
  }

  fun showMobileVerifySheet() {
    // A new sheet is created on each call, but it is shown and the flag is set only while the
    // activity is neither finishing nor has a destroyed fragment manager.
    mobileVerifySheet = MobileVerifyBottomSheet()
    if (!isFinishing && !supportFragmentManager.isDestroyed) {
      mobileVerifySheet?.show(supportFragmentManager, "")
      AppController.setMobileVerificationInProgress(true)
    }
  }

  fun onAppUpdateClicked(source: String?) {
    // A header source opens "top" whatever appUpdateAvailable holds. Any other source opens
    // "bottom" only when an update is available, and otherwise does nothing.
    when {
      "isFromHeader".equals(source, ignoreCase = true) -> open("top")
      appUpdateAvailable -> open("bottom")
    }
  }

  private fun open(layoutPosition: String) {
    startAppUpdate()
    trackHomeEvent("Version")
    emitUpdateEvent("optional", layoutPosition)
  }

  private fun startAppUpdate() {
    if (AppUtils.IS_PLAY_STORE_BUILD) {
      appUpdateManager?.checkForUpdate()
    }
  }

  fun trackHomeEvent(eventName: String?) {
    // eventName must be non-null; the !! throws otherwise.
    appController.logEvent(ComponentEvent(EventName(eventName!!), EventComponent("Home")))
  }

  fun emitUpdateEvent(updateType: String?, position: String?) {
    // The !! on updateType runs inside the task, so a null fails there rather than at this call
    // site.
    TaskRunner.execute {
      AppUpdateAnalytics.trackClick(
        appController.getAnalyticsTracker(),
        "UpdateBottomSheet",
        "active",
        position,
        updateType!!,
      )
    }
  }

  private fun registerFragmentCallbacks() {
    // The final true also reports fragments nested inside other fragments.
    this.supportFragmentManager.registerFragmentLifecycleCallbacks(
      object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
          super.onFragmentPaused(fm, f)
          DreamApplication.getInstance().getFragmentTracker().onFragmentPaused(f)
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
          super.onFragmentStopped(fm, f)
          DreamApplication.getInstance().getFragmentTracker().onFragmentStopped(f)
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
          super.onFragmentResumed(fm, f)
          DreamApplication.getInstance().getFragmentTracker().onFragmentResumed(f)
        }
      },
      true,
    )
  }

  fun getGroupFlag(groupId: String): Boolean {
    return homeController.getGroupFlag(groupId)
  }

  fun setGroupFlag(status: Boolean, groupId: String) {
    return homeController.setGroupFlag(status, groupId)
  }

  /** JS reports which chat window is in focus: that chat's messages raise no notification meanwhile. */
  fun updateChatFocus(inFocus: Boolean, groupId: String) {
    // Only one chat can be in focus. Losing focus clears the id whatever groupId is passed.
    ChatNotificationPolicy.openChatId = if (inFocus) groupId else null
  }

  private fun registerActivityStateCallbacks() {
    // The callbacks are application-wide, so they fire on every activity's resume and pause. They
    // always name the event after this activity's route; for example, route "GroupInfo" gives
    // "GroupInfo_state", and the home screen gives "_state".
    application.registerActivityLifecycleCallbacks(
      object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(p0: Activity) {
          val route = intent?.getStringExtra("route") ?: ""
          ReactEventEmitter.emit(
            getContext = DreamApplication.getInstance().getReactContext(),
            eventName = "${route}_state",
            params = ReactEvents.Params.MapParams(
              hashMapOf(
                "state" to ActivityState.Resumed.toString(),
              ),
            ),
            canEmitOffline = false,
          )
        }

        override fun onActivityPaused(p0: Activity) {
          val route = intent?.getStringExtra("route") ?: ""
          ReactEventEmitter.emit(
            getContext = DreamApplication.getInstance().getReactContext(),
            eventName = "${route}_state",
            params = ReactEvents.Params.MapParams(
              hashMapOf(
                "state" to ActivityState.Paused.toString(),
              ),
            ),
            canEmitOffline = false,
          )
        }

        override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

        override fun onActivityDestroyed(p0: Activity) {}

        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}

        override fun onActivityStarted(p0: Activity) {}

        override fun onActivityStopped(p0: Activity) {}
      }.also { activityStateCallbacks = it },
    )
  }

  /** Opens an RN route from a native chat screen; a value that is not Serializable goes as null. */
  fun openRoute(params: Map<String, Any?>, routeName: String, navigateWay: FlipNavigate) =
    emitRNEvent(params.mapValues { it.value as? Serializable }, routeName, navigateWay)

  /**
   * Same as emitRNEvent, except that it uses PUSH.
   */
  fun pushRNRoute(params: Map<String, Serializable?>, routeName: String) {
    emitRNEvent(
      params = params,
      routeName = routeName,
      navigate = FlipNavigate.PUSH,
    )
  }

  fun emitRNEvent(
    params: Map<String, Serializable?>,
    routeName: String,
    navigate: FlipNavigate = FlipNavigate.NAVIGATE,
  ) {
    // params is copied into a new HashMap, so later changes to the caller's map are not sent.
    val eventMap = HashMap<String, Any?>().apply {
      put("routeName", routeName)
      put("isNative", false)
      put("routeParams", HashMap(params))
      put("navigate", navigate.rawValue)
    }

    // Before onReactReady, the event is dropped, not queued.
    if (isReady) {
      ReactEventEmitter.emit(
        getContext = DreamApplication.getInstance().getReactContext(),
        eventName = "FLIP_NAVIGATE",
        params = ReactEvents.Params.MapParams(ReactMapConverter.toWritableMap(eventMap)),
        canEmitOffline = true,
      )
    }
  }

  fun emitDeepLink(url: String, defaultRoute: String) {
    val eventMap = HashMap<String, Any?>().apply {
      put("url", url)
      // defaultRoute is omitted when it is blank.
      if (!defaultRoute.isBlank()) {
        put("defaultRoute", defaultRoute)
      }
    }

    if (isReady) {
      ReactEventEmitter.emit(
        getContext = DreamApplication.getInstance().getReactContext(),
        eventName = "url",
        params = ReactEvents.Params.MapParams(ReactMapConverter.toWritableMap(eventMap)),
        canEmitOffline = true,
      )
    }
  }

  fun onContestJoin(params: Map<String, Serializable>) {
    emitContestJoinEvent(params)
  }

  private fun emitContestJoinEvent(params: Map<String, Serializable?>) {
    // Carries no routeName and is dropped before onReactReady, like emitRNEvent.
    val eventMap = HashMap<String, Any?>().apply {
      put("isNative", false)
      put("routeParams", HashMap(params))
    }

    if (isReady) {
      ReactEventEmitter.emit(
        getContext = DreamApplication.getInstance().getReactContext(),
        eventName = "RN_CONTEST_JOIN_WRAPPER_LISTENER",
        params = ReactEvents.Params.MapParams(ReactMapConverter.toWritableMap(eventMap)),
        canEmitOffline = true,
      )
    }
  }

  /**
   * Mirrors applyAppInit. If appInit has not arrived yet, nothing is shown here, and the later
   * fetch result shows it because isReady is now true.
   */
  fun onReactReady() {
    isReady = true

    when {
      AppUtils.IS_PLAY_STORE_BUILD && !homeController.isMobileVerified() -> {
        showMobileVerify()
      }
      else -> {
        appInit?.let { appInit: AppInit ->
          showAppUpdateIfNeeded()
          if (!AppUpdateUtils.isForceUpdateRequired(appInit.getVersionUpdateModel())) {
            showMobileVerify()
          }
        }
      }
    }
  }

  private fun showAppUpdateIfNeeded() {
    appInit?.let { appInit: AppInit ->
      val needForceUpdate = AppUpdateUtils.isForceUpdateRequired(appInit.getVersionUpdateModel())

      // A full rollout (100%) combined with a version below the minimum also forces the update
      val shouldForceUpdate = if (appInit.getVersionUpdateModel().getPercentage() != null) {
        val percentage: Int? = appInit.getVersionUpdateModel().getPercentage()
        AppUpdateUtils.isBelowMinVersion(appInit.getVersionUpdateModel()) && percentage == 100
      } else {
        false
      }
      // Example: when no force update is required, the version is below the minimum and the
      // percentage is 100, the route is sent with forceEnabled true; a required force update sends
      // it with forceEnabled false.
      if (needForceUpdate || shouldForceUpdate) {
        emitRNEvent(
          params = AppUpdateUtils.buildUpdateParams(
            title = appInit.getUpgradeMessageTitle(),
            subTitle = appInit.getUpgradeDescription(),
            image = appInit.getImageUrl(),
            button = homeController.getUpdateButtonText(appInit),
            from = "applaunch",
            forceEnabled = !needForceUpdate,
          ),
          routeName = ReactRoute.AppUpdate.name,
          navigate = FlipNavigate.NAVIGATE,
        )
      }
    }
  }

  /**
   * The string forms of these values are sent as the "state" field of the route state events.
   */
  enum class ActivityState {
    Resumed,
    Paused,
    Stopped,
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    // Sent with empty params and offline emission allowed.
    ReactEventEmitter.emit(
      getContext = DreamApplication.getInstance().getReactContext(),
      eventName = "ON_USER_LEAVE_HINT",
      params = ReactEvents.Params.MapParams(),
      canEmitOffline = true,
    )
  }

  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean,
    newConfig: Configuration,
  ) {
    try {
      // The listener is removed when the lifecycle is at CREATED.
      if (Lifecycle.State.CREATED == lifecycle.currentState) {
        PipSessionHolder.getSession()?.removeListener(pipListener)
      }
      if (isInPictureInPictureMode) {
        PipSessionHolder.getSession()?.addListener(pipListener)
        ReactEventEmitter.emit(
          getContext = DreamApplication.getInstance().getReactContext(),
          eventName = "onPipStarted",
          params = ReactEvents.Params.MapParams(),
          canEmitOffline = true,
        )
      } else {
        ReactEventEmitter.emit(
          getContext = DreamApplication.getInstance().getReactContext(),
          eventName = "onBackToFullScreenFromPip",
          params = ReactEvents.Params.MapParams(),
          canEmitOffline = true,
        )
      }
    } catch (ex: Exception) {
    }
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
  }

  /**
   * Open so subclasses can turn off the white window background that onCreate applies.
   */
  open fun isNativeHeaderEnabled(): Boolean = true

  /** Back on the home screen (no route) closes the app's task; a routed screen just goes back. */
  fun shouldFinishAffinity(): Boolean = intent.getStringExtra("route").isNullOrBlank()

  companion object {
    fun newIntent(context: Context, params: ReactScreenParams, flags: Int = -1): Intent {
      Intent(context, ReactHomeActivity::class.java)
      val intent = Intent(context, ReactHomeActivity::class.java)
      // The default of -1 adds no flags.
      if (flags != -1) {
        intent.addFlags(flags)
      }
      intent.putExtras(ScreenParamsMapper.toBundle(params))
      return intent
    }

    // The splash screen API is used on SDK 31 (S) and above.
    private fun isSplashScreenApiAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
  }
}
