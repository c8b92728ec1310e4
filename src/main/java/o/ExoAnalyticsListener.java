/*
 * Listens to ExoPlayer analytics and bandwidth events, logs loads, and sends HTTP load errors and
 * bitrate reports to the player view through sendEvent. The view is held weakly, so events are
 * dropped once it is collected or clearPlayerRef is called. Bitrate fields start at -1.
 * updateBitrate fills them from downstream format changes and from completed loads that have a
 * known peak bitrate while no total exists yet. reportBandwidth then sends the current video
 * format together with the total in kbps. loadErrors keeps the last reported status for each URL
 * so repeats are suppressed, and every completed load empties it.
 */
package o;

import androidx.annotation.NonNull;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.players.FCBaseExoPlayerView;

import android.text.TextUtils;
import android.util.Log;

import common.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ExoAnalyticsListener implements AnalyticsListener, BandwidthMeter.EventListener {

    private final WeakReference<FCBaseExoPlayerView> playerViewRef;
    private final Logger logger;
    /**
     * Maps a URL to the responseHeaders and string httpStatusCode of its last reported error;
     * getLoadErrors hands out this live map rather than a copy.
     */
    private HashMap<String, Map<String, String>> loadErrors;
    /**
     * -1 means not yet known; totalBitrate stays -1 until audio and video are both non-negative.
     */
    private int audioBitrate;
    private int videoBitrate;
    private int totalBitrate;

    public ExoAnalyticsListener(WeakReference<FCBaseExoPlayerView> exoPlayerView, Logger logger) {
        this.playerViewRef = exoPlayerView;
        this.logger = logger;
        this.totalBitrate = -1;
        this.videoBitrate = -1;
        this.audioBitrate = -1;
        loadErrors = new HashMap<>();
    }

    public final HashMap<String, Map<String, String>> getLoadErrors() {
        return loadErrors;
    }

    @Override
    public void onLoadCompleted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        // Because the map is cleared here, any completed load, for any URL, lets a repeated error
        // be reported again.
        loadErrors.clear();
        String url = loadEventInfo.uri.toString() + "";
        log(2, "FCExoAnalyticsListener", "onLoadCompleted " + url + " Response Headers " + loadEventInfo.responseHeaders);

        // Seeds the bitrate only while no total exists yet; after that, onDownstreamFormatChanged
        // keeps it current.
        if (mediaLoadData.trackFormat != null && -1 == totalBitrate) {
            if (mediaLoadData.trackFormat.peakBitrate >= 0) {
                updateBitrate(mediaLoadData);
            }
        }
    }

    @Override
    public void onLoadStarted(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        String url = loadEventInfo.uri.toString() + "";
        log(2, "onLoadStarted", " " + url + ' ');
    }

    @Override
    public void onLoadCanceled(@NonNull EventTime eventTime, @NonNull LoadEventInfo loadEventInfo, @NonNull MediaLoadData mediaLoadData) {

        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        String url = loadEventInfo.uri.toString() + "";
        log(2, "onLoadCanceled", " " + url);
    }

    @Override
    public void onLoadError(@NonNull EventTime eventTime,
                            @NonNull LoadEventInfo loadEventInfo,
                            @NonNull MediaLoadData mediaLoadData,
                            @NonNull IOException error,
                            boolean wasCanceled) {

        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);

        try {
            String url = loadEventInfo.uri.toString() + "";
            HttpErrorTracker.Companion companion = HttpErrorTracker.Companion;
            HttpErrorTracker.ErrorInfo stats = HttpErrorTracker.Companion.getErrorInfo(url);

            // The status is stored as a string so it can be compared with the string check below.
            HashMap temp_loadErrors = new HashMap<>();
            temp_loadErrors.put("responseHeaders", stats.getResponseHeaders());

            temp_loadErrors.put("httpStatusCode", String.valueOf(stats.getHttpStatusCode()));

            // Report a URL only once per status code until a load completes
            boolean sameStatusCodeseen = loadErrors.containsKey(url)
                    && loadErrors.get(url).containsKey("httpStatusCode")
                    && String.valueOf(stats.getHttpStatusCode()).equals(loadErrors.get(url).get("httpStatusCode"));

            // Example: the first 404 for a URL is reported; a second 404 for that URL is skipped;
            // a later 500 is reported and replaces the entry.
            if (!sameStatusCodeseen) {
                loadErrors.put(url, temp_loadErrors);
                Map<String, Object> info = new HashMap<>();
                info.put("url", url);
                info.put("errorMessage", error.getMessage());
                info.put("responseHeaders", stats.getResponseHeaders());
                info.put("httpStatusCode", stats.getHttpStatusCode());
                info.put("cdnErrorType", stats.getCdnErrorType());
                info.put("stackTrace", Log.getStackTraceString(error));
                // The view may already be gone; the error is still recorded and logged.
                FCBaseExoPlayerView playerView = playerViewRef.get();
                if (playerView != null) {
                    playerView.sendEvent("httpLoadError", info);
                }

                log(2, "onLoadError", " " + url + ' ' + error.getMessage() + " responseHeaders " + stats.getResponseHeaders() + " httpStatusCode " + stats.getHttpStatusCode());
            }
        } catch (Exception e) {
            log(2, "onLoadError", Log.getStackTraceString(e));
        }

    }


    @Override
    public void onDownstreamFormatChanged(@NonNull EventTime eventTime, @NonNull MediaLoadData mediaLoadData) {

        updateBitrate(mediaLoadData);
    }

    /**
     * Track type 0 (default) takes the peak as the whole rate and sets audio to 0, type 1 sets
     * audio, and type 2 sets video; other types change nothing but still re-sum. Example: video
     * 2,500,000 then audio 128,000 gives a total of 2,628,000 and a reported 2628.
     */
    private final void updateBitrate(MediaLoadData mediaLoadData) {
        if ((mediaLoadData != null ? mediaLoadData.trackFormat : null) != null) {
            if (mediaLoadData.trackFormat.peakBitrate != -1) {
                if (mediaLoadData.trackType == 0) {
                    videoBitrate = mediaLoadData.trackFormat.peakBitrate;
                    audioBitrate = 0;
                } else if (mediaLoadData.trackType == 1) {
                    audioBitrate = mediaLoadData.trackFormat.peakBitrate;
                } else if (mediaLoadData.trackType == 2) {
                    videoBitrate = mediaLoadData.trackFormat.peakBitrate;
                }

                // Until audio is known, or a type-0 load sets it to 0, no total is computed or
                // reported.
                if (audioBitrate >= 0 && videoBitrate >= 0) {
                    totalBitrate = audioBitrate + videoBitrate;
                    reportBandwidth();
                }
            }
        }
    }

    public final void clearPlayerRef() {
        playerViewRef.clear();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        reportBandwidth();
    }

    /**
     * With no view, player or format, it reports width 0, height 0 and trackId "-1".
     */
    private final void reportBandwidth() {
        Format format;

        FCBaseExoPlayerView playerView = playerViewRef.get();
        ExoPlayer player = null;
        if (playerView != null) {
            player = playerView.getExoPlayer();
        }
        if (player != null) {
            format = player.getVideoFormat();
        } else {
            format = null;
        }

        Map<String, Object> info = new HashMap<>();
        info.put("width", (format != null ? format.width : 0));
        info.put("height", (format != null ? format.height : 0));
        String trackId;
        if (format != null && !TextUtils.isEmpty(format.id)) {
            trackId = format.id;
        } else {
            trackId = "-1";
        }
        info.put("trackId", trackId);
        // Integer division truncates, and a total still at -1 is reported as 0.
        info.put("actualBitrate", totalBitrate / 1000);

        FCBaseExoPlayerView view = playerViewRef.get();
        if (view != null) {
            view.sendEvent("bandwidthReport", info);
        }
    }

    public final void log(int level, String methodName, String message) {
        logger.log(level, "FCExoAnalyticsListener", methodName + ' ' + message);
    }

    /**
     * Returns 0 before any total is known; for example, 2,628,000 gives 2628.
     */
    public final int getTotalBitrateKbps() {
        return totalBitrate / 1000;
    }
}
