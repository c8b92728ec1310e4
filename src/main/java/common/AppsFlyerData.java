package common;

import java.util.Map;

import org.json.JSONObject;

/**
 * AppsFlyer's conversion data for this install (its documented keys), with the install's AppsFlyer
 * id and device id; and the deep link AppsFlyer attributed the install or open to, once
 * core.AttributionTracker has learnt it.
 */
public class AppsFlyerData {
    private static volatile String deepLinkUri;

    private final Map<String, String> conversionData;
    private final String appsFlyerId;
    private final String deviceId;

    public AppsFlyerData(Map<String, String> conversionData, String appsFlyerId, String deviceId) {
        this.conversionData = conversionData;
        this.appsFlyerId = appsFlyerId;
        this.deviceId = deviceId;
    }

    public static String getDeepLinkUri() {
        return deepLinkUri;
    }

    public static void saveDeepLinkUri(String uri) {
        deepLinkUri = uri;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMedia() {
        return conversionData.get("media_source");
    }

    public String getCampaign() {
        return conversionData.get("campaign");
    }

    public String getAdSet() {
        return conversionData.get("af_adset");
    }

    /** The channel AppsFlyer credited the install to (af_channel). */
    public String getAppsFlyerChannelName() {
        return conversionData.get("af_channel");
    }

    public String getAd() {
        return conversionData.get("af_ad");
    }

    public String getInstallTime() {
        return conversionData.get("install_time");
    }

    /** The day part of install_time ("yyyy-MM-dd HH:mm:ss.SSS"), or null when AppsFlyer gave none. */
    public String getInstallDate() {
        String installTime = getInstallTime();
        return installTime == null ? null : installTime.split(" ")[0];
    }

    /** AppsFlyer credited the install to a media source: its af_status is "Non-organic". */
    public boolean isAttributed() {
        return "Non-organic".equals(conversionData.get("af_status"));
    }

    /** The conversion data as JSON, sent with the attribution events. */
    public String getMetaData() {
        return new JSONObject(conversionData).toString();
    }

    /** AppsFlyer has answered with the install's status (organic or not). */
    public boolean shouldTrackAttribution() {
        return conversionData.containsKey("af_status");
    }

    /** The install source is tracked on the first launch only. */
    public boolean shouldTrackInstall() {
        return "true".equals(conversionData.get("is_first_launch"));
    }
}
