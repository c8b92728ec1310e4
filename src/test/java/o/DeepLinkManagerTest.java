package o;

import common.SettingsStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.FlowResolver;
import common.PendingFlowManager;
import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A link the launcher is opened with becomes the flow state of its screen (o.DeepLinkManager). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

  @Test
  public void launchLinkOpensItsScreenWhenJsHandsBackToNative() {
    DreamApplication app = (DreamApplication) org.robolectric.RuntimeEnvironment.getApplication();
    app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("auth_token", "t").commit();
    // The features' login check (o.UserDataManager) wants both of the login's tokens stored.
    SettingsStore settings = new SettingsStore(app);
    settings.putString("access_token", "t");
    settings.putString("refresh_token", "r");
    String page = "https://www.fantasyapp.example/help";
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fantasyapp.example/extlink?url=" + page))
        .setClass(app, ReactHomeActivity.class);
    ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, link).setup().get();

    ReactApplicationContext context = new ReactApplicationContext(app);
    context.onHostResume(home);
    jsiModule(context).handleBackPress();
    ShadowLooper.idleMainLooper();

    FlowState opened = (FlowState) shadowOf(home).getNextStartedActivity().getSerializableExtra("Flow_State");
    assertEquals(FlowStates.WEBVIEW, opened.getFlowState());
    assertEquals(page, opened.getExtra("url"));
    assertFalse(PendingFlowManager.hasPendingFlow());
  }

  @Test
  public void aQueryPairWithoutAValueDoesNotTurnALinkIntoHome() {
    FlowState group = new FlowResolver().resolveUrl("https://www.fantasyapp.example/groups?id=42&utm_source=").blockingFirst();
    FlowState page = new FlowResolver().resolveUrl("https://www.fantasyapp.example/extlink?url=https://www.fantasyapp.example/help&fullscreen").blockingFirst();

    assertEquals(FlowStates.GROUP_INVITE, group.getFlowState());
    assertEquals("42", group.getExtra("groupId"));
    assertEquals(FlowStates.WEBVIEW, page.getFlowState());
    assertEquals("https://www.fantasyapp.example/help", page.getExtra("url"));
  }

  private static D11ReactJSIModuleImpl jsiModule(ReactApplicationContext context) {
    for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
      if (module.getName().equals("D11JSIModule")) {
        return (D11ReactJSIModuleImpl) module;
      }
    }
    throw new AssertionError("D11JSIModule is not registered");
  }
}
