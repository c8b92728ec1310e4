package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import common.ReactActivityCallbacks;

/** A2: the launcher the manifest names starts and shows the React root; routed screens skip the launcher work. */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeActivityTest {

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
}
