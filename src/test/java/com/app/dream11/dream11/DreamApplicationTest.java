package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.app.dream11.core.factory.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
}
