package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import common.ReactActivityCallbacks;
import o.RouteParams;

/** The generic React screens, an activity opened with route params and a fragment with a component name. */
@RunWith(RobolectricTestRunner.class)
public class D11ReactScreensTest {

  @Test
  public void transparentScreenOpensWithItsRouteAndResizesForTheKeyboard() {
    Intent intent = D11ReactTransparentActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
        new RouteParams("GroupChatWindow", Collections.singletonMap("groupId", "g1")));

    // Opened by intent, so the manifest must declare it; its entry gives the translucent theme.
    assertEquals(D11ReactTransparentActivity.class.getName(),
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    D11ReactTransparentActivity activity = Robolectric.buildActivity(D11ReactTransparentActivity.class, intent).setup().get();
    assertTrue(activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));

    assertEquals("GroupChatWindow", activity.getIntent().getStringExtra("route"));
    assertEquals("g1", activity.getIntent().getBundleExtra("params").getString("groupId"));
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(ReactActivityCallbacks.getMainComponentName(), ((ReactRootView) content.getChildAt(0)).getJSModuleName());
    assertTrue(activity.getUserLogObserver() != null);
  }

  @Test
  public void fragmentShowsTheComponentItIsGiven() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    D11ReactFragment fragment = new D11ReactFragment();
    Bundle args = new Bundle();
    args.putString("arg_component_name", "Leaderboard");
    fragment.setArguments(args);

    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

    assertEquals("Leaderboard", ((ReactRootView) fragment.getView()).getJSModuleName());
  }
}
