package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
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

/** The app's RN host, built on first use, registers the autolinked, the app's and CodePush's packages. */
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
    assertTrue(packages.get(4) instanceof ModulePackage);
    assertTrue(packages.get(5) instanceof CodePush);
    assertEquals("index", call(host, "getJSMainModuleName"));
    assertEquals("assets://index.android.bundle", call(host, "getJSBundleFile"));
  }

  /** The pager view's package: each React child becomes a page, held in the package's full-size page container. */
  @Test
  public void pagerViewChildrenArePagesInFullSizeContainers() throws Exception {
    DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    @SuppressWarnings("unchecked")
    List<ReactPackage> packages = (List<ReactPackage>) call(app.getReactNativeHost(), "getPackages");
    ReactApplicationContext react = new ReactApplicationContext(app);
    ViewGroupManager<ViewPager2> pagers = null;
    for (ReactPackage reactPackage : packages) {
      for (Object manager : reactPackage.createViewManagers(react)) {
        if ("RNCViewPager".equals(((com.facebook.react.uimanager.ViewManager<?, ?>) manager).getName())) {
          pagers = (ViewGroupManager<ViewPager2>) manager;
        }
      }
    }
    assertNotNull(pagers);
    ThemedReactContext themed = new ThemedReactContext(react, app);
    ViewPager2 pager = pagers.createView(1, themed, null, null, null);
    View first = new View(app);
    pagers.addView(pager, first, 0);
    pagers.addView(pager, new View(app), 1);
    pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
    pager.layout(0, 0, 400, 300);

    assertEquals(2, pagers.getChildCount(pager));
    ViewGroup page = (ViewGroup) first.getParent();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().width);
    assertEquals(400, page.getWidth());
    assertFalse(page.isSaveEnabled());
  }

  private static Object call(ReactNativeHost host, String name) throws Exception {
    Method method = host.getClass().getMethod(name);
    method.setAccessible(true);
    return method.invoke(host);
  }
}
