package com.instabug.early_crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.commons.i;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.early_crash.configurations.EarlyCrashConfigParser;
import com.instabug.early_crash.configurations.EarlyCrashPreferences;
import com.instabug.early_crash.configurations.EarlyCrashSettings;
import com.instabug.early_crash.di.EarlyCrashLocator;
import com.instabug.early_crash.model.CrashMetadataMapper;
import com.instabug.early_crash.model.EarlyCrashModel;
import com.instabug.early_crash.network.EarlyCrashRequestFactory;
import com.instabug.early_crash.network.EarlyCrashUploaderImpl;
import com.instabug.early_crash.threading.EarlyCrashThreading;
import com.instabug.library.Instabug;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.settings.SettingsManager;

import java.util.HashMap;

import kotlin.Pair;

import org.json.JSONObject;
import android.app.QueuedWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.InstabugManager;

@RunWith(RobolectricTestRunner.class)
public class EarlyCrashTest {
    private Application app;

    /** The SDK's pending preference writes finish before Robolectric resets the loopers they were queued on. */
    @After
    public void finishPreferenceWrites() {
        QueuedWork.waitToFinish();
    }

    @Before
    public void startSdk() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // The app's start: crash reporting off (the flag DreamApplication passes from its prefs).
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, true, true, false, true, false);
        for (int n = 0; n < 50 && !Instabug.isBuilt(); n++) {
            Thread.sleep(100);
        }
    }

    private static EarlyCrashModel crash(long at) {
        return new EarlyCrashModel(at, "{\"error\":{\"name\":\"E\",\"message\":\"boom\"}}", "[]", null);
    }

    @Test
    public void startingTheListenerDropsCachedCrashesWhileCrashReportingIsOff() throws Exception {
        EarlyCrashLocator.INSTANCE.getCacheHandler().save(crash(11L), EarlyCrashThreading.IMMEDIATE);
        assertEquals(1, EarlyCrashLocator.INSTANCE.getCacheHandler().getAll(EarlyCrashThreading.IMMEDIATE).size());
        i listener = null;
        for (i detector : CrashLocator.getDetectors()) {
            if (detector instanceof EarlyCrashListener) listener = detector;
        }
        com.instabug.crash.CrashReporting.setState(com.instabug.library.Feature.State.DISABLED);
        // The SDK's crash plugin starts each detector through b(Context).
        listener.b(app);
        for (int n = 0; n < 50 && !EarlyCrashLocator.INSTANCE.getCacheHandler().getAll(EarlyCrashThreading.IMMEDIATE).isEmpty(); n++) {
            Thread.sleep(100);
        }
        assertTrue(EarlyCrashLocator.INSTANCE.getCacheHandler().getAll(EarlyCrashThreading.IMMEDIATE).isEmpty());
    }

    @Test
    public void crashesGoToTheCrashesEndpointAndStayCachedUntilSent() throws Exception {
        EarlyCrashRequestFactory factory = new EarlyCrashRequestFactory(SettingsManager.getInstance());
        com.instabug.library.networkv2.request.Request request = factory.buildRequest(new JSONObject().put("application_token", "tok"));
        assertEquals("POST", request.getRequestMethod());
        assertEquals("/crashes", request.getEndpoint());

        // Without a reachable backend (or a token) the request fails and the crash stays cached.
        EarlyCrashLocator.INSTANCE.getCacheHandler().clear(EarlyCrashThreading.IMMEDIATE);
        EarlyCrashLocator.INSTANCE.getCacheHandler().save(crash(22L), EarlyCrashThreading.IMMEDIATE);
        boolean[] called = {false};
        new EarlyCrashUploaderImpl(EarlyCrashLocator.INSTANCE.getCacheHandler(), factory, new NetworkManager(), com.instabug.crash.settings.a.a())
                .upload("22", new JSONObject(), EarlyCrashThreading.IMMEDIATE, r -> { called[0] = true; return kotlin.Unit.INSTANCE; });
        assertFalse(called[0]);
        assertEquals(1, EarlyCrashLocator.INSTANCE.getCacheHandler().getAll(EarlyCrashThreading.IMMEDIATE).size());
    }

    @Test
    public void serverFlagParsingAndMetadataMapping() throws Exception {
        EarlyCrashSettings settings = new EarlyCrashSettings(new EarlyCrashPreferences(app));
        EarlyCrashConfigParser parser = new EarlyCrashConfigParser(settings);
        parser.parse("{\"an_crash_early_capture\":false}");
        assertFalse(settings.isPersistenceEnabled());
        parser.parse("not json");
        parser.parse("{}");
        assertTrue(settings.isPersistenceEnabled());

        RequestResponse response = new RequestResponse();
        response.setResponseBody("{\"id\":\"occ-1\"}");
        JSONObject json = new JSONObject().put("title", crash(1L).getTitle())
                .put("user_attributes", new JSONObject().put("level", 5));
        CrashMetadata metadata = new CrashMetadataMapper().map(new Pair<>(json, response));
        assertEquals("occ-1", metadata.getOccurrenceId());
        assertEquals("E", metadata.getErrorCode());
        assertEquals("boom", metadata.getErrorDescription());
        assertEquals("5", metadata.getUserAttributes().get("level"));
    }
}
