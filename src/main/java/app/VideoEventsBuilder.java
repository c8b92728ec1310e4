/*
 * Builds named VideoEvent payloads for player, buffering, fullscreen, ad, error and progress
 * callbacks, chaining put or putAll to attach properties. Instance methods first write a line
 * through logEvent, at level 2 or 4, using the logger taken from LogManager at construction. The
 * static builders skip logging and need no instance. Time values are divided by 1000 into doubles.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoHostType;

import java.util.HashMap;
import java.util.Map;

import common.LogManager;
import common.Logger;
import common.VideoEvent;

public final class VideoEventsBuilder {

    /**
     * Set once in the constructor; every instance builder logs through it.
     */
    private final Logger logger;

    public final VideoEvent trackSelectedEvent(Map<String, Object> map) {

        // Null properties are rejected before anything is logged; the map's entries are then added
        // to the event through putAll.
        Intrinsics.checkNotNullParameter(map, "properties");

        logEvent(4, "buildTrackSelectedEvent", "");

        return new VideoEvent("onTrackSelected")
                        .putAll(map);

    }

    public final VideoEvent endEvent(VideoHostType videoHostType) {

        Intrinsics.checkNotNullParameter(videoHostType, "playerType");

        logEvent(4, "completed", "");

        return new VideoEvent("end")
                        .put("playerType", videoHostType.toString());

    }

    /**
     * The float volume is widened to double, so 0.5f is stored as 0.5; the host type is stored as
     * its toString text.
     */
    public final VideoEvent playEvent(VideoHostType videoHostType, boolean isdvr, boolean isLive, float volume) {

        Intrinsics.checkNotNullParameter(videoHostType, "playerType");

        logEvent(4, "didPlay", "");

        return new VideoEvent("play")

                        .put("isDvr", isdvr)

                        .put("isLive", isLive)

                        .put("playerType", videoHostType.toString())

                        .put("volume", (double) volume);

    }

    public final VideoEvent pauseEvent(VideoHostType playerType) {

        Intrinsics.checkNotNullParameter(playerType, "playerType");

        // Unlike the other player events, the pause log line carries the player type's text after
        // the label.
        logEvent(4, "pause", playerType + "");

        return new VideoEvent("pause")
                        .put("playerType", playerType.toString());

    }

    /**
     * Events like this carry only their name and no properties.
     */
    public final VideoEvent readyEvent() {

        logEvent(4, "ready", "");

        return new VideoEvent("ready");

    }

    public final VideoEvent beforeEnterFullScreenEvent() {

        logEvent(4, "BeforeEnterFullScreen", "");

        return new VideoEvent("event_before_enter_fullscreen");

    }

    public final VideoEvent enterFullScreenEvent() {

        logEvent(4, "EnterFullScreen", "");

        return new VideoEvent("event_enter_fullscreen");

    }

    public final VideoEvent exitFullScreenEvent() {

        logEvent(4, "ExitFullScreen", "");

        return new VideoEvent("event_exit_fullscreen");

    }

    public final VideoEvent bufferUpdateEvent(Integer num) {

        logEvent(2, "sendBufferUpdate ", num + "");

        // num is divided by 100.0, so 45 becomes 0.45; a null num is stored as Integer 0 rather
        // than a double, and is logged as "null".
        return new VideoEvent("update_buffer_progress")

                        .put("bufferProgress", num != null ? (Object) Double.valueOf(num.intValue() / 100.0) : Integer.valueOf(0));

    }

    public final VideoEvent bufferStartedEvent() {

        logEvent(2, "BufferStarted", "");

        return new VideoEvent("buffering_started");

    }

    public final VideoEvent bufferCompletedEvent() {

        logEvent(2, "BufferCompleted", "");

        return new VideoEvent("buffering_completed");

    }

    public final VideoEvent rewindEvent() {

        logEvent(2, "RewindEvent", "");

        return new VideoEvent("event_rewind_button_clicked");

    }

    public final VideoEvent playerDetachedEvent() {

        logEvent(4, "PlayerDetached", "");

        return new VideoEvent("playerDetached");

    }

    public final VideoEvent playerAttachedEvent() {

        logEvent(2, "PlayerAttached", "");

        return new VideoEvent("playerAttached");

    }

    public final VideoEvent seekCompletedEvent() {

        logEvent(2, "SeekCompleted", "");

        return new VideoEvent("seek_completed");

    }


    public final VideoEvent adBreakStartedEvent(Map<String, Object> properties) {

        Intrinsics.checkNotNullParameter(properties, "properties");

        String adStarted = "ADBreakStart ";

        for (Map.Entry<String, Object> entry : properties.entrySet()) {

            // Each entry appends a space, key:value and " , ", so {id=a1} logs "ADBreakStart
            // id:a1 , ", where the label's own trailing space doubles the gap; entries follow the
            // map's iteration order.
            adStarted = new StringBuilder().append(adStarted).append(' ').append(entry.getKey()).append(':').append(entry.getValue()).append(" , ").toString();
        }

        logEvent(2, adStarted, "");

        return new VideoEvent("adBreakStarted")
                        .putAll(properties);

    }

    public final VideoEvent adBreakEndedEvent() {

        logEvent(2, "ADBreakEnd", "");

        return new VideoEvent("adBreakEnded");

    }

    public final VideoEvent adStartedEvent(Map<String, Object> properties) {

        Intrinsics.checkNotNullParameter(properties, "properties");

        // Same log format as adBreakStartedEvent, under the ADStart label.
        String adStarted = "ADStart ";

        for (Map.Entry<String, Object> entry : properties.entrySet()) {

            adStarted = new StringBuilder().append(adStarted).append(' ').append(entry.getKey()).append(':').append(entry.getValue()).append(" , ").toString();
        }

        logEvent( 2, adStarted, "");

        return new VideoEvent("adStarted")
                        .putAll(properties);
    }

    public final VideoEvent cuePointsChangedEvent(Map<String, Object> properties) {

        Intrinsics.checkNotNullParameter(properties, "properties");

        logEvent(2, "buildCuePointsEvent", "");

        return new VideoEvent("onCuePointsChanged")
                        .putAll(properties);

    }

    public final VideoEvent adEndedEvent() {

        logEvent(2, "ADEnd", "");

        return new VideoEvent("adEnded");

    }

    public final VideoEvent adAnalyticsUpdateEvent() {


        logEvent(2, "ADAnalyticUpdate", "");

        return new VideoEvent("adAnalyticsUpdate");

    }


    public final VideoEvent adTrackingEvent() {

        logEvent(2, "AdTrackingEvent", "");

        return new VideoEvent("adAnalyticsUpdate");

    }

    public final VideoEvent adTappedEvent() {

        logEvent(2, "AdTappedEvent", "");

        return new VideoEvent("adTapped");

    }

    public final VideoEvent adSkippedEvent() {


        logEvent(2, "AdSkippedEvent", "");

        return new VideoEvent("adSkipped");

    }

    /**
     * Takes the logger once from LogManager; the instance builders need it, the static ones do
     * not.
     */
    public VideoEventsBuilder() {
        this.logger = LogManager.getInstance().getLogger();
    }

    /**
     * Static and not logged: attaches the supplied properties to an onError event.
     */
    public static VideoEvent onErrorEvent(Map<String, Object> map) {

        Intrinsics.checkNotNullParameter(map, "properties");

        return new VideoEvent("onError")

                        .putAll(map);

    }

    /**
     * Structured variant: it rejects null for all four arguments and stores them as retryType,
     * errorCode, errorMessage and failedUrls.
     */
    public static VideoEvent onErrorEvent(String errorCode, String errorMessage, String retryType, Map<String, String> failedUrls) {

        Intrinsics.checkNotNullParameter(errorCode, "errorCode");

        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        Intrinsics.checkNotNullParameter(retryType, "retryTypes");

        Intrinsics.checkNotNullParameter(failedUrls, "failedUrls");

        return new VideoEvent("onError")
                        .put("retryType", retryType)
                        .put("errorCode", errorCode)
                        .put("errorMessage", errorMessage)
                        .put("failedUrls", failedUrls);
    }

    public static VideoEvent videoInfoKnownEvent(Map<String, Object> properties) {

        Intrinsics.checkNotNullParameter(properties, "properties");

        return new VideoEvent("videoInfoKnown")
                        .putAll(properties);

    }

    /**
     * duration must be non-null; it is divided by 1000 in double arithmetic, so 2500 becomes 2.5.
     */
    public static VideoEvent changeDurationEvent(Long duration) {

        Map map = new HashMap();
        Intrinsics.checkNotNull(duration);

        map.put("duration", (double) duration.longValue() / 1000);

        return new VideoEvent("change_duration")
                        .put("duration", (double) duration.longValue() / 1000);

    }

    public static VideoEvent metadataLoadedEvent(Map<String, ? extends Object> map) {

        Intrinsics.checkNotNullParameter(map, "metadata");

        // title is String.valueOf of the "name" entry, so a missing name yields the text "null";
        // the whole map goes under mediainfo.
        return new VideoEvent("metadata_loaded")
                        .put("title", String.valueOf(map.get("name")))
                        .put("mediainfo", map);

    }

    /**
     * currentTime and duration must be non-null; all four times are divided by 1000 as doubles, so
     * currentTime 61500 gives 61.5 and liveEdge 90000 gives 90.0.
     */
    public static VideoEvent progressEvent(Long currentTime, Long duration, long liveEdge, long bufferedPosition, boolean isInLiveEdge, PlayerType playerType) {

        Intrinsics.checkNotNullParameter(playerType, "playerType");

        VideoEvent progress = new VideoEvent("progress");

        Intrinsics.checkNotNull(currentTime);
        progress = progress.put("currentTime", (double) currentTime.longValue() / (double) 1000);
        Intrinsics.checkNotNull(duration);

        return progress.put("duration", (double) duration.longValue() / (double) 1000)

                        .put("liveEdge", (double) liveEdge / (double) 1000)

                        .put("bufferedPosition", (double) bufferedPosition / (double) 1000)

                        .put("isInLiveEdge", isInLiveEdge);

    }

    /**
     * Log text is str, a space, then str2, so a call with an empty str2 leaves a trailing space;
     * the tag is always VideoEventsBuilder.
     */
    private final void logEvent(int i, String str, String str2) {
        logger.log(i, "VideoEventsBuilder", new StringBuilder().append(str).append(' ').append(str2).toString());
    }

}
