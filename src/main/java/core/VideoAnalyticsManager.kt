/*
 * Connects a player view to Conviva video and ad analytics and to a separate session helper. For
 * one video source it reports playback, buffering, bitrate, error and ad lifecycle events.
 * Construction creates both Conviva objects, writes the helper's session id into the source
 * metadata, reports the playback request, starts the helper session and only then subscribes to
 * player events. Each player event goes through the companion's dispatcher, which updates the
 * shared flags and bitrate fields and calls the private reporting methods. Every report rebuilds
 * its property maps from the source metadata through preparePropertiesMap, and endSession releases
 * and nulls both analytics objects and the helper, after which the null-checked calls do nothing.
 */
package core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import app.VideoAnalyticsSession as VideoSessionHelper
import common.PlayerSdk as SdkHost

/**
 * Each instance owns one analytics session; the player view is kept only through the event
 * listener's closure and the ad-start checks it posts.
 */
class VideoAnalyticsManager(context: Context, videoSource: VideoSource, videoPlayer: PlayerView) {

    private val videoSource: VideoSource = videoSource
    private var sessionHelper: VideoSessionHelper? = null
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    private var adAnalytics: ConvivaAdAnalytics? = null

    /**
     * Last bitrate values sent to the session helper; an onTrackSelected event whose three values
     * all equal these is dropped, and bandwidthReport overwrites actualBitrate on its own.
     */
    private var actualBitrate: Int = 0
    private var selectedBitrate: Int = 0
    private var maxBitrate: Int = 0
    /**
     * One-shot flag set by checkAdStart so that a player-detected ad break is reported at most
     * once; together with firstFrameRendered it stops further main-thread ad checks.
     */
    private var adPlaybackStarted = false
    private var firstFrameRendered: Boolean = false
    /**
     * Set from an ad break start until its end, skip or failure; endSession uses it to close an
     * open ad before ending playback, and ad failures are only reported while it is set.
     */
    private var inAdBreak = false

    init {
        val eventListener = PlayerEventListener { videoEvent -> handleVideoEvent(this, videoPlayer, videoEvent) }

        this.sessionHelper = VideoSessionHelper()
        // Written into the source metadata before preparePropertiesMap runs, so the
        // fcVideoSessionId entry of keyMap picks up the helper's id instead of "NA" in every later
        // report.
        videoSource.metadata.put("fcVideoSessionId", sessionHelper!!.sessionId)
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        // Built from the video analytics object, so it has to come after it.
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        logSession(Log.INFO, "setupAnalytics", videoSource.assetKey.toString())
        // The player is attached before the playback request, and the listener is added last, so
        // no event reaches handleVideoEvent before the helper session has started.
        videoAnalytics?.setPlayer(videoPlayer.player)

        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        val hasUserId = hasUserId(videoSource.metadata)
        preparePropertiesMap(videoSource, contentInfo, meta)
        videoAnalytics?.reportPlaybackRequested(contentInfo)
        sessionHelper?.startSession(hasUserId, meta as MutableMap<String, Any>, contentInfo as MutableMap<String, Any>)
        videoPlayer.addEventListener(eventListener)
    }

    /**
     * Player-level metrics such as playback state and bitrate go through the ad analytics object,
     * not the video one.
     */
    private fun reportMetric(key: String, value: Any) {
        adAnalytics?.reportAdMetric(key, value)
    }

    /**
     * Called for onError. The event data is laid over the content info, so its keys replace
     * same-named properties, and the failure goes to both the helper and Conviva. The data must
     * carry a String errorCode because the cast at the Conviva call is unchecked.
     */
    fun onVideoEvent(videoEvent: PlayerEvent) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        preparePropertiesMap(videoSource, contentInfo, meta)
        contentInfo.putAll(videoEvent.getData())
        if (sessionHelper != null) {
            sessionHelper!!.reportSessionError(videoEvent.getData())
        }
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackFailed(videoEvent.getData()["errorCode"] as String, contentInfo)
        }
    }

    /**
     * Marks the start of a wait on the user: Conviva gets the wait event and the helper is told
     * the session is unmonitored; onUserWaitEnded reverses both reports.
     */
    fun onUserWaitStarted(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        preparePropertiesMap(videoSource, contentInfo, meta)
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
        }
        if (sessionHelper != null) {
            sessionHelper!!.reportUnmonitored(meta as MutableMap<String, Any>)
        }
    }

    /**
     * Can be called more than once: the first call releases and nulls the analytics objects and
     * the helper, so later calls only rebuild the maps and log.
     */
    fun endSession(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        preparePropertiesMap(videoSource, contentInfo, meta)
        SdkHost.getInstance().getLogger().log(Log.INFO, "VideoAnalyticsManager", "clearAnalyticsSession")
        if (videoAnalytics != null) {
            // An ad still open from an ad break is ended first, before playback end and release.
            if (inAdBreak) {
                adAnalytics?.reportAdEnded()
            }
            videoAnalytics?.reportPlaybackEnded()
            videoAnalytics?.release()
            adAnalytics?.release()
            // Nulling after release turns every later ?. call on these fields into a no-op,
            // including metrics from events that still arrive.
            adAnalytics = null
            videoAnalytics = null
        }
        if (sessionHelper != null) {
            sessionHelper!!.endSession(meta as MutableMap<String, Any>)
            sessionHelper = null
        }
    }

    /**
     * Rebuilds both maps from the given source and pushes fresh content info to Conviva and
     * updated meta to the helper.
     */
    fun updateContentInfo(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        val hasUserId = hasUserId(videoSource.metadata)
        preparePropertiesMap(videoSource, contentInfo, meta)
        videoAnalytics?.setContentInfo(contentInfo)
        if (sessionHelper != null) {
            sessionHelper!!.updateSession(hasUserId, meta as MutableMap<String, Any>)
        }
    }

    fun onUserWaitEnded(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val meta: MutableMap<String, Any?> = HashMap()
        preparePropertiesMap(videoSource, contentInfo, meta)
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            // Content info is sent again after the wait ends, so properties changed during the
            // wait reach Conviva.
            videoAnalytics!!.setContentInfo(contentInfo)
        }
        if (sessionHelper != null) {
            sessionHelper!!.sendMonitored(meta as MutableMap<String, Any>)
        }
    }

    /**
     * Only a Boolean true under isPreRoll selects client-side; a missing key, false or the String
     * "true" all give server-side.
     */
    private fun reportAdBreakStarted(meta: Map<String, Any?>) {
        val adType = if (meta["isPreRoll"] == true)
            ConvivaSdkConstants.AdType.CLIENT_SIDE
        else
            ConvivaSdkConstants.AdType.SERVER_SIDE
        videoAnalytics?.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.CONTENT,
            adType,
            prepareAdInfoMap(meta)
        )
    }

    /**
     * Builds ad tags in layers, later writes winning: base ad defaults, then the content
     * properties, then the stream URL and fields from the ad map. An exception is logged, and the
     * tags set up to that point are returned.
     */
    private fun prepareAdInfoMap(adBreakMap: Map<String, Any?>): MutableMap<String, Any?> {
        val tags = HashMap<String, Any?>()
        try {
            val meta = HashMap<String, Any?>()
            val contentInfo = HashMap<String, Any?>()
            // The map named meta is passed in the contentInfo position, so it receives the
            // Conviva-keyed entries that are merged into the tags below.
            preparePropertiesMap(videoSource, meta, contentInfo)

            tags.putAll(buildAdBaseMap())
            tags.putAll(meta)
            // Replaces the Conviva.streamUrl taken from the content properties, which is the path
            // URL, with the complete URL; a non-null streamUrl in the ad map replaces it again.
            tags.put("Conviva.streamUrl", videoSource.streamCompleteUrl)
            if (adBreakMap.containsKey("adBreakPosition")) {
                // Example: "preroll" gives PREROLL, "postroll" gives POSTROLL, and any other
                // value, null included, stays MIDROLL.
                var position = ConvivaSdkConstants.AdPosition.MIDROLL
                val pos = adBreakMap["adBreakPosition"]
                if (pos == "preroll") {
                    position = ConvivaSdkConstants.AdPosition.PREROLL
                } else if (pos == "postroll") {
                    position = ConvivaSdkConstants.AdPosition.POSTROLL
                }
                tags.put("c3.ad.position", position)
            } else {
                tags.put("c3.ad.position", ConvivaSdkConstants.AdPosition.MIDROLL)
            }
            if (adBreakMap.containsKey("adDuration")) {
                tags.put("Conviva.duration", adBreakMap["adDuration"])
            }
            if (adBreakMap.containsKey("adId")) {
                // Overrides any c3.ad.id that came from adBreakId through keyMap in the content
                // properties.
                tags.put("c3.ad.id", adBreakMap["adId"])
            }
            if (adBreakMap.containsKey("adTitle")) {
                tags.put("Conviva.assetName", adBreakMap["adTitle"])
            }
            if (adBreakMap.containsKey("adBreakDuration")) {
                tags.put("adBreakDuration", adBreakMap["adBreakDuration"])
            }
            if (adBreakMap.containsKey("adBreakId")) {
                tags.put("adBreakId", adBreakMap["adBreakId"])
            }
            if (adBreakMap.containsKey("streamUrl")
                && adBreakMap["streamUrl"] != null
            ) {
                tags.put("Conviva.streamUrl", adBreakMap["streamUrl"])
            }
            // These four keys are always present; they hold "NA" when the ad map lacks them or
            // maps them to null.
            tags.put("c3.ad.firstAdId", adBreakMap["firstAdId"] ?: "NA")
            tags.put("c3.ad.firstAdSystem", adBreakMap["firstAdSystem"] ?: "NA")
            tags.put("c3.ad.creativeId", adBreakMap["creativeId"] ?: "NA")
            tags.put("c3.ad.firstCreativeId", adBreakMap["firstCreativeId"] ?: "NA")
            tags.put("c3.ad.isSlate", "NA")
        } catch (e: Exception) {
            logSession(Log.ERROR, "exception prepareAdInfoMap", Log.getStackTraceString(e))
        }

        return tags
    }

    private fun reportAdBreakEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    private fun reportAdStarted(adMap: Map<String, Any?>) {
        adAnalytics?.reportAdStarted(prepareAdInfoMap(adMap))
    }

    private fun reportAdEnded() {
        adAnalytics?.reportAdEnded()
    }

    private fun reportAdFailed(adMap: Map<String, Any?>) {
        // Ignored outside an ad break. A missing or non-String errorMessage is reported as an
        // empty string, and the break flag is cleared so a second failure in the same break is not
        // reported.
        if (inAdBreak) {
            val errorMessage = if (adMap.get("errorMessage") != null &&
                adMap.get("errorMessage") is String
            )
                adMap.get("errorMessage") as String
            else
                ""

            adAnalytics?.reportAdFailed(errorMessage)
            inAdBreak = false
        }
    }

    /**
     * Default ad tags shared by all ads; the position set here is always replaced in
     * prepareAdInfoMap, which writes c3.ad.position again.
     */
    private fun buildAdBaseMap(): MutableMap<String, Any> {
        val tags = HashMap<String, Any>()
        val provider = videoSource.ssai.provider
        // When the provider equals the DAI provider name, a display name is reported; otherwise
        // the provider string is reported unchanged.
        tags.put(
            "c3.ad.adStitcher",
            if (provider == SSAI.Companion.getDaiProviderName())
                "Google DAI"
            else
                videoSource.ssai.provider
        )
        tags.put("c3.ad.technology", "ServerSide")
        tags.put("c3.ad.system", videoSource.ssai.provider)
        tags.put("c3.ad.position", ConvivaSdkConstants.AdPosition.MIDROLL)
        tags.put("c3.ad.mediaFileApiFramework", "NA")
        tags.put("Conviva.framework", "ExoPlayer")
        tags.put("Conviva.frameworkVersion", "2.18.1")
        return tags
    }

    /**
     * Fills two parallel maps from one source: contentInfo with Conviva-style keys for the
     * analytics SDK, and meta with the metadata's own keys for the helper. Absent values become
     * "NA". Any exception stops filling at that point and is logged, leaving both maps with only
     * what was set before it.
     */
    private fun preparePropertiesMap(
        source: VideoSource,
        contentInfo: MutableMap<String, Any?>,
        meta: MutableMap<String, Any?>
    ) {
        try {
            // Writes the viewer id into the source metadata itself, so the advertiserId entry of
            // keyMap is always found and the value stays there for later calls.
            source.metadata.put("advertiserId", SdkHost.getInstance().getViewerId())
            // Example: metadata contentName "Final" becomes Conviva.assetName "Final" in
            // contentInfo and contentName "Final" in meta; a missing appVersion gives "NA" under
            // c3.app.version and under appVersion.
            for (key in keyMap.keys) {
                if (source.metadata.containsKey(key)) {
                    contentInfo.put(keyMap[key]!!, source.metadata[key])
                    meta.put(key, source.metadata.get(key))
                } else {
                    contentInfo.put(keyMap[key]!!, "NA")
                    meta.put(key, "NA")
                }
            }
            // Overwrites any isCast copied from metadata by the loop above; castDevice is only
            // replaced in the active state, and otherwise keeps the metadata value or "NA" from
            // the loop.
            val castBehavior = SdkHost.getInstance().getConfig().getCastState()
            // State 3 marks an active cast session
            if (castBehavior.getCode() == 3) {
                meta.put("isCast", true)
                contentInfo.put("isCast", true)
                meta.put("castDevice", castBehavior.deviceName)
                contentInfo.put("castDevice", castBehavior.deviceName)
            } else {
                meta.put("isCast", false)
                contentInfo.put("isCast", false)
            }
            if (source.ssai.isEnabled) {
                meta.put("ssaiAssetKey", source.assetKey)
                meta.put("ssaiProvider", source.ssai.provider)
                contentInfo.put("ssaiAssetKey", source.assetKey)
                contentInfo.put("ssaiProvider", source.ssai.provider)
            } else {
                meta.put("ssaiAssetKey","NA")
                meta.put("ssaiProvider","NA")
                contentInfo.put("ssaiAssetKey","NA")
                contentInfo.put("ssaiProvider","NA")
            }
            if (source.drmDetails != null) {
                meta.put("drmLicenseUrl", source.drmDetails!!.licenceUrl)
                contentInfo.put("drmLicenseUrl", source.drmDetails!!.licenceUrl)
            } else {
                meta.put("drmLicenseUrl", "NA")
                contentInfo.put("drmLicenseUrl", "NA")
            }
            meta.put("streamUrl", source.pathUrl)
            contentInfo.put("Conviva.streamUrl", source.pathUrl)
            meta.put("streamCompleteUrl", source.streamCompleteUrl)
            contentInfo.put("streamCompleteUrl", source.streamCompleteUrl)
            if (source.sessionDetails != null) {
                meta.put("cslSessionId", source.sessionDetails?.sessionId)
                contentInfo.put("cslSessionId", source.sessionDetails?.sessionId)
            } else {
                meta.put("cslSessionId", "NA")
                contentInfo.put("cslSessionId", "NA")
            }
            val viewerId = resolveViewerId(source.metadata)
            meta.put("viewerId", viewerId)
            contentInfo.put("Conviva.viewerId", viewerId)
            // daiSdkType and the network protocol are read from the instance's videoSource, not
            // from the source argument.
            if (videoSource.ssai.isEnabled) {
                if (SSAI.Companion.getDaiProviderName() == videoSource.ssai.provider) {
                    meta.put("daiSdkType", videoSource.ssai.daiSdkType.name)
                    contentInfo.put("daiSdkType", videoSource.ssai.daiSdkType.name)
                }
            }
            if ("HTTP3" == videoSource.getNetworkProtocol()) {
                meta.put("networkLibrary", "Cronet")
                contentInfo.put("networkLibrary", "Cronet")
            } else {
                meta.put("networkLibrary", "OkHttp3")
                contentInfo.put("networkLibrary", "OkHttp3")
            }

            val playerName = source.playerType.name + " Android"
            meta.put("playerName", playerName)
            contentInfo.put("Conviva.playerName", playerName)
            contentInfo.put("app_session_id", SdkHost.getInstance().getSessionId())
            meta.put("isLoggedIn", isLoggedIn(source.metadata))
            // The meta key is isLoggedIn, while the contentInfo key is isloggedIn.
            contentInfo.put("isloggedIn", isLoggedIn(source.metadata))
            if (source.metadata.containsKey("contentType")) {
                // The comparison ignores case: "live" or "Live" gives true and any other String
                // gives false; a non-String contentType throws here and ends filling through the
                // catch.
                contentInfo.put(
                    "Conviva.isLive",
                    "LIVE".equals(source.metadata["contentType"] as String, true)
                )
            }
            meta.put("exoPlayerConfigId", SdkHost.getInstance().getConfig().configId)

            contentInfo.put("c3.cm.brand", "NA")
            contentInfo.put("c3.cm.affiliate", "NA")
            contentInfo.put("c3.cm.genreList", "NA")
            // Replaces the tags value copied through keyMap with "NA".
            contentInfo.put("tags", "NA")
            contentInfo.put("exoPlayerConfigId", SdkHost.getInstance().getConfig().configId)
            // Copies every remaining metadata key that meta does not have yet, so meta carries all
            // metadata and the computed fields win on clashes.
            for (key in source.metadata.keys) {
                if (!meta.containsKey(key)) {
                    meta.put(key, source.metadata.get(key))
                }
            }
            // Example: userId "42" or 42 gives 42, and no userId gives 0; a non-numeric String
            // throws here, and the catch logs it, leaving userId out of meta.
            meta.put("userId", userIdOf(source.metadata).toInt())
        } catch (e: Exception) {
            logSession(Log.ERROR, "exception preparePropertiesMap", Log.getStackTraceString(e))
        }
    }

    companion object {
        // Video metadata keys mapped to the keys reported in the Conviva content info
        private val keyMap: MutableMap<String, String> = HashMap()

        /**
         * HashMap keeps no order, so the loop in preparePropertiesMap visits these keys in no set
         * order; each key is written once per map there, so the order does not change the result.
         */
        init {
            keyMap.put("appName", "c3.cm.channel")
            keyMap.put("appVersion", "c3.app.version")
            keyMap.put("advertiserId", "clientId")
            keyMap.put("authorName", "c3.cm.name")
            keyMap.put("contentId", "c3.cm.id")
            keyMap.put("contentLabel", "c3.cm.categoryType")
            keyMap.put("contentName", "Conviva.assetName")
            keyMap.put("contentType", "c3.cm.contentType")
            keyMap.put("videoContentType", "c3.cm.genre")
            keyMap.put("favourite", "favourite")
            keyMap.put("tourId", "c3.cm.seasonNumber")
            keyMap.put("tourName", "c3.cm.seriesName")
            keyMap.put("matchName", "c3.cm.showTitle")
            keyMap.put("matchId", "c3.cm.episodeNumber")
            keyMap.put("videoTag", "videoTag")
            keyMap.put("utm_campaign", "utmCampaign")
            keyMap.put("utm_content", "utmContent")
            keyMap.put("utm_medium", "utmMedium")
            keyMap.put("utm_source", "utmSource")
            keyMap.put("utm_term", "utmTerm")
            keyMap.put("abTestUserId", "abtestUserId")
            keyMap.put("abvariant", "abvariant")
            keyMap.put("authorId", "authorId")

            keyMap.put("isCast", "isCast")
            keyMap.put("castDevice", "castDevice")
            keyMap.put("commentaryType", "commentaryType")
            keyMap.put("hashTag", "hashTag")
            keyMap.put("tags", "tags")
            keyMap.put("isAutoPlay", "isAutoPlay")
            keyMap.put("participated", "participated")
            keyMap.put("sectionTitle", "sectionTitle")
            keyMap.put("slotPosition", "slotPosition")
            keyMap.put("sectionPosition", "sectionPosition")
            keyMap.put("screenName", "screenName")
            keyMap.put("source", "source")
            keyMap.put("sportName", "sportName")
            keyMap.put("tourFormat", "tourFormat")
            keyMap.put("fcVideoSessionId", "fcVideoSessionId")
            keyMap.put("fcMediaSessionId", "fcMediaSessionId")
            keyMap.put("utm_url", "c3.cm.utmTrackingUrl")
            keyMap.put("adBreakId", "c3.ad.id")
            keyMap.put("isFreeTrial", "isFreeTrial")
            keyMap.put("isRTH", "isRTH")
        }

        /**
         * Runs for every player event. Until the first frame renders or a player-detected ad break
         * has started, each event also posts an ad-start check to the main looper, so the player
         * is read on the main thread. It then dispatches by event name, and unknown names do
         * nothing.
         */
        @JvmStatic
        private fun handleVideoEvent(
            analyticsManager: VideoAnalyticsManager,
            player: PlayerView,
            videoEvent: PlayerEvent
        ) {
            if (!analyticsManager.firstFrameRendered && !analyticsManager.adPlaybackStarted
            ) {
                Handler(Looper.getMainLooper()).post {
                    checkAdStart(
                        player,
                        analyticsManager,
                        videoEvent
                    )
                }
            }

            val name = videoEvent.getName()
            when (name) {
                "onTrackSelected" -> {
                    try {
                        // Only events whose trackGroupType equals 2 are handled; the casts below
                        // throw on missing or wrongly typed fields, and the catch prints the trace
                        // and drops the event.
                        if (videoEvent.getData().get("trackGroupType") == 2) {
                            val actualBitrate =
                                videoEvent.getData().get("actualBitrate") as Int
                            val maxBitrate =
                                videoEvent.getData().get("maxBitrate") as Int
                            val selectedVideoTrack =
                                videoEvent.getData().get("selectedVideoTrack") as MutableMap<*, *>
                            val selectedTrackBitrate =
                                selectedVideoTrack["bitrate"] as Int
                            // Example: with stored values 0/0/0, an event carrying
                            // 800000/2000000/800000 is reported and stored; an identical second
                            // event returns here without a report.
                            if (analyticsManager.actualBitrate == actualBitrate
                                && analyticsManager.maxBitrate == maxBitrate
                                && analyticsManager.selectedBitrate == selectedTrackBitrate
                            ) {
                                return
                            }

                            analyticsManager.actualBitrate = actualBitrate
                            analyticsManager.maxBitrate = maxBitrate
                            analyticsManager.selectedBitrate = selectedTrackBitrate

                            val bitrateData = HashMap<String, Any>()
                            bitrateData.put("maxBitrate", analyticsManager.maxBitrate)
                            bitrateData.put("actualBitrate", actualBitrate)
                            bitrateData.put(
                                "selectedBitRate",
                                analyticsManager.selectedBitrate
                            )

                            if (analyticsManager.sessionHelper != null) {
                                // Called through the helper's type rather than the stored
                                // instance; the null check only skips the report once endSession
                                // has cleared the helper.
                                VideoSessionHelper.reportBitrate(bitrateData)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "bandwidthReport" -> if (videoEvent.getData()
                        .get("actualBitrate") == null || videoEvent.getData().get(
                        "actualBitrate"
                    ) !is Int
                ) {
                    // A missing or non-Int actualBitrate is ignored.
                    return
                } else {
                    // The stored value is also what adStarted re-sends and what the
                    // onTrackSelected comparison checks.
                    analyticsManager.actualBitrate =
                        videoEvent.getData().get("actualBitrate") as Int
                    return analyticsManager.reportMetric(
                        "Conviva.playback_bitrate",
                        analyticsManager.actualBitrate
                    )
                }

                "buffering_started" -> return analyticsManager.reportMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.BUFFERING
                )

                "buffering_completed" -> return analyticsManager.reportMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PLAYING
                )

                "play" -> return analyticsManager.reportMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PLAYING
                )

                "pause" -> return analyticsManager.reportMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PAUSED
                )

                "onError" -> {
                    // A failure during an ad break is first reported as an ad failure, which
                    // clears inAdBreak, and then as a playback failure.
                    if (analyticsManager.inAdBreak) {
                        analyticsManager.reportAdFailed(videoEvent.getData())
                    }

                    return analyticsManager.onVideoEvent(videoEvent)
                }

                "end" -> {
                    // The stopped state is sent before endSession releases the ad analytics object
                    // that carries the metrics.
                    analyticsManager.reportMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.STOPPED
                    )
                    analyticsManager.endSession(analyticsManager.videoSource)
                    return
                }

                "liveStreamAdLoadError" -> {
                    if (analyticsManager.sessionHelper != null) {
                        analyticsManager.sessionHelper!!.reportAdLoadError(videoEvent.getData())
                    }
                    // Load errors reach Conviva only as warnings and only with a String errorCode,
                    // while the helper gets them in every case.
                    if (videoEvent.getData().get("errorCode") != null && videoEvent.getData().get("errorCode") is String
                    ) {
                        if (analyticsManager.videoAnalytics != null) {
                            analyticsManager.videoAnalytics!!.reportPlaybackError(
                                videoEvent.getData().get("errorCode") as String,
                                ConvivaSdkConstants.ErrorSeverity.WARNING
                            )
                        }
                    }
                }

                "adSkipped" -> {
                    // Clears the break flag, so a later endSession reports no ad end and later
                    // errors are not treated as ad failures.
                    analyticsManager.inAdBreak = false
                    analyticsManager.adAnalytics?.reportAdSkipped()
                    return
                }

                "adBreakStarted" -> run {
                    // Breaks announced by an event set the flag here; checkAdStart sets it for
                    // breaks it detects from the player.
                    analyticsManager.inAdBreak = true
                    analyticsManager.reportAdBreakStarted(videoEvent.getData())
                    return
                }

                "adStarted" -> {
                    // After the ad start, the state goes to buffering and then playing, and the
                    // last known bitrate is sent again, in that order.
                    analyticsManager.reportAdStarted(videoEvent.getData())
                    analyticsManager.reportMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.BUFFERING
                    )
                    analyticsManager.reportMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PLAYING
                    )
                    return analyticsManager.reportMetric(
                        "Conviva.playback_bitrate",
                        analyticsManager.actualBitrate
                    )
                }

                "adEnded" -> return analyticsManager.reportAdEnded()
                "adBreakEnded" -> {
                    // The break flag is cleared before the break end is reported; the end of a
                    // single ad leaves it set.
                    analyticsManager.inAdBreak = false
                    return analyticsManager.reportAdBreakEnded()
                }

                "adClicked" -> {
                    // Ad clicks go only to the helper, with the event name and data unchanged.
                    if (analyticsManager.sessionHelper != null) {
                        analyticsManager.sessionHelper!!.sendEvent(
                            videoEvent.getName(),
                            videoEvent.getData()
                        )
                    }
                }

                "onFirstFrameRendered" -> {
                    // From here on, events no longer post ad-start checks, even if no ad was
                    // detected.
                    analyticsManager.firstFrameRendered = true
                    return
                }

                "httpLoadError" -> {
                    // Handled like liveStreamAdLoadError, except that the helper receives it as an
                    // HTTP load error.
                    if (analyticsManager.sessionHelper != null) {
                        analyticsManager.sessionHelper!!.reportHttpLoadError(videoEvent.getData())
                    }
                    if (videoEvent.getData().get("errorCode") != null && videoEvent.getData().get("errorCode") is String
                    ) {
                        if (analyticsManager.videoAnalytics != null) {
                            analyticsManager.videoAnalytics!!.reportPlaybackError(
                                videoEvent.getData().get("errorCode") as String,
                                ConvivaSdkConstants.ErrorSeverity.WARNING
                            )
                        }
                    }
                }

                "UrlPrepareStart", "CSAILoaded", "SSAILoaded", "UrlPrepared" -> if (analyticsManager.sessionHelper != null) {
                    // These preparation and ad-load milestones go only to the helper, with the
                    // event name and data unchanged.
                    analyticsManager.sessionHelper!!.sendEvent(
                        videoEvent.getName(),
                        videoEvent.getData()
                    )
                }

                else -> {}
            }

            return
        }

        /**
         * Runs on the main looper. It reports an ad break only when the player is playing the
         * first ad of an ad group, the source has a non-empty CSAI ad tag URL and no break was
         * reported before. The event's data serves as the ad-break map, so its isPreRoll decides
         * the ad type.
         */
        @JvmStatic
        private fun checkAdStart(
            player: PlayerView,
            analyticsManager: VideoAnalyticsManager,
            videoEvent: PlayerEvent
        ) {
            (player.player as? ExoPlayer)?.isPlayingAd
            (player.player as? ExoPlayer)?.currentAdIndexInAdGroup
            if (player.player != null && (player.player as ExoPlayer).isPlayingAd) {
                val isAdStart = (player.player as ExoPlayer).currentAdIndexInAdGroup == 0
                val isValidAdTag = analyticsManager.videoSource.csai.adTagUrl.length > 0
                if (isAdStart && isValidAdTag && !analyticsManager.adPlaybackStarted) {
                    analyticsManager.adPlaybackStarted = true
                    analyticsManager.inAdBreak = true
                    analyticsManager.reportAdBreakStarted(videoEvent.getData())
                }
            }
        }

        /**
         * True only when userId is present with a non-null value.
         */
        private fun hasUserId(meta: Map<String, Any>): Boolean {
            return !(meta.get("userId") == null
                    || !meta.containsKey("userId"))
        }

        /**
         * A String is returned unchanged and an Int as its decimal text; any other type, or no
         * userId, gives "0".
         */
        private fun userIdOf(meta: Map<String, Any>): String {
            if (hasUserId(meta)) {
                if (meta.get("userId") is String) {
                    return meta["userId"] as String
                }
                if (meta.get("userId") is Int) {
                    return (meta["userId"] as Int).toString()
                }
            }
            return "0"
        }

        /**
         * A String "0" counts as logged out, and any other present userId counts as logged in.
         */
        private fun isLoggedIn(meta: Map<String, Any>): Boolean {
            return hasUserId(meta) && "0" != meta["userId"]
        }

        /**
         * Example: userId "abc" gives "abc", while "0", Int 0 or no userId falls back to the SDK's
         * viewer id.
         */
        private fun resolveViewerId(meta: Map<String, Any>): String {
            val isLoggedIn = hasUserId(meta) && "0" != meta.get("userId")
            return if (isLoggedIn && (meta.get("userId") !is Int || meta.get("userId") != 0))
                userIdOf(meta)
            else
                SdkHost.getInstance().viewerId
        }

        /**
         * Logs under one tag for all calls, with the method name placed before the message.
         */
        private fun logSession(logLevel: Int, methodName: String, message: String) {
            SdkHost.getInstance().getLogger()
                .log(logLevel, "VideoSessionManager", methodName + " " + message)
        }
    }
}
