package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.JsonObject;

import common.FeatureRegistry;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/** An app open's campaign (AppsFlyer's onAppOpenAttribution) goes to the collector as o/AppOpenAttribution. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAttributionTest {
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void anAppOpensCampaignGoesToTheCollectorAsAppOpenAttribution() throws Exception {
        StandInServer server = StandInServer.shared();
        int before = server.requests().size();
        CollectedEvents.startTracker(server);
        AttributionTracker tracker = DreamApplication.getInstance().getMenuController();
        AttributionClient client = FeatureRegistry.getInstance().getAppFeature().getAttributionClient();
        Map<String, String> open = new HashMap<>();
        open.put("media_source", "referral");
        open.put("c", "diwali");
        open.put("af_adset", "https://www.fantasyapp.example/sampleapp/offers");
        open.put("af_ad", "banner");
        open.put("af_siteid", "site9");
        // The tracker subscribes on a background thread at the app's start: send until it has taken the open.
        for (int i = 0; i < 200 && tracker.getAppsFlyerData().getMedia() == null; i++) {
            client.getConversionListener().onAppOpenAttribution(open);
            Thread.sleep(50);
        }

        // Source from media_source, campaign from c, term from the site id.
        JsonObject sent = CollectedEvents.await(server, before, "AppOpenAttribution");
        assertNotNull("no AppOpenAttribution at the collector", sent);
        assertEquals("referral", sent.get("visit_utm_source").getAsString());
        assertEquals("diwali", sent.get("visit_utm_campaign").getAsString());
        assertEquals("site9", sent.get("visit_utm_term").getAsString());
    }
}
