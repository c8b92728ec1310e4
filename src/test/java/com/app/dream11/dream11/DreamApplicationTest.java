package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;


import com.app.dream11.core.factory.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.CoreHolder;
import o.DateUtils;
import stubs.server.StandInServer;

/** The app's start: the Application the manifest names is created and wires its services. */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {

  @BeforeClass
  public static void backend() throws Exception {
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

  /** Leaving the app sends "App Exit"; coming back to a kept activity sends "App Launch". */
  @Test
  public void exitAndWarmLaunchAreTrackedInHouse() throws Exception {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
    assertSame(screen.get(), app.getCurrentActivity());
    screen.stop();
    screen.restart();
    List<String> events = new ArrayList<>();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (events.size() < 2 && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      events.clear();
      try (Cursor c = ServiceFactory.getInstance().getDevice().getDatabase().getReadableDatabase()
          .rawQuery("SELECT name, tracker FROM events WHERE name LIKE 'App %' ORDER BY id", null)) {
        while (c.moveToNext()) {
          events.add(c.getString(0) + "/" + c.getString(1));
        }
      }
    }
    assertEquals(java.util.Arrays.asList("App Exit/IN_HOUSE", "App Launch/IN_HOUSE"), events);
  }
}
