package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;


import com.app.dream11.core.factory.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import common.CoreHolder;
import o.EventTracker2;
import o.DateUtils;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/** The app's start: the Application the manifest names is created and wires its services. */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {

  @BeforeClass
  public static void backend() throws Exception {
    UncaughtHandler.install();
    StandInServer.shared().answer("GET /timestamp", "{\"timestamp\":1765000000000}");
  }

  @Test
  public void manifestApplicationStartsAndWiresItsServices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof DreamApplication);
    DreamApplication dream = (DreamApplication) app;
    assertSame(dream, DreamApplication.getInstance());
    assertTrue(DreamApplication.isAppInitialized());
    assertTrue(dream.getReadySubject().blockingFirst());
    assertSame(CoreHolder.getInstance(), dream.getCoreHolder());
    assertNotNull(ServiceFactory.getInstance().getServices().getAnalyticsClient());
    // The server-time sync starts at once on a background thread and asks the backend.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (DateUtils.loadTimestamp() == 0L && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(1765000000000L, DateUtils.loadTimestamp());
  }

  /**
   * Leaving the app sends "App Exit"; coming back to a kept activity sends "App Launch": both go
   * through the in-house tracker (PerfEventTracker, which joins the name's words, over EventTracker2
   * and EventBatcher) to the collector's batch endpoint.
   */
  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void exitAndWarmLaunchReachTheEventCollector() throws Exception {
    StandInServer server = StandInServer.shared();
    server.answer("POST /events/batch", "{}");
    int before = server.requests().size();
    CollectedEvents.forgetTracker();
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    ServiceFactory.getInstance().getServices().getAnalyticsClient();
    ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
    assertSame(screen.get(), app.getCurrentActivity());
    // Leaving the app sends the exit from a background task; the return comes after it has arrived.
    screen.stop();
    List<String> events = collectorEvents(server, before, "AppExit", -1);
    screen.restart();
    events = collectorEvents(server, before, "AppLaunch", events.indexOf("AppExit"));
    assertTrue(events.toString(), events.indexOf("AppExit") >= 0
        && events.lastIndexOf("AppLaunch") > events.indexOf("AppExit"));
  }

  /** The stored flag, written before the start (as JS does through D11StorageJSIModule), builds Instabug. */
  public static class InstabugOn extends DreamApplication {
    @Override
    public void onCreate() {
      new common.SettingsStore(this).putBoolean("instabug_enabled", true);
      super.onCreate();
    }
  }

  @Test
  @Config(application = InstabugOn.class)
  public void storedInstabugFlagBuildsTheSdkAtTheStart() throws Exception {
    RuntimeEnvironment.getApplication();
    for (int i = 0; i < 50 && !com.instabug.library.Instabug.isBuilt(); i++) {
      Thread.sleep(100);
    }
    assertTrue(com.instabug.library.Instabug.isBuilt());
  }

  /** The events the collector got since {@code before}, once {@code name} stands after index {@code after}. */
  private static List<String> collectorEvents(StandInServer server, int before, String name, int after)
      throws InterruptedException {
    List<String> events = new ArrayList<>();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (events.lastIndexOf(name) <= after && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // The tracker sends its queue on a timer (every 10 s): the clock moves on a second a step.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      events.clear();
      List<StandInServer.Request> requests = server.requests();
      for (StandInServer.Request r : requests.subList(before, requests.size())) {
        if (r.path.equals("/events/batch")) {
          for (JsonElement e : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("batch")) {
            events.add(e.getAsJsonObject().get("eventName").getAsString());
          }
        }
      }
    }
    return events;
  }
}
