package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.ReactRootView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import com.app.dream11.model.AppInit;
import com.app.dream11.model.VersionUpdateModel;
import com.garmeza.react.ReactLifecycleDelegateTest;

import common.AppController;
import common.AppUpdateUtils;
import common.CoreHolder;
import stubs.server.StandInServer;

import common.BuildFlags;
import common.ReactActivityCallbacks;

/** The launcher the manifest names starts and shows the React root; routed screens skip the launcher work. */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeActivityTest {

  /** Before the app starts, so its REST client is built on the stand-in server's URL. */
  @org.junit.BeforeClass
  public static void backend() throws Exception {
    StandInServer.shared();
  }

  @Test
  public void launcherIntentStartsTheHomeScreen() {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
    assertEquals(ReactHomeActivity.class.getName(), found.get(0).activityInfo.name);

    ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class,
        launcher.setClassName(app, found.get(0).activityInfo.name)).setup().get();

    ViewGroup content = activity.findViewById(android.R.id.content);
    ReactRootView root = (ReactRootView) content.getChildAt(0);
    assertEquals(ReactActivityCallbacks.getMainComponentName(), root.getJSModuleName());
    // Launcher-only work: the JS bundle timing listener is registered once.
    assertTrue(app.isListenerRegistered());
    assertTrue(activity.shouldFinishAffinity());
  }

  @Test
  public void routedScreenResizesForTheKeyboardAndSkipsLauncherWork() {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, ReactHomeActivity.class).putExtra("route", "GroupChatWindow");

    ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class, intent).setup().get();

    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    assertFalse(app.isListenerRegistered());
    assertFalse(activity.shouldFinishAffinity());
  }

  /** A closed routed screen sends JS no more states of its route when other screens come up. */
  @Test
  public void aClosedRoutedScreenSendsNoMoreRouteStates() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReactHomeActivity.class).putExtra("route", "GroupChatWindow");
    Robolectric.buildActivity(ReactHomeActivity.class, intent).setup().pause().stop().destroy();
    List<String> jsEvents = new ArrayList<>();
    ReactLifecycleDelegateTest.reactIsUp(jsEvents);

    Robolectric.buildActivity(android.app.Activity.class).setup();

    assertFalse(jsEvents.toString(), jsEvents.stream().anyMatch(e -> e.startsWith("GroupChatWindow_state")));
  }

  /** The Play library's own fake stands in for the Play Store service the factory binds to. */
  @Implements(AppUpdateManagerFactory.class)
  public static class PlayUpdates {
    static FakeAppUpdateManager fake;

    @Implementation
    protected static AppUpdateManager create(Context context) {
      return fake;
    }
  }

  /** The manager's raw types are the library's (0 flexible, 1 immediate): priority 5 asks for an immediate update. */
  @Test
  @Config(shadows = PlayUpdates.class, instrumentedPackages = "com.google.android.play.core.appupdate")
  public void playStoreBuildStartsTheImmediateUpdateOfAPriorityFiveRelease() {
    BuildFlags.isWebBuild = false;
    try {
      PlayUpdates.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
      PlayUpdates.fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
      PlayUpdates.fake.setUpdatePriority(5);

      Robolectric.buildActivity(ReactHomeActivity.class).setup();
      shadowOf(Looper.getMainLooper()).idle();

      assertTrue(PlayUpdates.fake.isImmediateFlowVisible());
    } finally {
      BuildFlags.isWebBuild = true;
    }
  }

  /** The start-up data lists the installed version among the forced ones: home sends JS to the AppUpdate route. */
  @Test
  public void startUpDataForcingThisVersionSendsJsToTheAppUpdateRoute() throws Exception {
    StandInServer server = StandInServer.shared();
    server.reset();
    server.answer("GET /init/v3", "{\"upgradeMessageTitle\":\"Update now\",\"versionUpdateModel\":{\"minimumSupportedVersion\":1,"
        + "\"latestVersion\":99999,\"forceUpdateVersions\":[" + AppUpdateUtils.installedVersionCode() + "]}}");
    List<String> jsEvents = new ArrayList<>();
    try {
      CoreHolder.getInstance().getApiService().prefetch();
      ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
      ReactLifecycleDelegateTest.reactIsUp(jsEvents);
      activity.onReactReady();
      stubs.server.Wait.waitFor(() -> jsEvents.stream().anyMatch(e -> e.contains("routeName=AppUpdate")));

      String update = jsEvents.stream().filter(e -> e.startsWith("FLIP_NAVIGATE") && e.contains("routeName=AppUpdate")).findFirst().get();
      assertTrue(update, update.contains("title=Update now") && update.contains("forceEnabled=false"));
    } finally {
      // Later screens in this JVM see start-up data that forces nothing.
      AppController.publishAppInit(new AppInit(new VersionUpdateModel(1, 0, 0, null), null, null, null, null));
    }
  }
}
