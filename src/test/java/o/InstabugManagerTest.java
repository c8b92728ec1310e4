package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.contentprovider.APMContentProvider;
import android.app.Application;


import com.app.dream11.di.module.NetworkModule;
import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Constants;
import com.instabug.library.networkv2.utils.IBGDomainProvider;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.garmeza.react.InstabugCustomTrace;
import com.app.dream11.dream11.ReactHomeActivity;
import android.database.Cursor;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstabugManagerTest {
    @Test
    public void initStartsTheSdkWithTheGivenFlags() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("userId", "42");
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, attrs, null, true, true, false, true, false);
        // The SDK builds itself on its own executor.
        for (int i = 0; i < 50 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
        }
        assertTrue(Instabug.isBuilt());
        assertTrue(InstabugManager.isUserEventLoggingEnabled());
        assertFalse(InstabugManager.isCrashReportingEnabled());
        assertNotNull(InstabugManager.createNetworkInterceptor());
        // The SDK's hosts come from res/raw/instabug_config.json: loopback, never a real host.
        assertEquals("https://127.0.0.1/api/sdk/v3", Constants.BASE_URL);
        assertEquals("127.0.0.1", IBGDomainProvider.getAPMDomain());
    }

    @Test
    public void restClientCarriesTheNetworkLoggerOnlyWhenNetworkLoggingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule(app, null);
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, false, true, false, true, false);
        assertTrue(module.provideOkHttpClient(null, null).interceptors().get(0) instanceof InstabugOkhttpInterceptor);
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, false, false, false, true, false);
        assertTrue(module.provideOkHttpClient(null, null).interceptors().isEmpty());
    }

    @Test
    public void disabledInitKeepsEveryFeatureOff() {
        Application app = RuntimeEnvironment.getApplication();
        new APMContentProvider().attachInfo(RuntimeEnvironment.getApplication(), null);
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), "5.25.1", true, true, true, false, true);
        assertFalse(InstabugManager.isNetworkLoggingEnabled());
        assertNull(InstabugManager.createNetworkInterceptor());
    }

    /** The start's launch trace (DreamApplication.setupInstabug) is ended by the home screen and saved by APM. */
    @Test
    public void homeScreenEndsTheLaunchTraceTheStartBegan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new APMContentProvider().attachInfo(app, null);
        // The SDK's UI-trace holder is initialised here, before its API thread wakes APM: that thread initialising it
        // while a features post on this thread holds APM's service locator deadlocks the two class initialisations.
        // It comes after the provider: initialising it makes APM's settings once per process, and settings made
        // before APM has the app's context have no preferences, so no features response can switch APM on.
        Class.forName("com.instabug.apm.uitrace.di.h");
        InstabugManager.init(app, "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, false, false, false, true, false);
        for (int i = 0; i < 50 && !Instabug.isBuilt(); i++) {
            Thread.sleep(100);
        }
        // APM saves traces once a features response has switched it and its traces on (its plugin
        // starts on the main thread).
        for (int i = 0; i < 50 && !com.instabug.apm.di.i.q().Z(); i++) {
            ShadowLooper.idleMainLooper();
            IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched("{\"apm\":{\"enabled\":true,\"traces\":{\"enabled\":true}}}"));
            Thread.sleep(100);
        }
        InstabugManager.startTrace(InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate);
        Robolectric.buildActivity(ReactHomeActivity.class).setup();
        String saved = null;
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            try (Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("SELECT name FROM execution_traces UNION ALL "
                    + "SELECT name FROM dangling_execution_traces", null)) {
                saved = c.moveToFirst() ? c.getString(0) : null;
            }
        }
        assertEquals("InstabugInitToReactHomeActivityOnCreate", saved);
    }
}
