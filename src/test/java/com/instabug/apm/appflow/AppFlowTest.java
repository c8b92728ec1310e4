package com.instabug.apm.appflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.contentprovider.APMContentProvider;
import android.content.ContentValues;
import android.content.Context;

import com.instabug.apm.appflow.configuration.AppFlowConfigParser;
import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import o.InstabugManager;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationImpl;
import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandlerImpl;
import com.instabug.apm.appflow.manager.AppFlowManager;
import com.instabug.apm.appflow.usecases.AddFlowUseCase;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.CheckBackgroundUseCase;
import com.instabug.apm.appflow.usecases.FlowEndUseCase;
import com.instabug.apm.appflow.usecases.SessionChangeUseCase;
import com.instabug.apm.appflow.validate.AppFlowEnabledValidator;
import com.instabug.apm.appflow.validate.FlowNameSanitizer;
import com.instabug.apm.appflow.validate.NonEmptyStringValidator;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.model.EventModel;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.apm.v3_session_data_readiness.ReadinessListener;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.model.common.Session;
import com.instabug.apm.appflow.map.AppFlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowMapper;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.map.FlowJsonMapper;
import com.instabug.apm.cache.model.FlowCounterModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapper;
import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.util.LimitConstraintApplier;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App flows: the features response's "traces" settings, and the flow store in the SDK's database. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    private static ApmConfigurationProvider apm(boolean appFlowsOn) {
        return new ApmConfigurationProvider() {
            public boolean isApmEnabled() { return true; }
            public boolean isApmNetworkInterceptionEnabled() { return false; }
            public boolean isNetworkLogListenerEnabled() { return false; }
            public boolean isExternalNetworkTraceEnabled() { return false; }
            public boolean isWebViewEnabled() { return false; }
            public boolean isAppFlowFeatureEnabled() { return appFlowsOn; }
        };
    }

    private static Session apmSessionNamed(String id) {
        return new Session() {
            public String getId() { return id; }
            public String getOs() { return "android"; }
            public String getUuid() { return "uuid"; }
            public String getAppVersion() { return "1"; }
            public long getStartTimestampMicros() { return 0; }
            public long getStartNanoTime() { return 0; }
            public String getVersion() { return "V3"; }
        };
    }

    @Test
    public void theFacadeStartsAppFlowsWithTheSdkAndAFeaturesResponseWithoutThemClearsTheStore() throws Exception {
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new java.util.HashMap<>(), null, false, false, false, true, false);
        for (int i = 0; i < 50 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
        }
        ContentValues session = new ContentValues();
        session.put("core_session_id", "core-1");
        long sessionId = DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, session);
        AppFlowDatabaseHandler store = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), new InternalLogger(),
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());
        store.insertAppFlow(new AppFlowSession("checkout", 1_000L, 2_000L, "old-launch", String.valueOf(sessionId), null, false));
        assertEquals(1, store.getAppFlows(String.valueOf(sessionId)).size());

        // App flows are off for this account: the SDK's features response clears what is stored.
        IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched("{\"apm\":{\"enabled\":true,\"traces\":{\"enabled\":false}}}"));
        for (int i = 0; i < 50 && !store.getAppFlows(String.valueOf(sessionId)).isEmpty(); i++) {
            Thread.sleep(100);
            AppFlowServiceLocator.getManager().flushPendingTasks();
        }
        assertTrue(store.getAppFlows(String.valueOf(sessionId)).isEmpty());
    }

    @Test
    public void theSdkFeaturesResponseSwitchesAppFlowsOnAndTheCoreWaitsForARunningFlowUntilTheSdkIsDisabled() throws Exception {
        // As on a device, the APM module's provider (from its AAR manifest) hands the SDK the context before
        // the app starts it, so the SDK's APM settings keep what the features response sets.
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new java.util.HashMap<>(), null, false, false, false, true, false);
        for (int i = 0; i < 50 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
        }
        ContentValues session = new ContentValues();
        session.put("core_session_id", "core-7");
        session.put("core_session_version", "V3");
        long sessionId = DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, session);
        long flowId = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), new InternalLogger(), new AppFlowMapper(), new FlowAttributeMapper(),
                new AppFlowCursorParser()).insertAppFlow(new AppFlowSession("checkout", 1_000L, 2_000L,
                com.instabug.apm.di.i.z().getSpanId(), String.valueOf(sessionId), "core-7", false));
        // The SDK's own APM session for this start may begin at any time: its session change moves
        // this launch's running flows into it, so the core session holding the flow is read each time.
        String core = "core-7";

        // The account has APM (the SDK's own APM plugin records that from the same response) and app
        // flows: the response's "apm" object reaches the app-flow settings.
        com.instabug.apm.di.i.q().l(true);
        IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched("{\"apm\":{\"enabled\":true,\"traces\":{\"enabled\":true}}}"));
        java.util.Map<String, Boolean> ready = null;
        for (int i = 0; i < 50 && (ready == null || ready.get(core)); i++) {
            Thread.sleep(100);
            AppFlowServiceLocator.getManager().flushPendingTasks();
            try (android.database.Cursor holder = DatabaseManager.getInstance().openDatabase().rawQuery("SELECT core_session_id FROM "
                    + "apm_session_table JOIN apm_flow ON apm_session_id = session_id WHERE id = ?", new String[] {String.valueOf(flowId)})) {
                core = holder.moveToFirst() ? holder.getString(0) : core;
            }
            // What the core's v3 session sync asks the APM plugin.
            ready = com.instabug.apm.di.i.l().isDataReady(java.util.Arrays.asList(core, "core-8"));
        }
        assertFalse(ready.get(core));
        assertTrue(ready.get("core-8"));

        // The SDK disabled by the app: app flows are off with it, so nothing holds the session back.
        Instabug.disable();
        Object readyWhileDisabled = null;
        for (int i = 0; i < 50 && !Boolean.TRUE.equals(readyWhileDisabled); i++) {
            Thread.sleep(100);
            readyWhileDisabled = com.instabug.apm.di.i.l().isDataReady(Collections.singletonList(core)).get(core);
        }
        Instabug.enable();
        assertEquals(true, readyWhileDisabled);
    }

    @Test
    public void featuresResponseSetsLimitsAndADisabledOrMissingTracesEntryResetsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limits are capped at 500 when read.
        LimitConstraintApplier capAt500 = new LimitConstraintApplier() {
            public long applyConstraints(long limit) { return Math.min(limit, 500L); }
            public int applyConstraints(int limit) { return Math.min(limit, 500); }
        };
        AppFlowConfigurationImpl config = new AppFlowConfigurationImpl(apm(true), capAt500,
                new PreferencePropertyFactory(context.getSharedPreferences("apm_flows", Context.MODE_PRIVATE)));
        AppFlowConfigParser parser = new AppFlowConfigParser(config);

        parser.parse(new JSONObject("{\"traces\":{\"enabled\":true,\"limit_per_request\":50,\"store_limit\":900,"
                + "\"store_attributes_limit\":3,\"idling_time_threshold_ms\":1000,\"attributes_enabled\":false}}"));
        assertTrue(config.isAppFlowEnabled());
        assertEquals(50, config.getRequestLimit());
        assertEquals(500, config.getStoreLimit());
        assertEquals(3, config.getAttributesStoreLimit());
        assertEquals(1000, config.getIdlingTimeThresholdMs());
        assertFalse(config.getAttributesEnabled());

        parser.parse(new JSONObject("{\"traces\":{\"enabled\":false,\"limit_per_request\":7}}"));
        assertFalse(config.isAppFlowEnabled());
        assertEquals(200, config.getRequestLimit());

        parser.parse(new JSONObject("{\"traces\":{\"enabled\":true}}"));
        assertTrue(config.isAppFlowEnabled());
        assertFalse(new AppFlowConfigurationImpl(apm(false), capAt500,
                new PreferencePropertyFactory(context.getSharedPreferences("apm_flows", Context.MODE_PRIVATE))).isAppFlowEnabled());
        parser.parse(new JSONObject("{}"));
        assertFalse(config.isAppFlowEnabled());
        assertEquals(500, config.getStoreLimit());
    }

    @Test
    public void startAndEndFlowCallsGoThroughTheManagerToTheStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseManager.init(context);
        ContentValues apmSession = new ContentValues();
        apmSession.put("core_session_id", "core-1");
        apmSession.put("core_session_version", "V3");
        long sessionId = DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, apmSession);
        LimitConstraintApplier asStored = new LimitConstraintApplier() {
            public long applyConstraints(long limit) { return limit; }
            public int applyConstraints(int limit) { return limit; }
        };
        AppFlowConfigurationImpl config = new AppFlowConfigurationImpl(apm(true), asStored,
                new PreferencePropertyFactory(context.getSharedPreferences("apm_flows_manager", Context.MODE_PRIVATE)));
        new AppFlowConfigParser(config).parse(new JSONObject("{\"traces\":{\"enabled\":true}}"));
        InternalLogger logger = new InternalLogger();
        AppFlowDatabaseHandler store = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), logger,
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());
        SessionHandler2 apmSessions = new SessionHandler2() {
            // The running APM session; no core session has started yet.
            public Session c() { return apmSessionNamed(String.valueOf(sessionId)); }
            public String b() { return null; }
            public String b(String coreSessionId) { return null; }
        };
        SessionMetaDataCacheHandler counts = new SessionMetaDataCacheHandler() {
            public void l(String id, int appFlowsCount) { }
            public void a(String id, int droppedAppFlowsCount) { }
        };
        AppFlowHandlerImpl handler = new AppFlowHandlerImpl(store, counts, apmSessions, config, logger, () -> "launch-1");
        AppStateProvider<Object> foreground = AppStateEvent.ForegroundAppStateEvent::new;
        AppFlowUseCase idleCheck = new CheckBackgroundUseCase(foreground, handler);
        AppFlowUseCase start = new FlowEndUseCase(handler, logger, new AppFlowEnabledValidator("startFlow", apm(true), config, logger),
                new NonEmptyStringValidator(logger), new FlowNameSanitizer(logger), foreground, idleCheck);
        AppFlowUseCase end = new AddFlowUseCase(handler, logger, new AppFlowEnabledValidator("endFlow", apm(true), config, logger),
                new NonEmptyStringValidator(logger), new FlowNameSanitizer(logger), idleCheck);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        SessionDataReadinessProvider readiness = new SessionDataReadinessProvider();
        AppFlowManager manager = new AppFlowManager(() -> start, () -> end, () -> null, () -> null, () -> null, config,
                (running, next) -> { }, () -> null, new AppStateDispatcher(executor),
                () -> new FlowReadinessHandler(executor, handler), readiness, () -> executor);

        manager.startFlow(new EventModel("checkout", new EventTimeMetricCapture()));
        manager.startFlow(new EventModel("  ", new EventTimeMetricCapture()));
        manager.flushPendingTasks();
        // The core session that starts is recorded on the active flows.
        assertEquals(1, handler.startSession("core-1").intValue());
        List<?> flows = handler.getSessionFlows(String.valueOf(sessionId));
        assertEquals(1, flows.size());
        assertEquals(null, ((AppFlowSpan) flows.get(0)).getDuration());

        // Starting a running flow again abandons the first one (end reason 2) and starts another.
        manager.startFlow(new EventModel("checkout", new EventTimeMetricCapture()));
        manager.endFlow(new EventModel("checkout", new EventTimeMetricCapture()));
        manager.flushPendingTasks();
        flows = handler.getSessionFlows(String.valueOf(sessionId));
        assertEquals(2, flows.size());
        assertEquals(2, ((AppFlowSpan) flows.get(0)).getEndReason());
        assertTrue(((AppFlowSpan) flows.get(1)).getDuration() != null);

        // Sent with the session: only the newest flows within the request limit; the rest are counted as dropped.
        new AppFlowConfigParser(config).parse(new JSONObject("{\"traces\":{\"enabled\":true,\"limit_per_request\":1}}"));
        SessionCacheModel cached = new SessionCacheModel();
        cached.setFlowCounter(new FlowCounterModel());
        cached.setTraces(Collections.emptyList());
        new SessionFlowEnricher(handler, config).attachFlows(String.valueOf(sessionId), cached);
        assertEquals(1, cached.getFlows().size());
        assertEquals(2, cached.getFlowCounter().getFlowsTotalCount());
        JSONObject sessionJson = new JSONObject();
        new SessionFlowJsonMapper(new FlowJsonMapper(), ExecutionTraceMapper.createMapper()).appendToJson(cached, sessionJson);
        JSONObject timeline = sessionJson.getJSONObject("ts");
        assertEquals(1, timeline.getInt("dcrl"));
        assertEquals("checkout", timeline.getJSONArray("tl").getJSONObject(0).getString("n"));

        // A new core session: the session observer runs the session-change step, which records it on the active flows.
        manager.startFlow(new EventModel("search", new EventTimeMetricCapture()));
        manager.flushPendingTasks();
        int[] ready = {0};
        ReadinessListener dataReady = new ReadinessListener() {
            public void processReadiness(java.util.Map readiness) { }
            public boolean isReady() { return true; }
        };
        AppFlowUseCase sessionChange = new SessionChangeUseCase(handler, config, dataReady, () -> ready[0]++);
        new SessionStartListener(() -> executor, () -> sessionChange).onNewSessionStarted(apmSessionNamed("core-2"), null);
        manager.flushPendingTasks();
        flows = handler.getSessionFlows(String.valueOf(sessionId));
        assertEquals("core-2", ((AppFlowSpan) flows.get(2)).getFirstCoreSessionId());
        assertEquals(1, ready[0]);
        // The v3 session asks whether its APM data is ready: not while core-1's APM session has a running flow.
        java.util.Map<String, Boolean> apmDataReady = readiness.isDataReady(java.util.Arrays.asList("core-1", "core-9"));
        assertFalse(apmDataReady.get("core-1"));
        assertTrue(apmDataReady.get("core-9"));

        // Feature switched off by the features response: calls are dropped.
        new AppFlowConfigParser(config).parse(new JSONObject("{\"traces\":{\"enabled\":false}}"));
        manager.startFlow(new EventModel("login", new EventTimeMetricCapture()));
        manager.flushPendingTasks();
        assertEquals(3, handler.getSessionFlows(String.valueOf(sessionId)).size());
        executor.shutdown();
    }

    @Test
    public void flowsAndTheirAttributesAreStoredForTheLaunchAndReadBackBySession() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        // A flow belongs to an APM session (foreign key): the new session has it, the next id none.
        ContentValues session = new ContentValues();
        session.put("core_session_id", "core-1");
        // The SDK's database outlives a test (static): earlier tests' sessions may come first.
        String id = String.valueOf(DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, session));
        AppFlowDatabaseHandler store = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), new InternalLogger(),
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());

        assertNotEquals(-1L, store.insertAppFlow(new AppFlowSession("checkout", 1_000L, 2_000L, "launch-1", id, null, false)));
        assertNotEquals(-1L, store.addAppFlowAttribute("checkout", "step", "pay", "launch-1"));
        // No active flow of that name in this launch: nothing stored.
        assertEquals(-1L, store.addAppFlowAttribute("checkout", "step", "pay", "launch-2"));
        assertEquals(-1L, store.addAppFlowAttribute("login", "step", "otp", "launch-1"));
        assertEquals(1, store.setActiveFlowsBackground(true, "launch-1"));
        assertEquals(0, store.setActiveFlowsBackground(true, "launch-1"));

        List<?> flows = store.getAppFlows(id);
        assertEquals(1, flows.size());
        AppFlowSpan flow = (AppFlowSpan) flows.get(0);
        assertEquals("checkout", flow.getName());
        assertTrue(flow.isBackground());
        assertEquals(Collections.singletonMap("step", "pay"), flow.getAttributes());
        assertTrue(store.getAppFlows(String.valueOf(Long.parseLong(id) + 1)).isEmpty());
    }
}
