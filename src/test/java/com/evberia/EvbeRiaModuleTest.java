package com.evberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.quatelio.QuateLioModule;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import o.ModulePackage;
import stubs.server.StandInServer;

/**
 * The plugger feature flags as the app's React Native host makes its modules: QuateLio starts the
 * plugger core with the JS side's config, EvbeRia registers the flag plug-in, whose values come
 * from its defaults until a fetch brings the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class EvbeRiaModuleTest {

  @Test
  public void flagsComeFromDefaultsThenFromTheServerAfterAFetch() throws Exception {
    StandInServer server = StandInServer.shared();
    server.answer("GET /plugger/flags",
        "{\"flags\":[{\"key\":\"home\",\"config\":{\"show_banner\":\"true\"}}]}");
    ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    QuateLioModule core = null;
    EvbeRiaModule flags = null;
    for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, Collections.emptyList()).createNativeModules(react)) {
      if (module instanceof QuateLioModule) core = (QuateLioModule) module;
      if (module instanceof EvbeRiaModule) flags = (EvbeRiaModule) module;
    }

    HashMap<String, Object> http = new HashMap<>();
    http.put("apiBaseUrl", server.url() + "/plugger/");
    http.put("shouldRetry", false);
    HashMap<String, Object> home = new HashMap<>();
    home.put("show_banner", "false");
    home.put("tab", "lobby");
    HashMap<String, Object> defaults = new HashMap<>();
    defaults.put("home", home);
    HashMap<String, Object> ffConfig = new HashMap<>();
    ffConfig.put("shouldFetchOnInit", false);
    ffConfig.put("defaultValues", defaults);
    HashMap<String, Object> plugin = new HashMap<>();
    plugin.put("name", "FEATURE_FLAGS");
    plugin.put("config", ffConfig);
    HashMap<String, Object> config = new HashMap<>();
    config.put("httpConfig", http);
    config.put("plugins", new ArrayList<>(Collections.singletonList(plugin)));

    assertTrue(core.initializePluggerInSync(config));
    assertTrue(flags.getFeatureFlagsPluginSync());
    assertEquals("false", flags.getFeatureFlagValueSync("show_banner", null));
    assertEquals("STATIC", flags.getFeatureFlagValueWithSourceSync("tab").get("source"));
    assertNull(flags.getFeatureFlagValueSync("absent", null));

    AtomicReference<String> outcome = new AtomicReference<>();
    flags.fetchFeatureFlags(new PromiseImpl(args -> outcome.set("resolved"), args -> outcome.set("rejected " + args[0])));
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (outcome.get() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("resolved", outcome.get());
    Map<String, String> banner = flags.getFeatureFlagValueWithSourceSync("show_banner");
    assertEquals("true", banner.get("value"));
    assertEquals("SERVER", banner.get("source"));
    assertEquals("lobby", flags.getFeatureFlagValueSync("tab", null));
  }
}
