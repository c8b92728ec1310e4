package com.quatelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evberia.EvbeRiaModule;
import com.evnora.EvnoRaModule;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavel.ZensaVelModule;

import common.ReactSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import o.FeatureFlagMediator;
import o.FeatureFlagRepository;
import o.ModulePackage;
import plugger.PluginCallback;
import stubs.server.StandInServer;

/**
 * The plugger modules as the app's React Native host makes them: QuateLio starts the plugger core
 * with the JS side's config (once per process); EvbeRia's feature flags and ZensaVel's experiments
 * come from their defaults until a fetch brings the server's; EvnoRa's events reach the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class QuateLioModuleTest {
  private StandInServer server;
  private EvbeRiaModule flags;
  private ZensaVelModule experiments;
  private EvnoRaModule events;

  @Before
  public void startPlugger() throws Exception {
    server = StandInServer.shared();
    ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    QuateLioModule core = null;
    for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, Collections.emptyList()).createNativeModules(react)) {
      if (module instanceof QuateLioModule) core = (QuateLioModule) module;
      if (module instanceof EvbeRiaModule) flags = (EvbeRiaModule) module;
      if (module instanceof ZensaVelModule) experiments = (ZensaVelModule) module;
      if (module instanceof EvnoRaModule) events = (EvnoRaModule) module;
    }
    HashMap<String, Object> http = map("apiBaseUrl", server.url() + "/plugger/", "shouldRetry", false);
    HashMap<String, Object> flagDefaults = map("home", map("show_banner", "false", "tab", "lobby"));
    HashMap<String, Object> experimentDefaults = map("new_home", map("show", false));
    HashMap<String, Object> config = map("httpConfig", http, "plugins", new ArrayList<>(Arrays.asList(
        map("name", "FEATURE_FLAGS", "config", map("shouldFetchOnInit", false, "defaultValues", flagDefaults)),
        map("name", "EXPERIMENTS", "config", map("shouldFetchOnInit", false, "defaultValues", experimentDefaults)),
        map("name", "EVENTS", "config", map("enableBatching", false, "globalPropsConfig",
            map("commonProps", map("app", "d11"), "transformMap", map("matchId", "match_id")))))));
    assertTrue(core.initializePluggerInSync(config));
  }

  @Test
  public void flagsComeFromDefaultsThenFromTheServerAfterAFetch() throws Exception {
    server.answer("GET /plugger/flags", "{\"flags\":[{\"key\":\"home\",\"config\":{\"show_banner\":\"true\"}}]}");
    assertTrue(flags.getFeatureFlagsPluginSync());
    assertEquals("false", flags.getFeatureFlagValueSync("show_banner", null));
    assertEquals("STATIC", flags.getFeatureFlagValueWithSourceSync("tab").get("source"));
    assertNull(flags.getFeatureFlagValueSync("absent", null));

    AtomicReference<String> outcome = new AtomicReference<>();
    flags.fetchFeatureFlags(new PromiseImpl(args -> outcome.set("resolved"), args -> outcome.set("rejected")));
    await(outcome);
    assertEquals("resolved", outcome.get());
    Map<String, String> banner = flags.getFeatureFlagValueWithSourceSync("show_banner");
    assertEquals("true", banner.get("value"));
    assertEquals("SERVER", banner.get("source"));
    assertEquals("lobby", flags.getFeatureFlagValueSync("tab", null));
  }

  @Test
  public void flagWithAListValueKeepsTheLaterFlags() throws Exception {
    server.answer("GET /plugger-list/flags", "{\"flags\":[{\"key\":\"teams\",\"config\":{\"ids\":[\"a\",\"b\"]}},"
        + "{\"key\":\"home\",\"config\":{\"show_banner\":\"true\"}}]}");
    FeatureFlagMediator mediator = newMediator("/plugger-list/");
    assertEquals("resolved", fetch(mediator));
    assertEquals("true", mediator.getValue("show_banner"));
  }

  @Test
  public void truncatedFlagAnswerRejectsTheFetch() throws Exception {
    server.answer("GET /plugger-truncated/flags", "{\"flags\":[");
    assertEquals("rejected", fetch(newMediator("/plugger-truncated/")));
  }

  @Test
  public void experimentsComeFromDefaultsThenFromTheServerForTheGivenAttributes() throws Exception {
    server.answer("POST /plugger/experiments",
        "{\"experiments\":[{\"name\":\"new_home\",\"variant\":\"B\",\"payload\":{\"show\":true,\"limit\":5}}]}");
    assertTrue(experiments.getExperimentPluginSync());
    assertEquals(false, experiments.getBooleanFlag("new_home", "show", true));
    assertNull(experiments.getNumberFlag("new_home", "limit", true));

    AtomicReference<String> outcome = new AtomicReference<>();
    experiments.fetchExperiments(JavaOnlyMap.of("city", "Pune"),
        new PromiseImpl(args -> outcome.set("resolved"), args -> outcome.set("rejected")));
    await(outcome);
    assertEquals("resolved", outcome.get());
    assertEquals(true, experiments.getBooleanFlag("new_home", "show", true));
    assertEquals(Long.valueOf(5), experiments.getNumberFlag("new_home", "limit", true));
    assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/plugger/experiments") && r.body.contains("\"city\":\"Pune\"")));
    AtomicReference<String> variants = new AtomicReference<>();
    experiments.getExperimentVariants(new PromiseImpl(args -> variants.set((String) args[0]), args -> variants.set("rejected")));
    assertTrue(variants.get(), variants.get().contains("\"variant\":\"B\""));
  }

  @Test
  public void eventGoesToTheCollectorAndBackForTheOtherDestinationsWithTheGlobalProps() throws Exception {
    server.answer("POST /plugger/events", "{}");
    assertTrue(events.getEventsPlugin());
    AtomicReference<String> outcome = new AtomicReference<>();
    // As the bridge hands it over: nested values as Java maps and lists.
    events.fireEvent(JavaOnlyMap.of("name", "Match Joined", "props", map("matchId", 42),
            "destinations", new ArrayList<>(Arrays.asList("IN_HOUSE", "CLEVERTAP"))),
        new PromiseImpl(args -> outcome.set((String) args[0]), args -> outcome.set("rejected")));
    JsonObject clevertap = JsonParser.parseString(outcome.get()).getAsJsonObject().getAsJsonObject("CLEVERTAP");
    assertEquals("Match Joined", clevertap.get("name").getAsString());
    assertEquals("d11", clevertap.getAsJsonObject("props").get("app").getAsString());
    assertEquals(42, clevertap.getAsJsonObject("props").get("match_id").getAsInt());
    assertFalse(JsonParser.parseString(outcome.get()).getAsJsonObject().has("IN_HOUSE"));
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (server.requests().stream().noneMatch(r -> r.path.equals("/plugger/events")) && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/plugger/events")
        && r.body.contains("\"name\":\"Match Joined\"") && r.body.contains("\"match_id\":42")));
  }

  @Test
  public void installWithoutTheNativeLibraryAnswersFalse() {
    assertFalse(new QuateLioModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).install());
    assertFalse(flags.install());
    assertFalse(events.install());
    assertFalse(experiments.install());
  }

  @Test
  public void flagWithoutAValueGivesTheCallersDefault() {
    assertTrue(flags.getFeatureFlagsPluginSync());
    assertEquals("lobby", flags.getFeatureFlagValueSync("absent", "lobby"));
  }

  @Test
  public void retryAttemptsComeThroughAsTheBridgesNumbers() {
    // The bridge hands JS numbers over as Double.
    HashMap<String, Object> retry = map("attempts", 3.0, "delay", map("time", 750.0, "policy", "LINEAR"));
    assertEquals(3, EvbeRiaModule.buildHttpConfig(map("apiBaseUrl", server.url() + "/plugger/", "shouldRetry", true,
        "retrialConfig", retry)).getRetryConfig().getAttempts());
    assertEquals(3, EvnoRaModule.buildHttpConfig(map("retrialConfig", retry)).getRetryConfig().getAttempts());
    assertEquals(3, ZensaVelModule.buildHttpConfig(map("apiBaseUrl", server.url() + "/plugger/", "shouldRetry", true,
        "retrialConfig", retry)).getRetryConfig().getAttempts());
  }

  @Test
  public void httpConfigWithoutItsRetryFlagFailsInsteadOfGivingNoConfig() {
    assertThrows(RuntimeException.class,
        () -> QuateLioModule.buildHttpConfig(JavaOnlyMap.of("apiBaseUrl", server.url() + "/plugger/")));
  }

  @Test
  public void experimentsHttpConfigTakesTheBridgesRetrialCodesAndFailsOnADelayWithoutTime() {
    HashMap<String, Object> codes = map("attempts", 3.0, "omittedRetrialCodes", new ArrayList<>(Arrays.asList(500.0)));
    assertEquals(Collections.singleton(500), ZensaVelModule.buildHttpConfig(map("apiBaseUrl", server.url() + "/plugger/",
        "shouldRetry", true, "retrialConfig", codes)).getRetryConfig().getOmittedRetrialCodes());
    HashMap<String, Object> noTime = map("attempts", 3.0, "delay", map("policy", "LINEAR"));
    assertThrows(RuntimeException.class, () -> ZensaVelModule.buildHttpConfig(map("apiBaseUrl", server.url() + "/plugger/",
        "shouldRetry", true, "retrialConfig", noTime)));
  }

  /** A mediator of its own (no fetch interval), apart from the process's plugin. */
  private FeatureFlagMediator newMediator(String path) {
    return new FeatureFlagMediator(new FeatureFlagRepository(RuntimeEnvironment.getApplication(),
        EvbeRiaModule.buildHttpConfig(map("apiBaseUrl", server.url() + path, "shouldRetry", false)), null, 0L, false));
  }

  private static String fetch(FeatureFlagMediator mediator) throws InterruptedException {
    AtomicReference<String> outcome = new AtomicReference<>();
    PluginCallback callback = new PluginCallback() {
      @Override
      public void onSuccess() {
        outcome.set("resolved");
      }

      @Override
      public void onFailure(Throwable throwable) {
        outcome.set("rejected");
      }
    };
    mediator.fetchWithCallback(new WeakReference<>(callback), true);
    await(outcome);
    Reference.reachabilityFence(callback);
    return outcome.get();
  }

  private static void await(AtomicReference<String> outcome) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (outcome.get() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }

  private static HashMap<String, Object> map(Object... keysAndValues) {
    HashMap<String, Object> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }
}
