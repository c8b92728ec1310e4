package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appflow.AppStateEventDispatcher;
import com.instabug.apm.appflow.FlowReadinessHandler;
import com.instabug.apm.appflow.SessionStartListener;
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

    private AppFlowServiceLocator() {
    }

    /** The APM plugin's start: drops the flows a previous launch left open, then tracks the app state. */
    public static void start() {
        AppFlowManager appFlows = getManager();
        appFlows.onAppLaunch();
        appFlows.onAppResumed();
        // A features response may switch app flows on or off (the plugin's app-flow state change).
        IBGCoreEventSubscriber.subscribe(event -> {
            if (event instanceof IBGSdkCoreEvent.FeaturesFetched) {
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
        // Only the two switches the app-flow validators read (c0, d0 in the SDK's own validator).
        ApmConfigurationProvider apm = new ApmConfigurationProvider() {
            public boolean isApmEnabled() { return apmSettings.c0(); }
            public boolean isAppFlowFeatureEnabled() { return apmSettings.d0(); }
            public boolean isApmNetworkInterceptionEnabled() { throw new UnsupportedOperationException("not an app-flow setting"); }
            public boolean isNetworkLogListenerEnabled() { throw new UnsupportedOperationException("not an app-flow setting"); }
            public boolean isExternalNetworkTraceEnabled() { throw new UnsupportedOperationException("not an app-flow setting"); }
            public boolean isWebViewEnabled() { throw new UnsupportedOperationException("not an app-flow setting"); }
        };
        AppFlowConfigurationImpl config = new AppFlowConfigurationImpl(apm, i.l0(), new PreferencePropertyFactory(i.H0()));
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
        return new AppFlowManager(() -> startFlow, () -> endFlow, () -> setAttribute,
                () -> new ClearFlowsUseCase(handler), () -> new FlushFlowsUseCase(handler), config,
                new SessionStartListener(() -> executor, () -> sessionChange),
                () -> new AppStateEventDispatcher(() -> foreground, () -> background, executor),
                appStateDispatcher, () -> readiness, new SessionDataReadinessProvider(), () -> executor);
    }
}
