/*
 * Converts between plain Java collections and React Native bridge maps, and builds player settings
 * from maps sent over the bridge. convertMap and convertList call each other for nested
 * structures, copying only the value types they recognise and dropping everything else.
 * toExoPlayerConfig copies each optional key onto a fresh ExoPlayerConfig; it logs any read
 * failure and returns whatever was filled in up to that point. toVideoSource fills a VideoSource
 * key by key, covering DRM, session, server-side and client-side ads, network protocol, request
 * headers and player type. It finishes by writing the app name into the source's context params.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.LogManager;

public class VideoSourceConverters {


    // Convert map of plain values, lists and nested maps to WritableMap
    public static WritableMap convertMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();
        // Each value is matched by runtime type in the order below; nulls and unlisted types such
        // as Float or Character are skipped, and no key is written for them.
        for (String key : map.keySet()) {
            Object val = map.get(key);
            if (val instanceof String) {
                writableMap.putString(key, (String) val);
            } else if (val instanceof Integer) {
                writableMap.putInt(key, (Integer) val);
            } else if (val instanceof Long) {
                // Long is narrowed with intValue, so out-of-range values wrap: 3000000000L becomes
                // -1294967296.
                writableMap.putInt(key, ((Long) val).intValue());
            } else if (val instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) val);
            } else if (val instanceof Double) {
                writableMap.putDouble(key, (Double) val);
            } else if (val instanceof URI) {
                writableMap.putString(key, val.toString());
            } else if (val instanceof List) {
                // Nested lists and maps recurse, so the bridge map mirrors the source structure at
                // every depth.
                writableMap.putArray(key, convertList((List) val));
            } else if (val instanceof Map) {
                writableMap.putMap(key, convertMap((Map<String, Object>) val));
            }
        }
        return writableMap;
    }

    // Convert List of objects to WritableArray
    public static WritableArray convertList(List list) {
        WritableArray array = Arguments.createArray();
        // Unlike convertMap, this has no branch for Long or for a nested List, so those elements
        // are dropped; Float is widened to double.
        for (Object val : list) {
            if (val instanceof String) {
                array.pushString((String) val);
            } else if (val instanceof Integer) {
                array.pushInt((Integer) val);
            } else if (val instanceof Boolean) {
                array.pushBoolean((Boolean) val);
            } else if (val instanceof Double) {
                array.pushDouble((Double) val);
            } else if (val instanceof Float) {
                array.pushDouble((Float) val);
            } else if (val instanceof URI) {
                array.pushString(val.toString());
            } else if (val instanceof Map) {
                array.pushMap(convertMap((Map<String, Object>) val));
            }
        }
        return array;
    }

    /**
     * Copies only keys present in the map, so absent keys keep the values a new ExoPlayerConfig
     * starts with.
     */
    public static ExoPlayerConfig toExoPlayerConfig(ReadableMap source) {
        ExoPlayerConfig config = new ExoPlayerConfig();
        try {
            if (source.hasKey("configId")) config.setConfigId(source.getString("configId"));
            // These bitrates are read as int and widened to long for the setters, so the incoming
            // values are limited to int range.
            if (source.hasKey("initialMaxBitRate4G")) config.setInitialMaxBitRate4G((long) source.getInt("initialMaxBitRate4G"));
            if (source.hasKey("initialMaxBitRateWIFI")) config.setInitialMaxBitRateWifi((long) source.getInt("initialMaxBitRateWIFI"));
            if (source.hasKey("initialBitRateReels")) config.setInitialBitRateReels((long) source.getInt("initialBitRateReels"));
            if (source.hasKey("maxBitRatePreRollAds")) config.setMaxBitRatePreRollAds((long) source.getInt("maxBitRatePreRollAds"));
            if (source.hasKey("vastLoadTimeout")) config.setVastLoadTimeout(source.getInt("vastLoadTimeout"));
            if (source.hasKey("adMediaLoadTimeout")) config.setAdMediaLoadTimeout(source.getInt("adMediaLoadTimeout"));
            if (source.hasKey("minOffsetToLiveEdge")) config.setMinOffsetToLiveEdge(source.getInt("minOffsetToLiveEdge"));
            if (source.hasKey("maxOffsetToLiveEdge")) config.setMaxOffsetToLiveEdge(source.getInt("maxOffsetToLiveEdge"));
            if (source.hasKey("minBufferMs")) config.setMinBufferMs(source.getInt("minBufferMs"));
            if (source.hasKey("maxBufferMs")) config.setMaxBufferMs(source.getInt("maxBufferMs"));
            if (source.hasKey("bufferForPlaybackMs")) config.setBufferForPlaybackMs(source.getInt("bufferForPlaybackMs"));
            if (source.hasKey("bufferForPlaybackAfterRebufferMs")) config.setBufferForPlaybackAfterRebufferMs(source.getInt("bufferForPlaybackAfterRebufferMs"));
            if (source.hasKey("targetBufferBytes")) config.setTargetBufferBytes(source.getInt("targetBufferBytes"));
            if (source.hasKey("minDurationForQualityIncreaseMs")) config.setMinDurationForQualityIncreaseMs(source.getInt("minDurationForQualityIncreaseMs"));
            if (source.hasKey("maxDurationForQualityDecreaseMs")) config.setMaxDurationForQualityDecreaseMs(source.getInt("maxDurationForQualityDecreaseMs"));
            if (source.hasKey("minDurationToRetainAfterDiscardMs")) config.setMinDurationToRetainAfterDiscardMs(source.getInt("minDurationToRetainAfterDiscardMs"));
            // A fraction of 0 is treated like an absent key and leaves the config's own value
            // unchanged.
            if (source.hasKey("bandwidthFraction") && source.getDouble("bandwidthFraction") != 0) config.setBandwidthFraction((float) source.getDouble("bandwidthFraction"));
            if (source.hasKey("bufferedFractionToLiveEdgeForQualityIncrease") && source.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0) config.setBufferedFractionToLiveEdgeForQualityIncrease((float) source.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().getLogger().log(4, "Converters", e.getMessage());
        }
        return config;
    }

    /**
     * Every section is optional and is applied only when its key, and the subkeys it needs, are
     * present.
     */
    public static VideoSource toVideoSource(ReadableMap source, String appName) throws MalformedURLException {
        VideoSource videoSource = new VideoSource();
        if (source.hasKey("videoId")) videoSource.setContentId(source.getString("videoId"));
        if (source.hasKey("contextParams")) videoSource.setContextParams(source.getMap("contextParams").toHashMap());
        if (source.hasKey("title")) videoSource.setTitle(source.getString("title"));
        if (source.hasKey("description")) videoSource.setDescription(source.getString("description"));
        if (source.hasKey("posterUrl")) videoSource.setPosterUrl(source.getString("posterUrl"));
        if (source.hasKey("url")) videoSource.setUrl(source.getString("url"));

        //drm config
        if (source.hasKey("drm")) {
            ReadableMap drmRawData = source.getMap("drm");
            // DRM details are set only when both licenceUrl and provider exist, and the content id
            // map is always passed as null.
            if (drmRawData != null && drmRawData.hasKey("licenceUrl") && drmRawData.hasKey("provider")) {
                String licenceUrl = drmRawData.getString("licenceUrl");
                Map<String, String> contentId = null;
                DRMProvider provider = DRMProvider.fromValue(drmRawData.getString("provider"));
                videoSource.setDrmDetails(new DRMDetails(licenceUrl, contentId, provider));
            }
        }

        //session config
        if (source.hasKey("session")) {
            ReadableMap raw = source.getMap("session");
            // Session details need both baseUrl and sessionId; ttl is read as an int alongside
            // them.
            if (raw != null && raw.hasKey("baseUrl") && raw.hasKey("sessionId")) {
                String baseUrl = raw.getString("baseUrl");
                String sessionId = raw.getString("sessionId");
                videoSource.setSessionDetails(new SessionDetails(baseUrl, sessionId, raw.getInt("ttl")));
            }
        }

        // Defaults to an empty string, so getVideoType always receives a non-null url even when
        // the map has no url key.
        String url = "";
        if (source.hasKey("url")) {
            url = source.getString("url");
        }
        if (source.hasKey("deliveryType")) {
            videoSource.setVideoType(VideoType.getVideoType(source.getString("deliveryType"), url));
        } else {
            // Without deliveryType, the type is derived from UNKNOWN's string form together with
            // the url.
            videoSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), url));
        }

        // SSAI is first reset to disabled with an empty provider, so it stays that way unless one
        // of the branches below turns it on.
        videoSource.getSsai().setEnabled(false);
        videoSource.getSsai().setProvider("");
        if (source.hasKey("ssai")) {
            ReadableMap ssaiMap = source.getMap("ssai");
            if (ssaiMap != null && ssaiMap.hasKey("enabled") && ssaiMap.hasKey("provider")) {
                boolean enabled = ssaiMap.getBoolean("enabled");
                String vendor = ssaiMap.getString("provider");
                // On the DAI provider path, SSAI is enabled only when extraData carries both
                // assetKey and sdkType; if either is missing, it stays disabled even though
                // enabled was true.
                if (enabled && SSAI.Companion.getDaiProviderName().equals(vendor) && ssaiMap.hasKey("extraData")) {
                    ReadableMap ssaiDataMap = ssaiMap.getMap("extraData");
                    if (ssaiDataMap != null && ssaiDataMap.hasKey("assetKey") && ssaiDataMap.hasKey("sdkType")) {
                        videoSource.getSsai().setEnabled(true);
                        videoSource.getSsai().setDaiSdkType(DAISDKType.fromValue(ssaiDataMap.getString("sdkType")));
                        videoSource.getSsai().setProvider(vendor);
                        videoSource.setAssetKey(ssaiDataMap.getString("assetKey"));

                        if (ssaiDataMap.hasKey("queryParams")) {
                            videoSource.getSsai().setQueryParams(ssaiDataMap.getString("queryParams"));
                        }

                        if (ssaiDataMap.hasKey("adTagParams")) {
                            ReadableMap adTagMap = ssaiDataMap.getMap("adTagParams");
                            videoSource.getSsai().setAdTagParams(adTagMap.toHashMap());
                        }
                        // Called only after every DAI field above, including the optional
                        // queryParams and adTagParams, has been set on the source.
                        videoSource.startSsai();
                    }
                } else if (enabled && vendor != null && !SSAI.Companion.getDaiProviderName().equals(vendor)) {
                    videoSource.getSsai().setEnabled(true);
                    videoSource.getSsai().setProvider(vendor);
                }
            }
        }

        //csai config
        if (source.hasKey("csai")) {
            ReadableMap ssaiMap = source.getMap("csai");
            // CSAI is switched on whenever enabled is true and an extraData key exists, even if
            // adTagUrl is absent; the tag URL is copied only when present.
            if (ssaiMap != null && ssaiMap.hasKey("enabled") && ssaiMap.getBoolean("enabled")) {
                if(ssaiMap.hasKey("extraData")) {
                    videoSource.getCsai().setEnabled(true);
                    ReadableMap csaiExtraData = ssaiMap.getMap("extraData");
                    if(csaiExtraData!=null && csaiExtraData.hasKey("adTagUrl")) {
                        videoSource.getCsai().setEnabled(true);
                        videoSource.getCsai().setAdTagUrl(csaiExtraData.getString("adTagUrl"));
                    }
                }
            }
        }

        // A missing or null networkProtocol falls back to "HTTP/1.1".
        if (source.hasKey("networkProtocol") && source.getString("networkProtocol") != null) {
            videoSource.setNetworkProtocol(source.getString("networkProtocol"));
        } else {
            videoSource.setNetworkProtocol("HTTP/1.1");
        }

        if (source.hasKey("requestHeaders")) {
            try {
                ReadableMap userHeaders = source.getMap("requestHeaders");
                // Only String header values are copied and other types are skipped. A failure
                // part-way keeps the headers already copied, and building the rest of the source
                // continues.
                Iterator<Map.Entry<String, Object>> iterator = userHeaders.getEntryIterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if (entry.getValue() instanceof String) {
                        videoSource.getRequestHeaders().put(entry.getKey(), (String) entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The player type is left unset when the key is absent.
        if (source.hasKey("playerType")) {
            String playerType = source.getString("playerType");
            videoSource.setPlayerType(PlayerType.fromValue(playerType));
        }
        // Written on every call, whether or not the source carried contextParams.
        videoSource.getContextParams().put("app_name", appName);
        return videoSource;
    }
}
