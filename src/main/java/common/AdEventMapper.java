package common;

import androidx.media3.common.AdViewProvider;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * Maps IMA ad events to the player's ad events. Progress and other chatty events map to null (not
 * forwarded) unless debug is on. A pre-roll is the ad break of pod index 0.
 */
public final class AdEventMapper {
    private AdEventMapper() {
    }

    public static PlayerAdEvent map(AdEvent adEvent, AdViewProvider adViewProvider, boolean serverSide) {
        return map(adEvent, adViewProvider, serverSide, false);
    }

    public static PlayerAdEvent toAnalyticsEvent(AdEvent adEvent, AdViewProvider adViewProvider, boolean debug) {
        return map(adEvent, adViewProvider, true, debug);
    }

    private static PlayerAdEvent map(AdEvent adEvent, AdViewProvider adViewProvider, boolean serverSide, boolean debug) {
        String name = nameOf(adEvent.getType());
        if (name == null) {
            if (!debug) {
                return null;
            }
            name = "ad_" + adEvent.getType().name().toLowerCase(java.util.Locale.ROOT);
        }
        PlayerAdEvent event = new PlayerAdEvent(name);
        event.putParam("serverSide", serverSide);
        Ad ad = adEvent.getAd();
        if (ad != null) {
            event.putParam("adId", ad.getAdId());
            event.putParam("title", ad.getTitle());
            event.putParam("duration", ad.getDuration());
            AdPodInfo podInfo = ad.getAdPodInfo();
            if (podInfo != null) {
                event.putParam("podIndex", podInfo.getPodIndex());
                event.putParam("adPosition", podInfo.getAdPosition());
                event.putParam("totalAds", podInfo.getTotalAds());
            }
        }
        event.putParam("adViewVisible", adViewProvider != null && adViewProvider.getAdViewGroup() != null
                && adViewProvider.getAdViewGroup().getVisibility() == android.view.View.VISIBLE);
        return event;
    }

    private static String nameOf(AdEvent.AdEventType type) {
        switch (type) {
            case LOADED:
                return "adLoaded";
            case STARTED:
                return "adStarted";
            case COMPLETED:
                return "adCompleted";
            case SKIPPED:
                return "adSkipped";
            case CLICKED:
                return "adClicked";
            case CONTENT_PAUSE_REQUESTED:
                return "adBreakStarted";
            case CONTENT_RESUME_REQUESTED:
                return "adBreakEnded";
            case ALL_ADS_COMPLETED:
                return "allAdsCompleted";
            default:
                return null;
        }
    }

    public static boolean isPreRollStart(PlayerAdEvent event) {
        return "adBreakStarted".equals(event.getName()) && Integer.valueOf(0).equals(event.getParams().get("podIndex"));
    }

    public static boolean isPreRollEnd(PlayerAdEvent event) {
        return "adBreakEnded".equals(event.getName()) && Integer.valueOf(0).equals(event.getParams().get("podIndex"));
    }
}
