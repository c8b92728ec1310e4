package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;

import common.AppsFlyerData;
import common.FeatureRegistry;
import common.PendingFlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubs.server.UncaughtHandler;

/** The app's attribution tracker (made at the app's start) takes AppsFlyer's conversion data and opens its link. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTrackerTest {
    @Test
    public void aFirstLaunchConversionKeepsItsDataAndHoldsItsLinkForTheLauncher() throws Exception {
        // The in-house event tracker (built with the services on the first event) keeps the process's default
        // handler, which Android always has; alone in a JVM there is none until this.
        UncaughtHandler.install();
        AttributionTracker tracker = DreamApplication.getInstance().getMenuController();
        AttributionClient client = FeatureRegistry.getInstance().getAppFeature().getAttributionClient();
        String link = "https://www.fantasyapp.example/offers?utm_source=invite";
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("is_first_launch", true);
        conversion.put("af_status", "Non-organic");
        conversion.put("media_source", "referral");
        conversion.put("af_adset", "redirectUrl_" + link);

        // The tracker subscribes on a background thread at the app's start; the SDK calls its listener, which drops what
        // comes before. Earlier tests' trackers in this process take it too and keep the link: wait for this one's data.
        for (int i = 0; i < 40 && tracker.getAppsFlyerData().getMedia() == null; i++) {
            client.getConversionListener().onConversionDataSuccess(conversion);
            Thread.sleep(50);
        }

        assertEquals(link, AppsFlyerData.getDeepLinkUri());
        assertEquals("referral", tracker.getAppsFlyerData().getMedia());
        assertTrue(PendingFlowManager.hasPendingFlow());
        assertTrue(FeatureRegistry.getInstance().getAppFeature().isAttributionEventSent());
    }
}
