package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appflow.AppStateEventDispatcher;
import com.instabug.apm.appflow.FlowReadinessHandler;
import com.instabug.apm.appflow.SessionStartListener;
import com.instabug.apm.appflow.configuration.AppFlowConfigParser;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationImpl;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandlerImpl;
import com.instabug.apm.appflow.manager.AppFlowManager;
import com.instabug.apm.appflow.map.AppFlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowMapper;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.usecases.AddFlowUseCase;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.AppStateChangeUseCase;
import com.instabug.apm.appflow.usecases.CheckBackgroundUseCase;
import com.instabug.apm.appflow.usecases.ClearFlowsUseCase;
import com.instabug.apm.appflow.usecases.FlowEndUseCase;
import com.instabug.apm.appflow.usecases.FlowStartUseCase;
import com.instabug.apm.appflow.usecases.FlushFlowsUseCase;
import com.instabug.apm.appflow.usecases.SessionChangeUseCase;
import com.instabug.apm.appflow.usecases.StartFlowUseCase;
import com.instabug.apm.appflow.validate.AppFlowEnabledValidator;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizer;
import com.instabug.apm.appflow.validate.AppFlowModelValidator;
import com.instabug.apm.appflow.validate.FlowNameSanitizer;
import com.instabug.apm.appflow.validate.NonEmptyStringValidator;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.i;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.model.common.Session;
import com.instabug.library.sessionV3.sync.SessionBatchingFilterKt;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates the app-flow parts and the manager over them, as the APM plugin's app-flow locator does
 * (14.3.0 holds it only as the scrambled appflow.di.h, which builds its own scrambled copies). The
 * APM settings, session handler, session counters, launch id and preferences are the SDK's own
 * (its APM locator com.instabug.apm.di.i).
 */
public final class AppFlowServiceLocator {
    private static AppFlowManager manager;
    private static AppStateDispatcher appStateDispatcher;
    private static AppFlowConfigParser configParser;
    // The SDK's readiness provider (the one the core's v3 session sync asks through the APM plugin)
    // holds its listeners weakly: this one is kept here.
    private static com.instabug.apm.v3_session_data_readiness.b coreReadinessListener;

    private AppFlowServiceLocator() {
    }

    /** The APM plugin's start: drops the flows a previous launch left open, then tracks the app state. */
    public static void start() {
        AppFlowManager appFlows = getManager();
        appFlows.onAppLaunch();
        appFlows.onAppResumed();
        // A features response may switch app flows on or off (the plugin's app-flow state change).
        // Its "apm" object carries the app-flow settings: the SDK's APM settings parser hands that
        // object to its app-flow parser, and skips it when the response has none.
        IBGCoreEventSubscriber.subscribe(event -> {
            if (event instanceof IBGSdkCoreEvent.FeaturesFetched) {
                JSONObject apmSettings = null;
                try {
                    apmSettings = new JSONObject(((IBGSdkCoreEvent.FeaturesFetched) event).getResponse()).optJSONObject("apm");
                } catch (JSONException notJson) {
                    InstabugSDKLogger.e("IBG-APM", "Can't parse APM configurations", notJson);
                }
                if (apmSettings != null) {
                    configParser.parse(apmSettings);
                }
                getManager().onForeground();
            }
        });
    }

    public static synchronized AppFlowManager getManager() {
        if (manager == null) {
            manager = createManager();
        }
        return manager;
    }

    private static AppFlowManager createManager() {
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "app_flow_executor"));
        InternalLogger logger = new InternalLogger();
        com.instabug.apm.configuration.c apmSettings = i.q();
        // The SDK's settings as its own readers take them: APM on by the app (c0); app flows: x() (SDK
        // on, APM on, APM available for the account), as the SDK's app-flow settings read it (its
        // validator reads d0() after c0(), the same answer there); the network sanitizer, user listener,
        // trace-id factory and web-view settings read x(), s(), the W3C trace-id switch and S().
        ApmConfigurationProvider apm = new ApmConfigurationProvider() {
            public boolean isApmEnabled() { return apmSettings.c0(); }
            public boolean isAppFlowFeatureEnabled() { return apmSettings.x(); }
            public boolean isApmNetworkInterceptionEnabled() { return apmSettings.x(); }
            public boolean isNetworkLogListenerEnabled() { return apmSettings.s(); }
            public boolean isExternalNetworkTraceEnabled() { return apmSettings.isW3CNetworkExternalTraceIdEnabled(); }
            public boolean isWebViewEnabled() { return apmSettings.S(); }
        };
        AppFlowConfigurationImpl config = new AppFlowConfigurationImpl(apm, i.l0(), new PreferencePropertyFactory(i.H0()));
        configParser = new AppFlowConfigParser(config);
        com.instabug.apm.handler.session.c apmSessions = i.C0();
        SessionHandler2 sessionHandler = new SessionHandler2() {
            public Session c() { return apmSessions.c(); }
            public String b() { return apmSessions.b(); }
            public String b(String coreSessionId) { return apmSessions.b(coreSessionId); }
        };
        com.instabug.apm.cache.handler.session.c sessionCounters = i.E0();
        SessionMetaDataCacheHandler counts = new SessionMetaDataCacheHandler() {
            public void l(String sessionId, int appFlowsCount) { sessionCounters.l(sessionId, appFlowsCount); }
            public void a(String sessionId, int droppedAppFlowsCount) { sessionCounters.a(sessionId, droppedAppFlowsCount); }
        };
        AppFlowDatabaseHandler store = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), logger,
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());
        AppFlowHandlerImpl handler = new AppFlowHandlerImpl(store, counts, sessionHandler, config, logger, i.z());

        appStateDispatcher = new AppStateDispatcher(executor);
        appStateDispatcher.subscribe();
        AppStateProvider<AppStateEvent> appState = appStateDispatcher::getCurrentState;
        AppFlowUseCase idleCheck = new CheckBackgroundUseCase(appState, handler);
        AppFlowUseCase startFlow = new FlowEndUseCase(handler, logger, new AppFlowEnabledValidator("startFlow", apm, config, logger),
                new NonEmptyStringValidator(logger), new FlowNameSanitizer(logger), appState, idleCheck);
        AppFlowUseCase endFlow = new AddFlowUseCase(handler, logger, new AppFlowEnabledValidator("endFlow", apm, config, logger),
                new NonEmptyStringValidator(logger), new FlowNameSanitizer(logger), idleCheck);
        AppFlowUseCase setAttribute = new FlowStartUseCase(handler, logger, new AppFlowEnabledValidator("setFlowAttribute", apm, config, logger),
                new AppFlowModelValidator(new NonEmptyStringValidator(logger), logger),
                new AppFlowModelSanitizer(new FlowNameSanitizer(logger)), config, idleCheck);
        AppFlowUseCase foreground = new AppStateChangeUseCase(handler, config);
        AppFlowUseCase background = new StartFlowUseCase(handler, config);
        FlowReadinessHandler readiness = new FlowReadinessHandler(executor, handler);
        AppFlowUseCase sessionChange = new SessionChangeUseCase(handler, config, readiness,
                () -> InstabugCore.notifyV3SessionDataReadiness(SessionBatchingFilterKt.getAllFilter()));
        SessionDataReadinessProvider flowData = new SessionDataReadinessProvider();
        // The core asks the APM plugin whether a v3 session's data is ready; the plugin asks the SDK's
        // provider (i.l()), whose listeners mark a session not ready: the app flows' answer joins there.
        coreReadinessListener = new com.instabug.apm.v3_session_data_readiness.b() {
            public void a(Map sessions) {
                for (Map.Entry<String, Boolean> session : flowData.isDataReady(new ArrayList<String>(sessions.keySet())).entrySet()) {
                    if (!session.getValue()) {
                        ((com.instabug.apm.v3_session_data_readiness.f) sessions.get(session.getKey())).b();
                    }
                }
            }

            public boolean a() {
                return readiness.isReady();
            }
        };
        i.l().a(coreReadinessListener);
        return new AppFlowManager(() -> startFlow, () -> endFlow, () -> setAttribute,
                () -> new ClearFlowsUseCase(handler), () -> new FlushFlowsUseCase(handler), config,
                new SessionStartListener(() -> executor, () -> sessionChange),
                () -> new AppStateEventDispatcher(() -> foreground, () -> background, executor),
                appStateDispatcher, () -> readiness, flowData, () -> executor);
    }
}
