package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.app.dream11Pro.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import common.ReactSetup;
import o.ModulePackage;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/** The login-selection carousel JS mounts; a page it turns to is tracked as that screen. */
@RunWith(RobolectricTestRunner.class)
public class Dream11PagerAnimationManagerTest {

  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void carouselFromTheAppsPackagePlaysAndTracksItsPages() throws Exception {
    StandInServer server = StandInServer.shared();
    int before = server.requests().size();
    CollectedEvents.forgetTracker();
    // The tracker exists (made with the analytics client) before it is set to send each event at once.
    CollectedEvents.startTracker(server);
    ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    Dream11PagerAnimationManager manager = null;
    for (ViewManager candidate : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(reactContext)) {
      if ("Dream11PagerAnimation".equals(candidate.getName())) {
        manager = (Dream11PagerAnimationManager) candidate;
      }
    }
    // JS mounts it in the home screen, whose theme its tabs need.
    ContextThemeWrapper home = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Home);
    Dream11PagerAnimationView view = manager.createViewInstance(new ThemedReactContext(reactContext, home));
    assertEquals("splash_to_mobile_en.json", view.getVm().getLottieFileName());
    manager.setAnimationEnabled(view, true);
    assertTrue(view.getVm().isActive().get());

    view.onPageSelected(1);

    // The animator reports the page it starts on (welcomeScreen) too.
    JsonObject sent = CollectedEvents.await(server, before, "ScreenViewed",
        e -> "selectAMatch".equals(e.get("screenName").getAsString()));
    assertNotNull("no ScreenViewed at the collector", sent);
    assertEquals("selectAMatch", sent.get("screenName").getAsString());
    assertEquals("login_selection", sent.get("category").getAsString());
  }

  /** JS mounts the carousel again: the new view of the same manager animates too. */
  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void aRemountedCarouselAnimatesAgain() {
    ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    Dream11PagerAnimationManager manager = new Dream11PagerAnimationManager(reactContext);
    ContextThemeWrapper home = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Home);
    manager.setAnimationEnabled(manager.createViewInstance(new ThemedReactContext(reactContext, home)), true);

    Dream11PagerAnimationView again = manager.createViewInstance(new ThemedReactContext(reactContext, home));
    manager.setAnimationEnabled(again, true);

    assertTrue(again.getVm().isActive().get());
  }
}
