package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.CodePush;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ModulePackage;
import o.PagerViewPackage;
import o.PlotlineReactPackage;

/** A5: the app's RN host, built on first use, registers the autolinked, the app's and CodePush's packages. */
@RunWith(RobolectricTestRunner.class)
public class ReactApplicationDelegateTest {

  @Test
  public void hostIsBuiltOnFirstUseWithTheAppsPackages() throws Exception {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    ReactNativeHost host = app.getReactNativeHost();
    assertSame(host, app.getReactNativeHost());
    assertFalse(host.hasInstance());
    @SuppressWarnings("unchecked")
    List<ReactPackage> packages = (List<ReactPackage>) call(host, "getPackages");
    assertTrue(packages.get(0) instanceof MainReactPackage);
    assertTrue(packages.get(1) instanceof PlotlineReactPackage);
    assertTrue(packages.get(2) instanceof SmsUserConsentPackage);
    assertTrue(packages.get(3) instanceof PagerViewPackage);
    assertEquals("RNCViewPager", packages.get(3).createViewManagers(new ReactApplicationContext(app)).get(0).getName());
    assertTrue(packages.get(4) instanceof ModulePackage);
    assertTrue(packages.get(5) instanceof CodePush);
    assertEquals("index", call(host, "getJSMainModuleName"));
    assertEquals("assets://index.android.bundle", call(host, "getJSBundleFile"));
  }

  private static Object call(ReactNativeHost host, String name) throws Exception {
    Method method = host.getClass().getMethod(name);
    method.setAccessible(true);
    return method.invoke(host);
  }
}
