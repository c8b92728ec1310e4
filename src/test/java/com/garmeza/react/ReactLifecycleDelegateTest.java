package com.garmeza.react;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Screen states reach JS as "<route>_state" events through the app's lifecycle callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ReactLifecycleDelegateTest {
  private final List<String> jsEvents = new ArrayList<>();

  private void reactIsUp() throws Exception {
    reactIsUp(jsEvents);
  }

  /** React is up: the host's instance manager holds a context whose device events go to jsEvents. */
  public static void reactIsUp(List<String> jsEvents) throws Exception {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> jsEvents.add(eventName + " " + data);
    ReactApplicationContext context = new ReactApplicationContext(app) {
      @Override
      public boolean hasActiveReactInstance() {
        return true;
      }

      @Override
      public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(emitter);
      }
    };
    Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
    current.setAccessible(true);
    current.set(app.getReactNativeHost().getReactInstanceManager(), context);
  }

  @Test
  public void reactActivityStatesGoToJsUnderItsRoute() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), D11ReactActivity.class).putExtra("route", "Withdrawal");
    ActivityController<D11ReactActivity> screen = Robolectric.buildActivity(D11ReactActivity.class, intent).create();
    reactIsUp();

    screen.start().resume().pause().stop();

    assertEquals(List.of("Withdrawal_state {state=Resumed}", "Withdrawal_state {state=Paused}", "Withdrawal_state {state=Stopped}"), jsEvents);
  }

  @Test
  public void otherActivitiesAndFragmentsSendNothing() throws Exception {
    reactIsUp();
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();

    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().pause();
    app.getFragmentTracker().onFragmentResumed(new androidx.fragment.app.Fragment());

    assertEquals(new ArrayList<String>(), jsEvents);
  }
}
