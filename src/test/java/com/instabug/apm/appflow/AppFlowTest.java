package com.instabug.apm.appflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.apm.appflow.configuration.AppFlowConfigParser;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationImpl;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.map.AppFlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowMapper;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.util.LimitConstraintApplier;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App flows (F2): the features response's "traces" settings, and the flow store in the SDK's database. */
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
    public void flowsAndTheirAttributesAreStoredForTheLaunchAndReadBackBySession() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        // A flow belongs to an APM session (foreign key): session 1 exists, session 2 has no flows.
        ContentValues session = new ContentValues();
        session.put("core_session_id", "core-1");
        assertEquals(1L, DatabaseManager.getInstance().openDatabase().insert("apm_session_table", null, session));
        AppFlowDatabaseHandler store = new AppFlowDatabaseHandler(DatabaseManager.getInstance(), new InternalLogger(),
                new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());

        assertNotEquals(-1L, store.insertAppFlow(new AppFlowSession("checkout", 1_000L, 2_000L, "launch-1", "1", null, false)));
        assertNotEquals(-1L, store.addAppFlowAttribute("checkout", "step", "pay", "launch-1"));
        // No active flow of that name in this launch: nothing stored.
        assertEquals(-1L, store.addAppFlowAttribute("checkout", "step", "pay", "launch-2"));
        assertEquals(-1L, store.addAppFlowAttribute("login", "step", "otp", "launch-1"));
        assertEquals(1, store.setActiveFlowsBackground(true, "launch-1"));
        assertEquals(0, store.setActiveFlowsBackground(true, "launch-1"));

        List<?> flows = store.getAppFlows("1");
        assertEquals(1, flows.size());
        AppFlowSpan flow = (AppFlowSpan) flows.get(0);
        assertEquals("checkout", flow.getName());
        assertTrue(flow.isBackground());
        assertEquals(Collections.singletonMap("step", "pay"), flow.getAttributes());
        assertTrue(store.getAppFlows("2").isEmpty());
    }
}
