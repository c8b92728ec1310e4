package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import common.ReactSetup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import o.ModulePackage;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The attribution module as the app's React Native host makes it: campaign values from the app's
 * kept UTM params, events to the trackers JS names (queued for each), the AppsFlyer id.
 */
@RunWith(RobolectricTestRunner.class)
public class D11ReactNativeAttributionModuleImplTest {
  private D11ReactNativeAttributionModuleImpl module;

  @BeforeClass
  public static void host() throws Exception {
    StandInServer.shared();
    UncaughtHandler.install();
  }

  @Before
  public void makeModule() {
    ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    for (NativeModule m : new ModulePackage(ReactSetup.NATIVE_MODULES, Collections.emptyList()).createNativeModules(react)) {
      if (m instanceof D11ReactNativeAttributionModuleImpl) module = (D11ReactNativeAttributionModuleImpl) m;
    }
    assertEquals("D11AttributionModule", module.getName());
  }

  @Test
  public void campaignValuesComeFromTheKeptUtmParamsAndNoneBeforeAnyAreKept() {
    DreamApplication.getInstance().getAttributionManager().clearUtmParams();
    assertNull(resolved(p -> module.utmSource(p)));
    DreamApplication.getInstance().getAttributionManager().saveUtmParams(new UTMParams("google", "cpc", "summer", "cricket", "banner"));
    ReadableMap utm = (ReadableMap) resolved(p -> module.getUTMParamsdictionaryValue(p));
    assertEquals("google", utm.getString("utm_source"));
    assertEquals("cpc", utm.getString("utm_medium"));
    assertEquals("cricket", utm.getString("utm_term"));
    ReadableMap login = (ReadableMap) resolved(p -> module.getUTMParamsdictionaryValueForLogin(p));
    assertEquals("summer", login.getString("utm_retarget"));
    assertEquals("banner", login.getString("utm_retarget_content"));
    String uid = (String) resolved(p -> module.getAppsFlyerUID(p));
    assertFalse(uid == null || uid.isEmpty());
  }

  @Test
  public void eventIsQueuedOnceForEachTrackerJsNamesAndAnUnknownNameMeansAppsFlyer() {
    module.performSetup();
    module.trackEvent("Team Created", JavaOnlyMap.of("teamId", 3.0), JavaOnlyArray.of("clevertap", "firebase", "mixpanel"));
    List<String> rows = new ArrayList<>();
    try (Cursor c = DreamApplication.getInstance().getDeviceInfo().getDatabase().getReadableDatabase()
        .rawQuery("SELECT tracker, payload FROM events WHERE name = ?", new String[] {"Team Created"})) {
      while (c.moveToNext()) {
        rows.add(c.getString(0));
        assertTrue(c.getString(1), c.getString(1).contains("\"teamId\":\"3.0\""));
      }
    }
    Collections.sort(rows);
    assertEquals(List.of("APPSFLYER", "CLEVERTAP", "FIREBASE"), rows);
  }

  private static Object resolved(java.util.function.Consumer<PromiseImpl> call) {
    AtomicReference<Object> value = new AtomicReference<>("unsettled");
    call.accept(new PromiseImpl(args -> value.set(args[0]), args -> value.set("rejected")));
    assertNotEquals("unsettled", value.get());
    return value.get();
  }
}
