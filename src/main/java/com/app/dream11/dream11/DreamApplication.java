/*
 * Boots the app process and serves as its shared access point for services, settings, React Native
 * and analytics. onCreate records the start time and starts Firebase, then stops early in
 * secondary processes; in the main process it sets up bug reporting, config-fetch listeners, the
 * native loader, activity tracking and then initCoreServices, which builds the data, service and
 * core holders in dependency order and finally marks the app initialized. The activity lifecycle
 * callbacks keep a count of started activities and a sessionStarted flag, and together these
 * decide when launch, exit and session-refresh work runs. logMarker listens to React Native bundle
 * markers to record load timings and set readyForRender when the bundle finishes.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.mobileverify.MobileVerifyFeature;
import common.PresenterFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.ActivityObserver;
import common.ActivityTracker;
import common.AnalyticsClient;
import common.AppExitEvent;
import common.AppLaunchEvent;
import common.AppLog;
import common.AsyncPreferences;
import o.EventData;
import o.InstabugManager;
import common.BuildFlags;
import common.ComponentLoadListener;
import common.ConfigurationMapper;
import common.CoreApiService;
import common.CoreComponent;
import common.CoreComponentProvider;
import common.CoreComponents;
import common.CoreHolder;
import common.DeviceInfo;
import common.DeviceProviders;
import common.EarlyHooks;
import common.EarlyInitializer;
import io.reactivex.functions.Consumer;
import common.EventContext;
import common.EventSink;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Completable;
import common.ExperimentFetcher;
import common.InfrastructureModule;
import javax.inject.Inject;
import common.LaunchTimer;
import o.LocaleManagerImpl;
import common.FeatureRegistry;
import core.AttributionTracker;
import common.PerfMarkers;
import common.ProcessInitializer;
import common.ProductApiService;
import o.JsEvents;
import common.ReactSetup;
import common.RemoteConfigFetcher;
import io.reactivex.plugins.RxJavaPlugins;
import o.DateUtils;
import common.ServerTimeSource;
import common.SettingsHolder;
import common.SettingsHolderImpl;
import common.SettingsStore;
import common.SignupStore;
import common.SignupStoreImpl;
import common.TagKeyRegistry;
import common.TaskRunner;
import common.TimeSyncConsumer;
import common.TimingRecorder;
import common.TimingStore;
import common.TransitionCache;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;

public class DreamApplication extends Application implements CoreComponentProvider, ReactApplication,
        ReactMarker.MarkerListener, TimingRecorder, ServerTimeSource, EventSink, ComponentLoadListener,
        common.AccessibilityFlag {

  public static Boolean instrumentFlag = false;
  /**
   * Static, so isAppInitialized can read it without an instance; markInitialized sets it, and
   * nothing shown resets it.
   */
  private static boolean initialized = false;
  /**
   * Wall-clock millis taken at the top of onCreate; initCoreServices feeds it to LaunchTimer and
   * to the APP_LAUNCH_START timing.
   */
  public static Long appStartTime = 0L;
  /** Set once an offers link (".../offers/...") has been opened in this process. */
  public static boolean isAlnerenOfferDeepLink = false;

  public ActivityTracker activityTracker;
  /**
   * Assigned in onCreate before the process check, so it is set in every process, and cleared in
   * onTerminate; getInstance returns null before onCreate.
   */
  private static DreamApplication instance;

  public static DreamApplication getInstance() {
    return instance;
  }

  /** The bus app-wide events (e.g. logout) are raised on. */
  public o.ReactEventBus getAppEventBus() {
    return o.ReactEventBus.INSTANCE;
  }

  /** The app's features as its modules reach them (common.FeatureRegistry holds them). */
  public common.FeatureRegistry getAppComponent() {
    return common.FeatureRegistry.INSTANCE;
  }

  /**
   * Needs activityTracker, which onCreate assigns only in processes that are not excluded; a
   * finishing activity is passed over for the application context.
   */
  public static Context getCurrentContext() {
    if (instance.getCurrentActivity() != null && !instance.getCurrentActivity().isFinishing()) {
      return instance.getCurrentActivity();
    } else {
      return instance.getApplicationContext();
    }
  }

  // Number of activities currently in the "started" state.
  int activityCount;

  /**
   * Emptied by flushPendingActions, and only once the app is initialized.
   */
  private final List<Object> pendingActions = new ArrayList<>();

  /**
   * Emptied by flushPendingEvents, and only after readyForRender is set.
   */
  private final List<Object> pendingEvents = new ArrayList<>();

  private SignupStore signupData;

  /**
   * A BehaviorSubject replays its latest value, so a subscriber to getReadySubject that arrives
   * after markInitialized still receives true.
   */
  BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();
  private CoreHolder coreHolder;
  private CoreComponent coreComponent;
  private SettingsHolderImpl settingsHolder;
  /**
   * Set to true in the task logMarker posts after RUN_JS_BUNDLE_END; isReady and
   * flushPendingEvents read it.
   */
  private boolean readyForRender = false;
  /**
   * Lazily filled from the "animation" setting (default true) and never reread, so later changes
   * to the setting are not seen in this process.
   */
  private Boolean animationCache = null;
  /**
   * Filled on the first getSharedPreferences call that needs it and kept for the process; null
   * means not read yet.
   */
  private Boolean asyncPrefCache = null;
  private AttributionTracker menuController;

  /**
   * getReactContext and getReactNativeHost dereference this right after ReactSetup.initialize, so
   * they rely on that call having stored a host through setReactHost.
   */
  private ReactApplication reactHost;
  /**
   * Set true when an activity is created while none are started, and cleared when the last started
   * activity stops; it decides whether a return to the foreground sends a launch event or
   * refreshes the session tracker.
   */
  private boolean sessionStarted;
  private ActivityObserver logoutPending;
  @Inject InfrastructureModule infrastructure;

  @Override
  public void onCreate() {
    // Taken first so the launch timing includes super.onCreate and Firebase startup.
    appStartTime = System.currentTimeMillis();
    if (BuildFlags.earlyInit) {
      // Touching the instance forces its static initialization.
      EarlyInitializer earlyInitializer = EarlyInitializer.INSTANCE;
    }

    super.onCreate();
    // The default FirebaseApp from res/values/firebase_config.xml; where the manifest's
    // FirebaseInitProvider already started it, this returns that app.
    FirebaseApp.initializeApp(this);
    instance = this;
    // Every non-main process installs the early hooks; isExcludedProcess then returns true for all
    // of them, so this is the last setup they get besides their own branch there.
    if (!ProcessInitializer.INSTANCE.isMainProcess()) {
      EarlyHooks.install();
    }
    // Excluded processes stop here, so activityTracker, coreHolder and the lifecycle callbacks
    // stay unset in them.
    if (isExcludedProcess()) {
      return;
    }
    // A single device provider is shared by the bug-reporting setup and ProcessInitializer;
    // getSettings cannot be used yet because DataHolderFactory is initialized later, in
    // initCoreServices.
    DeviceInfo deviceProvider = DeviceProviders.create(this);
    setupInstabug(deviceProvider);
    registerMessageListeners();
    SoLoader.init(this, false);
    TagKeyRegistry.register(2131362631);
    // The tracker must exist before the callbacks are registered, since each callback writes the
    // current activity to it.
    activityTracker = new ActivityTracker();
    registerActivityLifecycleCallbacks(lifecycleCallbacks);

    // isDeferredSetup reports this same flag to callers.
    if (!BuildFlags.deferredSetup) {
      ProcessInitializer.INSTANCE.init(deviceProvider);
    }

    initCoreServices();
    // Runs on the IO scheduler so reading the 24-hour setting and starting the interval do not
    // hold up onCreate.
    Completable.fromAction(this::scheduleTimeSync)
        .subscribeOn(
            Schedulers.io())
        .subscribe();
    setupRxErrorHandler();
    PerfMarkers.INSTANCE.mark("D11_APP_CREATE");
    PerfMarkers.INSTANCE.report();
    // Runs on TaskRunner; coreHolder is already set by initCoreServices above.
    TaskRunner.execute(
        () -> {
          coreHolder.getApiService().prefetch();
          return null;
        });
  }

  /**
   * interval(0, 2, HOURS) emits at once and then every two hours (0h, 2h, 4h…), each tick going to
   * TimeSyncConsumer; the subscription is not kept, so it lasts for the life of the process.
   */
  public void scheduleTimeSync() throws Exception {
    DateUtils.setUse24HourFormat(DateFormat.is24HourFormat(this));

    Observable.interval(0L, 2L, TimeUnit.HOURS)
        .subscribeOn(
            Schedulers.io())
        .subscribe(new TimeSyncConsumer(this));
  }

  public void flushServices() throws Exception {
    coreHolder.getApiService().syncServerTime();
  }

  /**
   * Initializing instabug
   */
  private void setupInstabug(DeviceInfo deviceProvider) {
    // The whole setup sits inside a catch of Throwable so that a failure here cannot abort
    // onCreate. Every flag defaults to false and user_id defaults to -1, which makes the attribute
    // "-1". Bug reporting needs both the feature flag and the DRS flag; syncInstabugDrsFlag writes
    // the DRS flag after a config fetch, so a fetched change takes effect on the next launch.
    try {
      SettingsStore settings = deviceProvider.invoke().getSettings();

      int userId = settings.getInt("user_id", -1);
      String strUserId = userId + "";
      boolean isInstabugEnabled = settings.getBoolean("instabug_enabled", false);
      boolean isInstabugBugReportingEnabled = settings.getBoolean("is_instabug_bug_reporting_ff_enabled", false);
      boolean isInstabugBugReportingDRSEnabled = settings.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
      boolean isInstabugBugReporting = isInstabugBugReportingEnabled && isInstabugBugReportingDRSEnabled;
      boolean isInstabugEventEnabled = settings.getBoolean("is_instabug_event_enabled", false);
      boolean isInstabugNetworkInterceptorEnabled = settings.getBoolean("is_instabug_network_interceptor_enabled", false);
      boolean isInstabugNativeNonFatalEnabled = settings.getBoolean("is_instabug_native_non_fatal_enabled", false);
      HashMap<String, String> customAttributeMap = new HashMap<>();
      customAttributeMap.put("userId", strUserId);
      String instabugLabel = getInstabugLabel(settings);
      InstabugManager.init(
          this,
          "YOUR_INSTABUG_APP_TOKEN",
          InstaBugInvocationEvent.NONE,
          customAttributeMap,
          instabugLabel,
          isInstabugEventEnabled,
          isInstabugNetworkInterceptorEnabled,
          isInstabugNativeNonFatalEnabled,
          isInstabugEnabled,
          isInstabugBugReporting);
      InstabugManager.startTrace(
          InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Parses the INFO_UPDATE JSON as CodePush and returns its label only when appVersion equals
   * "5.25.1" exactly. Gson returns null for the empty default, which gives null here, and
   * malformed JSON is caught and also gives null.
   */
  private static String getInstabugLabel(SettingsStore settings) {
    try {
      String infoString = settings.getString("INFO_UPDATE", "");
      Gson gson = new Gson();
      CodePush info = gson.fromJson(infoString, CodePush.class);
      if (info != null && info.getAppVersion() != null && info.getAppVersion().equals("5.25.1")) {
        return info.getLabel();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }

  /**
   * The checks run in a fixed order: the push process is tested before the general non-main case,
   * so it only gets DeviceProviders.create and not ProcessInitializer.initProcess.
   */
  private boolean isExcludedProcess() {
    if (ProcessUtils.isXIAOMIProcess()) {
      return true;
    }
    if (ProcessUtils.isPushProcess()) {
      DeviceProviders.create(this);
      return true;
    }
    if (!ProcessInitializer.INSTANCE.isMainProcess()) {
      ProcessInitializer.initProcess(this);
      return true;
    }
    return false;
  }

  /**
   * Every preference lookup in the process passes through here. The flag file is returned
   * unwrapped because the flag lookup below opens that same file through the application context,
   * which is this object; without the early return that lookup would come back here without end.
   */
  @Override
  public SharedPreferences getSharedPreferences(String name,
      int mode) {
    SharedPreferences sp = super.getSharedPreferences(name, mode);
    if (name.equals("Dream11_RN_NodeModules_Pref")) {
      return sp;
    }
    if (asyncPrefCache == null) {
      asyncPrefCache = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE)
          .getBoolean("is_async_shared_pref_enabled", true);
    }
    // The flag defaults to true, so an absent value means the wrapped, asynchronous preferences
    // are returned.
    if (!asyncPrefCache) {
      return sp;
    }
    return AsyncPreferences.wrap(sp, name);
  }

  /**
   * Returns false until initCoreServices has set coreHolder.
   */
  public boolean isStagingBuild() {
    return (coreHolder != null)
        && (coreHolder.getApiService().isCodepushEnabled()
        || "proProd".toLowerCase().contains("staging"));
  }

  /**
   * getCurrentReactContext can return null while the React instance has not yet created its
   * context.
   */
  public ReactContext getReactContext() {
    if (reactHost == null) {
      ReactSetup.initialize(DreamApplication.this);
    }
    return reactHost.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  public ReactApplication getReactApplicationDelegate() {
    return reactHost;
  }

  public void setReactHost(ReactApplication reactHost) {
    this.reactHost = reactHost;
  }

  public ActivityObserver getLogoutPending() {
    return logoutPending;
  }

  public void setLogoutPending(
      ActivityObserver logoutPending) {
    this.logoutPending = logoutPending;
  }

  /**
   * The order matters: ServiceFactory takes the DataHolderFactory provider, CoreHolder takes both
   * factories, and event services are initialized before the services are fetched. markInitialized
   * runs only after the config warm-up and the login features are in place, so readiness observers
   * find them set.
   */
  protected void initCoreServices() {
    DataHolderFactory.init(this);
    coreComponent =
        CoreComponents.builder()
            .build();

    ServiceFactory.init(
        this, DataHolderFactory.getInstance().getProvider(), activityTracker);
    CoreHolder.init(
            ServiceFactory.getInstance(), DataHolderFactory.getInstance());
    coreHolder = CoreHolder.getInstance();
    ServiceFactory.getInstance()
        .eventServicesManager
        .get()
        .initialize();

    ServiceFactory.getInstance().getServices();

    DataHolderFactory.getInstance().getProvider();
    // One instance serves as both the login feature and the verification feature.
    MobileVerifyFeature mobileVerify = new MobileVerifyFeature();
    PresenterFactory.getInstance().setLoginFeature(mobileVerify);
    PresenterFactory.getInstance().setVerificationFeature(mobileVerify);

    warmUpService();

    // When animations are off, the attribution tracker is not built here but on the first
    // getMenuController call.
    if (isAnimationEnabled()) {
      getMenuController();
    }
    markInitialized();
    // The signup store loads on the IO scheduler and is not awaited.
    Completable.fromAction(() -> getSignupHolder().load())
        .subscribeOn(
            Schedulers.io())
        .subscribe();
    LocaleManagerImpl.init(getSettings());
    LaunchTimer.INSTANCE.setStartTime(appStartTime == null ? "" + System.currentTimeMillis() : appStartTime + "");
    recordTiming("APP_LAUNCH_START", appStartTime);
    // Done last; asyncPrefCache is read only once per process, so once it has been filled this
    // write matters only to a later process.
    saveAsyncPrefFlag();
  }

  /**
   * Built once and then reused; fetchConversionData runs only on that first build.
   */
  public AttributionTracker getMenuController() {
    if (menuController == null) {
      CoreApiService menuApiService =
          coreHolder.getApiService();
      ProductApiService uSProductApiService =
          coreHolder.getProductApiService();
      CoreHolder coreHolder =
          this.coreHolder;
      // The attribution tracker over the app's features (the registry's app, login and deep-linking features).
      menuController = new AttributionTracker(FeatureRegistry.getInstance().getAppFeature(), FeatureRegistry.getInstance().getLoginFeature(),
          FeatureRegistry.getInstance().getDeepLinkingFeature());
      menuController.fetchConversionData();
    }
    return menuController;
  }

  private static void warmUpService() {
    ServiceFactory.getInstance()
        .getServices()
        .getConfigClient()
        .get()
        .warmUp();
  }

  public Boolean isAnimationEnabled() {
    if (animationCache == null) {
      animationCache = getSettings().getBoolean("animation", true);
    }
    return animationCache;
  }

  public SignupStore getSignupHolder() {
    if (signupData == null) {
      signupData = SignupStoreImpl.INSTANCE;
    }
    return signupData;
  }

  /**
   * MultiDex.install must run in attachBaseContext, before classes from secondary dex files are
   * loaded.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Other processes skip this, since in them the React and locale setup from onCreate did not
    // happen.
    if (ProcessUtils.isMainProcess(getPackageName())) {
      LocaleManagerImpl.getOrInit(getSettings())
          .wrapContext(this);

      ConfigurationMapper.Companion companion =
          ConfigurationMapper.Companion;
      HashMap<String, Serializable> configData =
          ConfigurationMapper.Companion.toMap(newConfig);
      // A null map sends no event; otherwise getReactContext may trigger ReactSetup.initialize
      // before sending CONFIGURATION_CHANGE.
      if (configData != null) {
        JsEvents.send(
            getInstance().getReactContext(),
            "CONFIGURATION_CHANGE",
            new EventData.Payload.MapPayload(configData), true);
      }
    }
  }

  @Override
  public CoreComponent provideCoreComponent() {
    return coreComponent;
  }

  public static Context getAppContext() {
    return DreamApplication.getInstance();
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    instance = null;
  }

  public static DownloadManager getDownloadManager() {
    return (DownloadManager) DreamApplication.getInstance()
        .getSystemService(DOWNLOAD_SERVICE);
  }


  /**
   * Once RxJavaPlugins is locked down, setErrorHandler throws IllegalStateException, so the check
   * avoids calling it and only logs instead.
   */
  public void setupRxErrorHandler() {
    if (!RxJavaPlugins.isLockdown()) {
      RxJavaPlugins.setErrorHandler(
          new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              // Errors are ignored.
            }
          });
    } else {
      AppLog.log("RxJavaPlugins LockDown");
    }
  }

  public SettingsHolder getSettingsHolder() {
    if (settingsHolder == null) {
      settingsHolder = new SettingsHolderImpl();
    }
    return settingsHolder;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public static boolean isAppInitialized() {
    return initialized;
  }

  /**
   * The flag is set before readySubject emits and before the flush, because flushPendingActions
   * returns early unless isInitialized is true.
   */
  private void markInitialized() {
    initialized = true;
    readySubject.onNext(true);
    flushPendingActions();
  }

  public CoreHolder getCoreHolder() {
    return coreHolder;
  }

  public DeviceInfo getDeviceInfo() {
    return DataHolderFactory.getInstance().getProvider().getDevice();
  }

  public IAppDataProvider getAppDataProvider() {
    return DataHolderFactory.getInstance().getProvider();
  }

  /**
   * Goes through DataHolderFactory, so it works only after initCoreServices has initialized it.
   */
  public SettingsStore getSettings() {
    return getDeviceInfo().invoke().getSettings();
  }

  /** The campaign (UTM) values the app keeps, in its settings. */
  public o.UtmParamsManager getAttributionManager() {
    return o.UtmParamsManager.getInstance(getSettings());
  }

  public void flushPendingActions() {
    if (!isInitialized()) {
      return;
    }
    for (Object pendingAction : pendingActions) {
    }
    pendingActions.clear();
  }

  public Observable<Boolean> getReadySubject() {
    return readySubject;
  }

  /**
   * The callbacks keep activityCount and sessionStarted, forward state to fragmentTracker and,
   * when set, to logoutPending.
   */
  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          activityTracker.setCurrentActivity(activity);
          // onActivityCreated runs before the count is raised in onActivityStarted, so a count of
          // 0 here means a fresh activity is opening a session.
          if (!hasActiveActivities()) {
            sessionStarted = true;
          }
        }

        @Override
        public void onActivityStarted(Activity activity) {
          activityTracker.setCurrentActivity(activity);
          // The count is raised before the three checks below, which each test activityCount == 1.
          // For a cold start, create sets sessionStarted and the first start refreshes the session
          // tracker. For a return from the background with no new activity, sessionStarted is
          // false, so the launch event is sent instead.
          activityCount++;
          trackImpressionSession();
          trackAppLaunch();
          refreshOnFirstStart();
        }

        @Override
        public void onActivityResumed(Activity activity) {
          activityTracker.setCurrentActivity(activity);
          fragmentTracker.onActivityResumed(activity);
          if (logoutPending != null) {
            logoutPending.onResumed(activity);
          }
        }

        @Override
        public void onActivityPaused(Activity activity) {
          fragmentTracker.onActivityPaused(activity);
          if (logoutPending != null) {
            logoutPending.onPaused(activity);
          }
        }

        @Override
        public void onActivityStopped(Activity activity) {
          // The count is lowered before onAllActivitiesStopped, which acts only when it has
          // reached 0.
          activityCount--;
          onAllActivitiesStopped();
          fragmentTracker.onActivityStopped(activity);
          if (logoutPending != null) {
            logoutPending.onStopped(activity);
          }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
      };

  public boolean hasActiveActivities() {
    return activityCount > 0;
  }

  public Activity getCurrentActivity() {
    return activityTracker.getCurrentActivity();
  }

  @Override
  public boolean isDeferredSetup() {
    return BuildFlags.deferredSetup;
  }

  /**
   * Writes a new impression_session timestamp each time the started count goes from 0 to 1.
   */
  private void trackImpressionSession() {
    if (activityCount == 1) {
      getSettings().putString("impression_session", System.currentTimeMillis() + "");
    }
  }

  private void trackAppLaunch() {
    if (!sessionStarted && activityCount == 1) {
      TaskRunner.execute(DreamApplication::sendLaunchEvent);
    }
  }

  /**
   * Static and returns Unit so it can be handed to TaskRunner as a Kotlin-style task; the event
   * goes only to the IN_HOUSE tracker.
   */
  public static Unit sendLaunchEvent() {
    AnalyticsClient analytics = ServiceFactory.getInstance().getServices().getAnalyticsClient();
    analytics.track(new AppLaunchEvent(new EventContext(analytics.getContextData()), null, null),
        ServiceFactory.getInstance().getServices().getUserInfo().getProperties(),
        Collections.singletonList(EventTracker.IN_HOUSE));
    return Unit.INSTANCE;
  }

  /**
   * Clearing sessionStarted here is what lets the next start with no new activity send a launch
   * event.
   */
  private void onAllActivitiesStopped() {
    if (!hasActiveActivities()) {
      TaskRunner.execute(DreamApplication::preloadSecondSession);
      sessionStarted = false;
    }
  }

  /**
   * Tracks an AppExitEvent, sent only to the IN_HOUSE tracker, on TaskRunner.
   */
  public static Unit preloadSecondSession() {
    AnalyticsClient analytics = ServiceFactory.getInstance().getServices().getAnalyticsClient();
    analytics.track(new AppExitEvent(new EventContext(analytics.getContextData()), null),
        ServiceFactory.getInstance().getServices().getUserInfo().getProperties(),
        Collections.singletonList(EventTracker.IN_HOUSE));
    return Unit.INSTANCE;
  }


  public boolean isReady() {
    return readyForRender;
  }

  private boolean markerListenerRegistered;
  /** Passes activity and fragment states on to React Native ("<route>_state" events). */
  private final o.LifecycleListener fragmentTracker = new com.garmeza.react.ReactLifecycleDelegateImpl(this);
  private final core.PerformanceMonitor performanceMonitor = new core.PerformanceMonitor();

  /** Whether the bundle-timing marker listener (logMarker) is registered; the launcher registers it once. */
  public boolean isListenerRegistered() {
    return markerListenerRegistered;
  }

  /**
   * logMarker removes the listener after the bundle ends, but this flag stays true, so callers
   * that check isListenerRegistered do not register it again.
   */
  public void registerListener() {
    ReactMarker.addListener(this);
    markerListenerRegistered = true;
  }

  public o.LifecycleListener getFragmentTracker() {
    return fragmentTracker;
  }

  public core.PerformanceMonitor getPerformanceMonitor() {
    return performanceMonitor;
  }

  /**
   * A new wrapper is made on each call, over preferences obtained through the override above, so
   * the async wrapping applies to it too.
   */
  public common.KeyValueStore getKeyValueStore() {
    return new common.KeyValueStore(getSharedPreferences("Dream11DashboardFlags", MODE_PRIVATE));
  }

  public static o.UserLogger getUserLogger() {
    return o.UserLogger.INSTANCE;
  }

  @Override
  public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
    // Only the bundle start and end markers are handled; every other marker is ignored.
    if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
      PerfMarkers.INSTANCE.mark("RUN_JS_BUNDLE_START");
      InstabugManager.startTrace(InstabugCustomTrace.BundleLoadTime);
      recordTiming(
          "LOADTIME_BUNDLE_START", System.currentTimeMillis());
    }

    if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
      PerfMarkers.INSTANCE.mark("RUN_JS_BUNDLE_END");
      InstabugManager.endTrace(InstabugCustomTrace.BundleLoadTime);
      recordTiming("LOADTIME_BUNDLE_END", System.currentTimeMillis());
      // readyForRender is set inside the posted task, and flushPendingEvents runs after it because
      // it returns early unless isReady is true.
      TaskRunner.post(
          () -> {
            readyForRender = true;
            flushPendingEvents();
            return null;
          });
      // Removed after the first bundle end, so a later bundle run records no timings.
      ReactMarker.removeListener(this);
    }
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    if (reactHost == null) {
      ReactSetup.initialize(DreamApplication.this);
    }
    return reactHost.getReactNativeHost();
  }

  public void flushPendingEvents() {
    if (!isReady()) {
      return;
    }
    for (Object pendingEvent : pendingEvents) {
    }
    pendingEvents.clear();
  }

  @Override
  public void recordTiming(String key, long value) {
    // Stored as a decimal string, so a value of 1234 is kept as "1234".
    TimingStore.INSTANCE.put(key, value + "");
  }

  /** Whether an accessibility service is on (the React countdown labels itself for it). */
  @Override
  public boolean isAccessibilityEnabled() {
    android.view.accessibility.AccessibilityManager manager =
        (android.view.accessibility.AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
    return manager != null && manager.isEnabled();
  }

  @Override
  public long getServerTime() {
    return DateUtils.loadTimestamp();
  }

  @Override
  public void markTime(String uri) {
    PerfMarkers.put(uri, System.currentTimeMillis() + "");
  }

  @Override
  public void sendEvent(String eventName) {
    try {
      // Exceptions are caught and logged, including the one raised when coreHolder is still unset.
      coreHolder.getApiService().sendEvent(eventName);
    } catch (Exception e) {
      AppLog.logError(e);
    }
  }

  @Override
  public void onComponentLoaded(String component, HashMap<String, Object> metadata) {
    // An empty name becomes "ComponentLoaded"; for example, "" with metadata {screen=home} is
    // tracked as "ComponentLoaded" with the property screen=home.
    String componentLoadedEvent =
        component.isEmpty() ? "ComponentLoaded" : component;

    TaskRunner.execute(
        () -> {
          NewEvents openEvent = new NewEvents(componentLoadedEvent, EventCategory.$UNKNOWN);
          AnalyticsClient analytics =
              ServiceFactory.getInstance().getServices().getAnalyticsClient();
          // Each metadata value is stored as its toString form.
          for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            openEvent.addProperty(entry.getKey(), entry.getValue().toString());
          }
          analytics.trackEvent(
              openEvent,
              ServiceFactory.getInstance().getServices().getUserInfo().getProperties(),
              EventTracker.IN_HOUSE);
          return Unit.INSTANCE;
        });
  }

  private void refreshOnFirstStart() {
    // Runs only for the 0-to-1 start that follows a new activity creation, so it runs once per
    // session and not on later activity starts.
    if (sessionStarted && activityCount == 1) {
      ServiceFactory.getInstance().getSessionProvider().invoke().getTracker().refresh();
    }
  }

  /**
   * Copies the remote flag into the unwrapped preference file, where getSharedPreferences reads
   * it; apply writes to disk asynchronously.
   */
  private void saveAsyncPrefFlag() {
    boolean isAsyncPrefEnable =
        ServiceFactory.getInstance().appService.get()
            .isEnabled("is_async_shared_pref_enabled");
    SharedPreferences asyncPref =
        getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = asyncPref.edit();
    editor.putBoolean("is_async_shared_pref_enabled", isAsyncPrefEnable);
    editor.apply();
  }

  /**
   * Both flags must be true; syncCertificateFlag keeps the experiment flag up to date after each
   * config fetch.
   */
  public boolean isCertTransparencyEnabled() {
    boolean shouldEnableEncryptionFlag =
        getSettings()
            .getBoolean("should_enable_certificate_transparency", false);
    boolean encryptionExpEnabled =
        getSettings()
            .getBoolean("certificate_transparency_experiment_enabled", false);
    return shouldEnableEncryptionFlag && encryptionExpEnabled;
  }

  /**
   * Both fetchers run the same steps as handleMessage, syncing the two settings flags before the
   * fetch result is passed on.
   */
  private void registerMessageListeners() {

    RemoteConfigFetcher.getInstance().addListener((data) -> {
      syncCertificateFlag();
      syncInstabugDrsFlag();
      onFetchMessage(data);
      ExperimentFetcher.onFetchResult(data);
    });

    ExperimentFetcher.getInstance().addListener((data) -> {
      syncCertificateFlag();
      syncInstabugDrsFlag();
      onFetchMessage(data);
      ExperimentFetcher.onFetchResult(data);
    });
  }


  public boolean isAvailable() {
    return true;
  }

  public void handleMessage(String data) throws Exception {
    syncCertificateFlag();
    syncInstabugDrsFlag();
    onFetchMessage(data);
    ExperimentFetcher.onFetchResult(data);
  }


  /**
   * Only "fetchSuccess" posts resetTransition; any other result string does nothing here.
   */
  private static void onFetchMessage(String data) {
    if (data.equals("fetchSuccess")) {
      TaskRunner.post(DreamApplication::resetTransition);
    }
  }

  public static Unit resetTransition() {
    TransitionCache.reset();
    return null;
  }

  private void syncCertificateFlag() {
    // The flag is true only when the experiment's variant is "show"; the default false is used
    // otherwise.
    boolean isCert =
        ServiceFactory.getInstance()
            .getServices()
            .getConfigClient()
            .get()
            .isVariant("should_enable_doput", "show", false);
    getSettings().putBoolean("certificate_transparency_experiment_enabled", isCert);
  }

  private void syncInstabugDrsFlag() {
    // Stored for setupInstabug, which reads it on the next launch together with the bug-reporting
    // feature flag.
    boolean isInstabugBugReporting =
        ServiceFactory.getInstance()
            .getServices()
            .getConfigClient()
            .get()
            .isFeatureEnabled("is_instabug_bug_reporting_enabled");
    getSettings().putBoolean("is_instabug_bug_reporting_DRS_enabled", isInstabugBugReporting);
  }
}
