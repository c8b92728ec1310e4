/*
 * Process-wide singleton, reached through getInstance, that holds the SDK's settings, session
 * state, event filters, caches and stores, and exposes static entry points for the host app.
 * initialize registers an ActivityTracker for activity lifecycle callbacks once and seeds it with
 * the visible activity on the main thread. When an API key and user id are given, it then hands
 * off to SdkInitializer. initDatabase builds the Room database with three chained migrations, and
 * work queued with addInitListener waits until setConfigLoaded(true) runs it. Event and story
 * helpers ignore null names or keys and forward to EventTracker and StorySession.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public class SdkConfig {
    /**
     * Holds the story opened last; openStoryInActivity closes it before replacing it, and
     * stopCurrent stops it.
     */
    public StorySession currentStory;
    public BackPressedCallback backPressedCallback;
    public ExecuteHandler executeHandler;
    public UserDatabase database;
    /**
     * Starts false in the constructor, and resetState sets it back to false.
     */
    public Boolean initialized;
    public SessionManager sessionManager;
    public FragmentClassProvider fragmentClass;
    public String language;
    /**
     * Never null after construction, because setEnabledEvents ignores null; the same holds for
     * blockedEvents, trackedEvents and eventMap with their setters.
     */
    public Set<String> enabledEvents;
    public Set<String> blockedEvents;
    public HashMap<String, ArrayList<JSONObject>> eventMap;
    public String logLevel;
    public Set<String> trackedEvents;
    public Boolean optedOut;
    /**
     * Default endpoint; initializeWithBaseUrl replaces it when given a non-null URL.
     */
    public String baseUrl = "https://api.plotline.so";
    public String apiKey = null;
    public Boolean offline = false;
    public Boolean autoTrack = true;
    /**
     * Defaults to 1000 ms, one second, until setFlushIntervalMs changes it.
     */
    public long flushIntervalMs = 1000;
    /**
     * Counts toward isBlocked together with optedOut.
     */
    public Boolean signupEnabled = false;
    public NestedConfig nestedConfig = null;
    public ComponentFactory fragmentFactory = null;
    public ActivityTracker lifecycleTracker = null;
    public ExitCanceller exitCanceller = new ExitCanceller();
    public ViewCreatedDispatcher viewCreatedDispatch = new ViewCreatedDispatcher();
    public ViewDestroyedDispatcher viewDestroyedDispatch = new ViewDestroyedDispatcher();
    /**
     * Capped at 15 entries by addEvent.
     */
    public List<SdkInitializer.BufferedEvent> eventBuffer = new ArrayList<>();
    public List<Campaign> campaignList = new ArrayList<>();
    public OptionsStore prepareOptions = new OptionsStore();
    /**
     * Stays -1 until setState stores a value.
     */
    public int state = -1;
    public Boolean registered = false;
    public String userId = "";
    public String sessionIdValue = "";
    /**
     * Replaced through setSdkSource; the static updateSdkSource ignores null.
     */
    public String platform = "NATIVE";
    public StoryListeners.TextChangeListener textChangeListener = null;
    /**
     * Map from a pair of strings to a rectangle and a long, exposed through getRectCache and not
     * written by this class.
     */
    public Map<android.util.Pair<String, String>, android.util.Pair<RectF, Long>> rectCache = new HashMap<>();
    public Set<String> pendingKeys = new HashSet<>();
    public List<PendingDispatch> pendingDispatches = new ArrayList<>();
    public GroupUploadTask.Callback groupUpload = null;
    /**
     * Created lazily by getInstance; every static helper reads and writes through it.
     */
    public static SdkConfig instance = null;

    public String getLanguage() {
        return this.language;
    }

    public String getSessionIdValue() {
        return this.sessionIdValue;
    }

    public Boolean getSignupEnabled() {
        return this.signupEnabled;
    }

    public HashMap<String, ArrayList<JSONObject>> getEventMap() {
        return this.eventMap;
    }

    public String getLogLevel() {
        return this.logLevel;
    }

    public String getPlatform() {
        return this.platform;
    }

    public Set<String> getPendingKeys() {
        return this.pendingKeys;
    }

    public void addEvent(SdkInitializer.BufferedEvent event) {
        try {
            // The buffer holds at most 15 events; later ones are dropped
            if (this.eventBuffer.size() < 15) {
                this.eventBuffer.add(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns a new list rather than clearing the old one. A list obtained earlier from
     * getEventBuffer keeps its events and receives no new ones.
     */
    public void clearEventBuffer() {
        this.eventBuffer = new ArrayList<>();
    }

    public ViewCreatedDispatcher getViewCreatedDispatch() {
        return this.viewCreatedDispatch;
    }

    public ViewDestroyedDispatcher getViewDestroyedDispatch() {
        return this.viewDestroyedDispatch;
    }

    /**
     * Null options are ignored; otherwise they are passed to the singleton's OptionsStore.update.
     */
    public static void updateOptions(JSONObject options) {
        if (options != null) {
            getInstance().prepareOptions.update(options);
        }
    }

    /**
     * Synchronizing on this makes concurrent callers build the database only once; later calls
     * keep the existing instance.
     */
    public void initDatabase(Context context) {
        synchronized (this) {
            if (this.database == null) {
                // Using the application context keeps the database from holding an activity. The
                // migrations chain 1→2→3→4, so a version-1 database runs widget data, init data
                // and story view in that order. Room needs such a path to upgrade an older
                // database.
                this.database = (UserDatabase) Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4").addMigrations(new MigrationWidgetData(1, 2), new MigrationInitData(2, 3), new MigrationStoryView(3, 4)).build();
            }
        }
    }

    public static void setFragmentFactory(ComponentFactory factory) {
        getInstance().fragmentFactory = factory;
    }

    public List<SdkInitializer.BufferedEvent> getEventBuffer() {
        return this.eventBuffer;
    }

    public ExitCanceller getExitCanceller() {
        return this.exitCanceller;
    }

    /**
     * Creates the singleton on the first call and returns the same object afterwards.
     */
    public static SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public SdkConfig() {
        // One boxed false is shared by initialized and optedOut. Boolean is immutable, so a later
        // assignment to either field leaves the other unchanged.
        Boolean bool = false;
        this.initialized = bool;
        this.optedOut = bool;
        this.sessionManager = new SessionManager();
        this.language = "en";
        this.enabledEvents = new HashSet<>();
        this.blockedEvents = new HashSet<>();
        this.eventMap = new HashMap<>();
        this.logLevel = "NONE";
        this.trackedEvents = new HashSet<>();
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    /**
     * A null level keeps the current one, which is "NONE" by default.
     */
    public void setLogLevel(String logLevel) {
        if (logLevel != null) {
            this.logLevel = logLevel;
        }
    }

    public List<PendingDispatch> getPendingDispatches() {
        return this.pendingDispatches;
    }

    public void setPendingDispatches(List<PendingDispatch> pendingDispatches) {
        this.pendingDispatches = pendingDispatches;
    }

    /**
     * Returns null when initialize has not installed a tracker or the tracker has no current
     * activity yet.
     */
    public Activity getCurrentActivity() {
        ActivityTracker tracker = this.lifecycleTracker;
        if (tracker != null && tracker.getCurrentActivity() != null) {
            return this.lifecycleTracker.getCurrentActivity();
        }
        return null;
    }

    /**
     * Returns null, not an empty set, whenever there is no current activity, even if the tracker
     * keeps fragments.
     */
    public HashSet<androidx.fragment.app.Fragment> getFragments() {
        ActivityTracker tracker = this.lifecycleTracker;
        if (tracker != null && tracker.getCurrentActivity() != null) {
            return this.lifecycleTracker.getFragments();
        }
        return null;
    }

    public void setBlockedEvents(Set<String> blockedEvents) {
        if (blockedEvents != null) {
            this.blockedEvents = blockedEvents;
        }
    }

    public Set<String> getBlockedEvents() {
        return this.blockedEvents;
    }

    public void setEnabledEvents(Set<String> enabledEvents) {
        if (enabledEvents != null) {
            this.enabledEvents = enabledEvents;
        }
    }

    public Set<String> getEnabledEvents() {
        return this.enabledEvents;
    }

    public Set<String> getTrackedEvents() {
        return this.trackedEvents;
    }

    public void setTrackedEvents(Set<String> trackedEvents) {
        if (trackedEvents != null) {
            this.trackedEvents = trackedEvents;
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setExecuteHandler(ExecuteHandler executeHandler) {
        this.executeHandler = executeHandler;
    }

    public void setEventMap(HashMap<String, ArrayList<JSONObject>> eventMap) {
        if (eventMap != null) {
            this.eventMap = eventMap;
        }
    }

    /**
     * Writes the ids into SessionManager only; this class's sessionIdValue and userId fields stay
     * unchanged.
     */
    public void setSessionValues(String sessionId, String userId) {
        getSessionManager().setSessionId(sessionId);
        getSessionManager().setUserId(userId);
    }

    public boolean isOffline() {
        return this.offline.booleanValue();
    }

    public void setOffline(boolean offline) {
        this.offline = Boolean.valueOf(offline);
    }

    public Boolean getInitialized() {
        return this.initialized;
    }

    public void setInitialized(Boolean initialized) {
        this.initialized = initialized;
    }

    /** Calls deferred until the SDK was ready (an identify before init) run once its config is applied. */
    private void runInitListeners() {
        List<Runnable> ready;
        // Copying and clearing under the lock, then running outside it, means each queued listener
        // runs once and the lock is not held while listener code runs.
        synchronized (initListeners) {
            ready = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (Runnable listener : ready) listener.run();
    }

    private final List<Runnable> initListeners = new ArrayList<>();

    /**
     * Before the config is loaded the listener is queued; afterwards it runs at once on the
     * caller's thread. The check and the queueing share the lock that runInitListeners takes.
     */
    public void addInitListener(Runnable listener) {
        synchronized (initListeners) {
            if (!configLoaded) {
                initListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setTextChangeListener(StoryListeners.TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean isRegistered() {
        return this.registered;
    }

    /**
     * Text form of registered: "yes" when true, "no" otherwise.
     */
    public String getRegisteredLabel() {
        return this.registered.booleanValue() ? "yes" : "no";
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    /**
     * When set, the text change listener receives each new session id value, for example
     * "a:welcome" from openStoryInActivity.
     */
    public void setSessionIdValue(String sessionIdValue) {
        this.sessionIdValue = sessionIdValue;
        StoryListeners.TextChangeListener textChangeListener = this.textChangeListener;
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(sessionIdValue);
        }
    }

    public void setState(int value) {
        this.state = value;
    }

    public int getState() {
        return this.state;
    }

    public void setGroupUpload(GroupUploadTask.Callback newCfg) {
        this.groupUpload = newCfg;
    }

    public GroupUploadTask.Callback getGroupUpload() {
        return this.groupUpload;
    }

    public Boolean getInAppEnabled() {
        return this.inAppEnabled;
    }

    public void setInAppEnabled(Boolean enabled) {
        this.inAppEnabled = enabled;
    }

    public static void updateLanguage(String language) {
        if (language != null) {
            getInstance().setLanguage(language);
        }
    }

    /**
     * Only clears initialized and resets BackPressedCallback and ExecuteHandler; settings, caches
     * and stores keep their values.
     */
    public static void resetState() {
        getInstance().setInitialized(false);
        BackPressedCallback.reset();
        ExecuteHandler.reset();
    }

    public static void updateSdkSource(String sdkSource) {
        if (sdkSource != null) {
            getInstance().setSdkSource(sdkSource);
        }
    }

    public void setSdkSource(String sdkSource) {
        this.platform = sdkSource;
    }

    public List<Campaign> getCampaignList() {
        return this.campaignList;
    }

    public Map<android.util.Pair<String, String>, android.util.Pair<RectF, Long>> getRectCache() {
        return this.rectCache;
    }

    /**
     * Reads the singleton's field rather than this instance's; getFragmentFactory and
     * getNestedConfig do the same.
     */
    public FragmentClassProvider getFragmentClass() {
        return getInstance().fragmentClass;
    }

    public static void setFragmentClass(FragmentClassProvider clazz) {
        getInstance().fragmentClass = clazz;
    }

    public ComponentFactory getFragmentFactory() {
        return getInstance().fragmentFactory;
    }

    public void setAutoTrack(Boolean log) {
        this.autoTrack = log;
    }

    public Boolean inAppEnabled = true;

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public Boolean getAutoTrack() {
        return this.autoTrack;
    }

    public long getFlushIntervalMs() {
        return this.flushIntervalMs;
    }

    public void setFlushIntervalMs(long flushIntervalMs) {
        this.flushIntervalMs = flushIntervalMs;
    }

    public static void initialize(Context context, String apiKey, String userID) {
        // The tracker is created and registered only while lifecycleTracker is null, so repeated
        // initialize calls register a single lifecycle callback.
        if (context != null && context.getApplicationContext() != null && getInstance().lifecycleTracker == null) {
            getInstance().lifecycleTracker = new ActivityTracker();
            // The cast requires the application context to be an Application instance; otherwise
            // it throws ClassCastException.
            Application app = (Application) context.getApplicationContext();
            final Activity activity = EventTracker.getActivity(context);
            if (activity != null) {
                try {
                    if (getInstance().lifecycleTracker != null) {
                        // Hand the already visible activity to the tracker on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    SdkConfig.getInstance().lifecycleTracker.setCurrentActivity(activity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
            if (getInstance().lifecycleTracker != null) {
                app.registerActivityLifecycleCallbacks(getInstance().lifecycleTracker);
            }
        }
        // The tracking setup above runs even without credentials. SdkInitializer is reached only
        // when context, apiKey and userID are all non-null.
        if (context != null && apiKey != null && userID != null) {
            SdkInitializer.initialize(context, apiKey, userID);
        }
    }

    public static void initializeWithBaseUrl(Context context, String apiKey, String userID, String baseUrl) {
        // The base URL is stored before initialize is called; a null argument keeps the current
        // URL.
        if (baseUrl != null) {
            getInstance().setBaseUrl(baseUrl);
        }
        initialize(context, apiKey, userID);
    }

    public static void updateOffline(boolean offline) {
        getInstance().setOffline(offline);
    }

    public static void openStory(String key) {
        if (key != null) {
            openStoryInActivity(key, null);
        }
    }

    /**
     * A key "welcome" becomes "a:welcome", while "a:welcome" is used as is. The key is stored as
     * the session id value and tracked as an event, then the previous story is closed. A new
     * StorySession is shown in the given activity, which is null when called from openStory.
     */
    public static void openStoryInActivity(String key, Activity activity) {
        if (key != null) {
            String actualKey = key;
            // Story keys always carry the "a:" prefix
            if (!key.startsWith("a:")) {
                actualKey = "a:" + actualKey;
            }
            getInstance().setSessionIdValue(actualKey);
            trackEvent(actualKey);
            if (getInstance().currentStory != null) {
                getInstance().currentStory.close(true);
            }
            getInstance().currentStory = new StorySession(actualKey);
            getInstance().currentStory.show(activity);
        }
    }

    /**
     * Shows a dialog built from SurveyQuestion's sample questions under the id "mockStudy";
     * nothing happens when no activity can be obtained from the context.
     */
    public static void showMockStudy(Context context) {
        List<SurveyQuestion> list = SurveyQuestion.sampleQuestions();
        final Activity activity = EventTracker.getActivity(context);
        if (activity == null) {
            return;
        }
        StudyDialog.create(activity, "mockStudy", list, true, "Thanks for your input", false).show();
    }

    public static void openStoryInternal(Context context, String storyId, String activityId) {
        StoryLauncher.launch(context, storyId, activityId);
    }

    public static void stopCurrent() {
        if (getInstance().currentStory != null) {
            getInstance().currentStory.stop();
        }
    }

    public static void trackEvent(String key) {
        if (key != null) {
            EventTracker.track(key);
        }
    }

    public static void sendEvent(String name, Context ctx) {
        if (name != null) {
            EventTracker.trackEvent(name, null, ctx);
        }
    }

    /**
     * Unlike sendEvent and logEventWithProps, this goes through EventTracker.logEvent and takes no
     * context.
     */
    public static void logEventProps(String name, JSONObject props) {
        if (name != null) {
            EventTracker.logEvent(name, props);
        }
    }

    public static void logEventWithProps(String name, JSONObject props, Context ctx) {
        if (name != null) {
            EventTracker.trackEvent(name, props, ctx);
        }
    }

    /**
     * Identifies the user with these attributes: analytics.IdentifyTask keeps them in the local
     * store (where flows read the values of their {{ user.key }} placeholders), registers the keys
     * the config does not list, and sends $identify in "ALL" metric mode.
     */
    public static void identifyUser(JSONObject attributes) {
        if (attributes == null) {
            return;
        }
        // Null attributes were dropped above. The task runs on AsyncTask's shared thread pool, so
        // the attributes are processed off the calling thread.
        new analytics.IdentifyTask(attributes).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void logJson(JSONObject json) {
        if (json != null) {
            JsonLogger.log(json);
        }
    }

    public SessionManager getSessionManager() {
        return this.sessionManager;
    }

    /**
     * The user id goes to SessionManager as the app user id, not to this class's userId field.
     */
    public void setApiKeyWithUser(String key, String userID) {
        setApiKey(key);
        getSessionManager().setAppUserId(userID);
    }

    public StorySession getCurrentStory() {
        return this.currentStory;
    }

    public ExecuteHandler getExecuteHandler() {
        return this.executeHandler;
    }

    public NestedConfig getNestedConfig() {
        return getInstance().nestedConfig;
    }

    /**
     * True if either flag is set: optedOut false with signupEnabled true gives true, and both
     * false gives false.
     */
    public Boolean isBlocked() {
        return Boolean.valueOf(this.optedOut.booleanValue() || this.signupEnabled.booleanValue());
    }

    public void setOptedOut(Boolean optedOut) {
        this.optedOut = optedOut;
    }

    public BackPressedCallback getBackPressedCallback() {
        return this.backPressedCallback;
    }

    public void setBackPressedCallback(BackPressedCallback callback) {
        this.backPressedCallback = callback;
    }

    public UserDatabase getDatabase() {
        return this.database;
    }

    /** Inline-widget data by client element id, as last stored. */
    public Map<String, WidgetData> widgetData = new HashMap<>();

    /** True while a message is being shown (MessageManager shows one at a time). */
    public boolean busy;
    /** The campaign of the message shown last, which its click reports name. */
    public Campaign currentCampaign = new Campaign();

    /** The host's listener for the SDK's events (name and properties), when it set one. */
    public interface EventListener {
        void onEvent(String name, JSONObject properties);
    }

    public EventListener extraCallback;

    public EventListener getExtraCallback() {
        return this.extraCallback;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public Campaign getCurrentCampaign() {
        return this.currentCampaign;
    }

    /**
     * Each entry is stored under its clientElementId, so a later value with the same id overwrites
     * an earlier one. Ids absent from the list keep their stored data, and values must be
     * non-null.
     */
    public void updateWidgetData(List<WidgetData> values) {
        for (WidgetData value : values) {
            widgetData.put(value.clientElementId, value);
        }
    }

    /** The context the config fetch was started with (the app's). */
    public Context context;
    /** Config settings and stores (ConfigFetchTask fills them from the init answer). */
    public boolean registerAttributesEvents;
    public long searchIntervalMillis;
    public int studyLandscapeWidth;
    public String metricEventsType;
    public Set<String> attributes = new HashSet<>();
    public boolean configLoaded;
    public final JourneyStore journeyStore = new JourneyStore();
    /**
     * The two CampaignStore instances differ only in the key string passed to their constructors.
     */
    public final CampaignStore storyCache = new CampaignStore("flowId");
    public final CampaignStore studyStore = new CampaignStore("studyId");
    public DecisionBatcher journeyDecisionTask;
    public MetricEventsBatcher metricEventsBatcher;

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The app's version name goes on every request; the OS version is not sent. */
    public void setVersions(String appVersion, String sdkVersion) {
        SdkInitializer.appVersion = appVersion;
    }

    public void setRegisterAttributesEvents(boolean register) {
        this.registerAttributesEvents = register;
    }

    public void setSearchIntervalMillis(long millis) {
        this.searchIntervalMillis = millis;
    }

    public void setStudyLandscapeWidth(int width) {
        this.studyLandscapeWidth = width;
    }

    public void setMetricEventsType(String type) {
        this.metricEventsType = type;
    }

    public void setAttributes(Set<String> attributes) {
        this.attributes = attributes;
    }

    /**
     * Setting true runs and discards every listener queued so far; setting false only clears the
     * flag, so later listeners queue again.
     */
    public void setConfigLoaded(boolean loaded) {
        this.configLoaded = loaded;
        if (loaded) runInitListeners();
    }

    public JourneyStore getJourneyStore() {
        return this.journeyStore;
    }

    public CampaignStore getStoryCache() {
        return this.storyCache;
    }

    public CampaignStore getStudyStore() {
        return this.studyStore;
    }

    public DecisionBatcher getJourneyDecisionTask() {
        return this.journeyDecisionTask;
    }

    /** The journeys' open decisions loaded before the task existed are handed to it. */
    public void setJourneyDecisionTask(DecisionBatcher task) {
        this.journeyDecisionTask = task;
        // Only steps whose completed flag is false are added; the task is stored before the loop,
        // so getJourneyDecisionTask already returns it.
        for (JourneyStep step : journeyStore.events.values()) {
            if (!step.completed) task.add(step);
        }
    }

    public MetricEventsBatcher getMetricEventsBatcher() {
        return this.metricEventsBatcher;
    }

    public void setMetricEventsBatcher(MetricEventsBatcher batcher) {
        this.metricEventsBatcher = batcher;
    }

    /**
     * The host name of the web page the SDK tracks, for core.WebViewBridge.isCurrentHostReady (the
     * reader); null until set.
     */
    public String currentHost;

    public String getCurrentHost() {
        return this.currentHost;
    }
}
