package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.AdViewProvider;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.impl.data.c;
import com.google.ads.interactivemedia.v3.impl.data.d;

import common.VideoEvent;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAI managers' ad events, as o/AdEventAnalytics (the mapper they call) makes them. */
@RunWith(RobolectricTestRunner.class)
public class AdEventAnalyticsTest {

    private static AdEvent event(AdEvent.AdEventType type, Ad ad) {
        return new AdEvent() {
            @Override public Ad getAd() { return ad; }
            @Override public AdEventType getType() { return type; }
            @Override public Map<String, String> getAdData() { return null; }
        };
    }

    @Test
    public void aPrerollAdThatAsksToHideTheOverlayHidesTheAdViewWhenItStarts() {
        FrameLayout adViews = new FrameLayout(RuntimeEnvironment.getApplication());
        AdViewProvider provider = new AdViewProvider() {
            @Override public ViewGroup getAdViewGroup() { return adViews; }
        };
        d pod = new d();
        pod.podIndex = 0;
        c ad = new c();
        ad.setAdId("ad-1");
        ad.setAdPodInfo(pod);
        ad.setAdWrapperIds(new String[0]);
        ad.setAdSystem("GDFP");
        ad.setCreativeId("creative-1");
        ad.setClickThruUrl("https://example.com/click?hideDAIOverlay=1");

        VideoEvent started = AdEventAnalytics.toVideoEvent(event(AdEvent.AdEventType.STARTED, ad), provider, true);

        assertEquals("adStarted", started.getName());
        assertEquals("ad-1", started.getData().get("adId"));
        assertEquals(true, started.getData().get("nativeOverlayVisible"));
        assertTrue(AdEventAnalytics.isPrerollStart(started));
        assertEquals(View.GONE, adViews.getVisibility());

        VideoEvent ended = AdEventAnalytics.toVideoEvent(event(AdEvent.AdEventType.COMPLETED, ad), provider, true);
        assertTrue(AdEventAnalytics.isPrerollEnd(ended));
        assertNull(AdEventAnalytics.toVideoEvent(event(AdEvent.AdEventType.LOADED, ad), provider, true));
    }
}
