package com.instabug.bganr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeza.react.InstaBugInvocationEvent;
import o.InstabugManager;

@RunWith(RobolectricTestRunner.class)
public class AnrTraceTest {
    private static final String TRACE = "----- pid 1 at 2024 -----\n"
            + "DALVIK THREADS (2):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1\n"
            + "  at com.app.Foo.bar(Foo.java:42)\n"
            + "  at com.app.Foo.baz(Native Method)\n"
            + "\n"
            + "\"worker\" daemon prio=4 tid=7 Waiting\n"
            + "  | group=\"system\"\n"
            + "  at java.lang.Object.wait(Object.java:1)\n"
            + "\n"
            + "----- end 1 -----\n";

    @Test
    public void featuresResponseSetsTheAccountsBackgroundAnrAvailabilityOnlyWhenItNamesIt() {
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, true, true, false);
        // The SDK's crash and ANR settings (its background-ANR locator's own).
        BgAnrFeatureGateImpl gate = new BgAnrFeatureGateImpl(com.instabug.bganr.e.a.g(), com.instabug.bganr.e.a.a());
        BgAnrConfigurationsListener listener = new BgAnrConfigurationsListener(gate);
        listener.parse("{\"crashes\":{\"bg_anr\":false}}");
        assertFalse(gate.isAvailable());
        assertFalse(gate.isEnabled());
        listener.parse("{\"crashes\":{}}");
        listener.parse("not json");
        assertFalse(gate.isAvailable());
        listener.parse("{\"crashes\":{\"bg_anr\":true}}");
        assertTrue(gate.isAvailable());
    }

    @Test
    public void theCrashLocatorsBackgroundAnrPluginHandsEachFeaturesResponseToTheAccountGate() throws Exception {
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, true, true, false);
        com.instabug.commons.i plugin = null;
        for (com.instabug.commons.i detector : com.instabug.crash.di.CrashLocator.getDetectors()) {
            if (detector instanceof BackgroundAnrPlugin) plugin = detector;
        }
        BgAnrFeatureGate gate = BgAnrServiceLocator.INSTANCE.getBgAnrGate();
        // The SDK's crash plugin hands each core event to its detectors; the plugin parses it on its own queue.
        plugin.a(new IBGSdkCoreEvent.FeaturesFetched("{\"crashes\":{\"bg_anr\":false}}"));
        for (int n = 0; n < 50 && gate.isAvailable(); n++) {
            Thread.sleep(100);
        }
        assertFalse(gate.isAvailable());
        plugin.a(new IBGSdkCoreEvent.FeaturesFetched("{\"crashes\":{\"bg_anr\":true}}"));
        for (int n = 0; n < 50 && !gate.isAvailable(); n++) {
            Thread.sleep(100);
        }
        assertTrue(gate.isAvailable());
    }

    @Test
    public void aSessionsAnrTraceIsKeptInItsBgAnrFolder() throws Exception {
        java.io.File session = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "session-1");
        session.mkdirs();
        assertEquals(null, AnrCacheDirectory.Companion.findTraceBlFile(session));
        java.io.File trace = AnrCacheDirectory.Companion.ensureTraceBlFile(session);
        assertEquals(new java.io.File(new java.io.File(session, "bg_anr"), "trace-bl.txt"), trace);
        assertEquals(trace, AnrCacheDirectory.Companion.findTraceBlFile(session));
        assertEquals(null, AnrCacheDirectory.Companion.findTraceVldFile(session));
    }

    @Test
    public void systemAnrTraceBecomesTheMainErrorAndThreadList() throws Exception {
        Pair report = new TraceParser().parseTrace(new ByteArrayInputStream(TRACE.getBytes(StandardCharsets.UTF_8)),
                "ANR", "Input dispatching timed out", 10, 1);
        JSONObject error = new JSONObject(report.getFirst().toString()).getJSONObject("error");
        assertEquals("ANR", error.getString("name"));
        assertEquals("Foo.java:42", error.getString("location"));
        JSONArray threads = new JSONArray(report.getSecond().toString());
        List<String> names = new ArrayList<>();
        for (int n = 0; n < threads.length(); n++) {
            JSONObject thread = threads.getJSONObject(n).getJSONObject("thread");
            names.add(thread.getString("threadName"));
            if (thread.getString("threadName").equals("main")) {
                // One frame kept of two: the depth limit drops the rest and counts them.
                assertEquals(1, thread.getInt("droppedFrames"));
            }
        }
        assertTrue(names.contains("worker"));
    }
}
