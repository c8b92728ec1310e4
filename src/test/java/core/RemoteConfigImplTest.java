package core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import o.ExperimentServices;
import stubs.server.StandInServer;

/** Remote config: the app's start (ConfigProvider.warmUp) fetches and activates it; features read from it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigImplTest {

  @BeforeClass
  public static void backend() throws Exception {
    StandInServer.shared().answer("POST /remote-config", "{\"entries\":{\"is_instabug_bug_reporting_enabled\":\"true\"}}");
  }

  @Test
  public void featureFromTheServerIsOnOnceFetchedAndActivated() throws Exception {
    ExperimentServices config = ServiceFactory.getInstance().getServices().getConfigClient().get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (!config.isFeatureEnabled("is_instabug_bug_reporting_enabled") && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(config.isFeatureEnabled("is_instabug_bug_reporting_enabled"));
    RemoteConfigImpl remoteConfig = new RemoteConfigImpl();
    assertFalse(remoteConfig.isDefault("is_instabug_bug_reporting_enabled"));
    assertTrue(remoteConfig.isDefault("absent_key"));
    assertFalse(config.isFeatureEnabled("absent_key"));
  }
}
