/*
 * Hosts a media3 ExoPlayer inside a view and turns its state changes into named events passed to
 * sendEvent. The player is created lazily with fixed buffer limits and per-network start bitrates,
 * then wired up once by attachPlayerIfReady, which also creates the PositionHandler that the
 * position getters read. Setting a source runs setupVideoSession: ad managers are rebuilt, a
 * PlaybackSource loads the source, and its callback hands the media source to the player and
 * prepares it. needsSetup and pendingVideoLoad make attach and load-reporting happen once per
 * session, and clear resets needsSetup so the next source attaches again.
 */
package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import o.GoogleSsaiManager as AdsManager
import core.FeatureFlags
import core.PlaybackSource
import core.PositionHandler
import internal.RetryPolicy
import core.VideoSession
import java.util.HashMap

class AlneRenExoPlayerView : FCBaseExoPlayerView {
    /**
     * Last buffering state reported, so setBufferingState can tell a repeat from a change.
     */
    private var buffering: Boolean = false
    private var pendingVideoLoad: Boolean = false
    /**
     * Set when playback is paused through setPlayWhenReady and cleared when play gets audio focus;
     * startSsai resumes only when it is false.
     */
    private var focusLost: Boolean = false
    private var videoSource2: VideoSource? = null
    private var exoPlayerSource: PlaybackSource? = null
    private var adsManager: AdsManager? = null
    private var daiManager: GoogleDAIExtensionManager? = null
    private var eventLogger: EventLogger? = null
    /**
     * Previous playback state; onPlayerStateChanged compares it against the new state before
     * overwriting it, so READY can tell whether it follows BUFFERING or READY.
     */
    private var currentState: Int = -1
    /**
     * Last playWhenReady and playbackState seen by onPlayerStateChanged, used to skip callbacks
     * that change neither.
     */
    private var playWhenReady: Boolean = false
    private var playbackState: Int = 0
    private var bandwidthMeter: BandwidthMeter? = null
    private var exoPlayer: ExoPlayer? = null
    private var endedSent: Boolean = false
    private val keepScreenOnWhilePlaying = true
    /**
     * Posted after the player layout is added so the view is measured and laid out again at its
     * current size.
     */
    private val measureRunnable = Runnable { remeasureView(this) }
    /**
     * Created only in attachPlayerIfReady; getters that do not check isInitialized must not run
     * before a source has been attached.
     */
    private lateinit var positionHandler: PositionHandler
    private var videoBitrate: Long = FeatureFlags.get().settings.videoBitrate
    private var defaultBitrate: Long = FeatureFlags.get().settings.defaultBitrate
    /**
     * True until the player has been wired to this view, and set back to true by clear.
     */
    private var needsSetup: Boolean = true
    private val exoPlayerLayout: ExoPlayerLayout = ExoPlayerLayout(context)
    override val playerRef: Any?
        get() {
            // Reading this creates the player if it does not exist yet.
            return orCreatePlayer
        }
    override val videoSource: VideoSource?
        get() {
            return if (videoSource2 != null) videoSource2 else null
        }
    override val contentDuration: Long
        get() {
            return if (::positionHandler.isInitialized) positionHandler.getContentDuration() else 0L
        }
    override val isSeekable: Boolean
        get() {
            // Seekable only while the position handler reports playing and the current window
            // allows seeking.
            return (isPlayWhenReady && (exoPlayer?.isCurrentWindowSeekable == true))
        }
    override val isLiveStream: Boolean
        get() {
            return positionHandler.isLive
        }
    override val isPlaying: Boolean
        get() {
            return exoPlayer?.isPlaying == true
        }
    override val isPlayWhenReady: Boolean
        get() {
            return if (::positionHandler.isInitialized) (positionHandler.isPlayingNow) else false
        }
    override var volume: Float
        get() {
            return exoPlayer?.volume ?: 0.0f
        }
        set(volume) {
            log(2, "setVolume")
            exoPlayer?.volume = (volume)
        }
    override val playerType: PlayerType
        get() = PlayerType.ALNEREN

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0)

    fun setExoPlayer(exoPlayer: ExoPlayer?) {
        this.exoPlayer = exoPlayer
    }

    override fun getExoPlayer(): ExoPlayer? = exoPlayer

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    override val orCreatePlayer: ExoPlayer
        get() {
            // Re-applies the stored bitrates each time; a player is built only on the first call
            // because initializeWith skips creation when one exists.
            this.initialize(defaultBitrate, this.videoBitrate)
            return exoPlayer!!
        }

    override fun initialize(defaultBitrate: Long, videoBitrate: Long) {
        // Both the minimum and maximum buffer are 50000 ms, so the player aims to hold a steady 50
        // seconds ahead.
        initializeWith(defaultBitrate, videoBitrate, 50000, 50000)
    }

    /**
     * Stores the bitrates before creating the player so createPlayer seeds the bandwidth meter
     * with them; later calls update the fields but do not rebuild an existing player.
     */
    fun initializeWith(defaultBitrate: Long, videoBitrate: Long, minBufferMs: Int, maxBufferMs: Int) {
        log(2, "initialize")
        this.defaultBitrate = defaultBitrate
        this.videoBitrate = videoBitrate
        if (exoPlayer == null) {
            val context : Context = getContext()
            exoPlayer = createPlayer(context, minBufferMs, maxBufferMs)
        }
    }

    private fun createPlayer(
        context: Context,
        minBufferMs: Int,
        maxBufferMs: Int
    ): ExoPlayer {
        // Buffers in 65536-byte allocations; playback starts after 1500 ms buffered, or 5000 ms
        // after a rebuffer. A target of -1 lets the library size the byte budget from the selected
        // tracks, and with time not prioritised the byte budget can end buffering before the
        // 50-second target.
        val build: LoadControl = DefaultLoadControl.Builder().setAllocator(
            DefaultAllocator(
                true,
                65536
            )
        ).setBufferDurationsMs(minBufferMs, maxBufferMs, 1500, 5000).setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(false).build()
        val builder = DefaultBandwidthMeter.Builder(context.applicationContext)
        // Seeds each network type from 0 to 10 so the first track choice uses these estimates
        // instead of the library's defaults.
        for (networkType in 0..10) {
            // Wi-Fi starts from the video bitrate, every other network type from the default one
            if (networkType == 2) {
                builder.setInitialBitrateEstimate(networkType, this.videoBitrate)
            } else {
                builder.setInitialBitrateEstimate(networkType, this.defaultBitrate)
            }
        }
        // Kept in a field so attachPlayerIfReady and clear can add and remove the bitrate listener
        // on the same meter.
        this.bandwidthMeter = builder.build()
        // Runs on the main looper so player callbacks arrive on the UI thread with the view code,
        // using the shared track selector so bitrate limits set through exoTrackHandler apply.
        return ExoPlayer.Builder(context.applicationContext).setLoadControl(build)
            .setLooper(Looper.getMainLooper())
            .setTrackSelector(exoTrackHandler.trackSelector)
            .setBandwidthMeter(
                (bandwidthMeter)!!
            ).build().apply {
                // Normal speed and pitch, video scaled to fit.
                setPlaybackParameters(PlaybackParameters(1.0f, 1.0f))
                setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            }
    }

    override fun getSessionExtras(): MutableMap<String?, Any?> {
        return HashMap()
    }

    override fun startPlayback() {
        log(4, "start called")
        // Asks for audio focus first; playback starts only if focus is granted.
        setPlayWhenReady(true)
    }

    override fun seekTo(seekTo: Int) {
        log(2, "seekTo")
        positionHandler.seekTo(seekTo)
    }

    override fun pause() {
        log(2, "pause")
        setPlayWhenReady(false)
        // Lets the screen turn off while paused; the buffering and ready states turn it back on.
        setKeepScreenOn(false)
    }

    override fun clear() {
        log(2, "clear")
        // Each step catches its own failure path so the player is released and needsSetup reset
        // even if teardown throws.
        try {
            super.clear()
            lifecycleHelper.abandon()
            // Teardown runs only after attachPlayerIfReady has wired the player (needsSetup
            // false). A player that exists but was never attached is only released.
            if (exoPlayer != null && !needsSetup) {
                // Stops playback and detaches the layout, listeners, position tracking and ad
                // managers in the reverse of the wiring in attachPlayerIfReady before releasing.
                exoPlayer!!.pause()
                exoPlayer!!.stop()
                exoPlayerLayout.releaseSurface()
                exoPlayerLayout.clearPlayer()
                removeView(exoPlayerLayout)
                exoPlayer?.removeListener(this)
                exoPlayer?.removeAnalyticsListener(bitrateTracker)
                // Same feature-flag check as where the logger is added, so it is removed only if
                // it was registered.
                if (eventLogger != null && FeatureFlags.get().isSsaiEnabled()) {
                    exoPlayer?.removeAnalyticsListener(eventLogger!!)
                }
                positionHandler.stop()
                bandwidthMeter?.removeEventListener(bitrateTracker)
                adsManager?.release()
                daiManager?.release()
                exoPlayer?.clearVideoSurface()
                exoPlayer?.clearMediaItems()
                releasePlayer()
            }
            // Also releases a player that was created but never attached; after an earlier release
            // the field is null and this does nothing.
            releasePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        } finally {
            // Forces the next setVideoSource to attach a new player from scratch.
            needsSetup = true
        }
    }

    private fun releasePlayer() {
        try {
            log(2, "releasePlayer")
            exoPlayer?.release()
            // Cleared so the next access to orCreatePlayer builds a fresh player.
            exoPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun seekToLive() {
        log(2, "seekToLive")
        try {
            // Skipped when no source has been attached yet; thrown Errors are swallowed so a
            // failed live seek does not end playback.
            if (::positionHandler.isInitialized) {
                positionHandler.seekToLive()
            }
        } catch (e: Error) {
        }
    }

    override fun getBufferedPosition(): Long {
        // Requires positionHandler, so only valid after attachPlayerIfReady.
        return positionHandler.bufferedPosition
    }

    override fun getCurrentPosition(): Long {
        return positionHandler.currentPosition
    }

    override fun getDuration(): Long {
        return positionHandler.duration
    }

    override fun setBitRateRange(minBitRate: Int, maxBitRate: Int) {
        exoTrackHandler.setBitrateRange(minBitRate, maxBitRate)
    }

    override fun setResizeMode(resizeMode: Int) {
        log(2, "setResizeMode")
        exoPlayerLayout.setPlayerResizeMode(resizeMode)
    }

    override fun setScalingMode(scalingMode: Int) {
        log(2, "setScalingMode")
        // Ignored when no player exists yet; createPlayer applies scale-to-fit by default.
        if (exoPlayer != null) {
            exoPlayer!!.videoScalingMode = scalingMode
        }
    }

    override fun setVideoSource(videoSource: VideoSource) {
        log(2, "setVideoSource")
        this@AlneRenExoPlayerView.videoSource2 = videoSource
        // Attach must come first: setupVideoSession returns early without a player, and its
        // prepare step uses positionHandler.
        this.attachPlayerIfReady()
        setupVideoSession()
    }

    override fun retryVideo() {
        log(2, "retryVideo")
        // Jumps to the default position before re-preparing, so a retry starts over instead of
        // resuming at the failed point.
        exoPlayer?.seekToDefaultPosition()
        exoPlayer?.prepare()
    }

    override fun setUrl(videoSource: VideoSource) {
        // Reads the source being replaced, so it must have been set before; for a Google DAI
        // stream, managers that are still running are released before the swap.
        if (this@AlneRenExoPlayerView.videoSource2!!.ssai.isEnabled()) {
            val provider = this@AlneRenExoPlayerView.videoSource2!!.ssai.getProvider()
            if (provider == SSAI.GOOGLE_DAI) {
                log(2, "restartVideo")
                if (daiManager != null && daiManager!!.isStarted) {
                    daiManager?.release()
                }
                if (adsManager != null && adsManager!!.isActive) {
                    adsManager?.release()
                }
            }
        }
        this@AlneRenExoPlayerView.videoSource2 = videoSource
        // Unlike setVideoSource this does not attach, so it relies on the player already being
        // wired.
        setupVideoSession()
    }

    private fun setupVideoSession() {
        // Nothing happens without a player or a playable source, so a source set before the player
        // exists is not loaded here.
        if (this@AlneRenExoPlayerView.exoPlayer == null || !this@AlneRenExoPlayerView.videoSource2!!.isPlayable) {
            return
        }
        this.log(2, "startNewVideoSession")
        try {
            // Old ad managers are released before new ones are made, so two sessions never drive
            // the same ad view.
            this@AlneRenExoPlayerView.daiManager?.release()
            this@AlneRenExoPlayerView.adsManager?.release()
            this@AlneRenExoPlayerView.daiManager = GoogleDAIExtensionManager(
                this@AlneRenExoPlayerView.context,
                exoPlayerLayout.adViewProvider,
                this@AlneRenExoPlayerView,
                this@AlneRenExoPlayerView.videoSource2!!.ssai.isEnabled(),
                this@AlneRenExoPlayerView.videoSource2!!.ssai.isAdUIEnabled()
            )
            this@AlneRenExoPlayerView.adsManager = AdsManager(
                this@AlneRenExoPlayerView.context,
                exoPlayerLayout.adViewProvider,
                this@AlneRenExoPlayerView,
                this@AlneRenExoPlayerView.videoSource2!!.ssai.isEnabled()
            )
            exoPlayerLayout.setVideoSource(this@AlneRenExoPlayerView.videoSource2!!)
            // PlaybackSource takes both managers and reports through the callbacks below; playback
            // only moves on once onUrlPrepared fires.
            this@AlneRenExoPlayerView.exoPlayerSource =
                PlaybackSource(
                    this@AlneRenExoPlayerView.context,
                    this@AlneRenExoPlayerView.daiManager!!,
                    this@AlneRenExoPlayerView.adsManager!!
                )
            this@AlneRenExoPlayerView.exoPlayerSource!!.load(
                this@AlneRenExoPlayerView.videoSource2!!,  object : PlaybackSource.Callbacks {
                    override fun onUrlPrepareStart() {
                        sendEvent("UrlPrepareStart", HashMap())
                    }

                    override fun onUrlPrepared() {
                        sendEvent("UrlPrepared", HashMap())
                        // The prepared media source goes to the player only from this callback.
                        setMediaAndPrepare()
                    }

                    override fun onError() {
                        val errorData = HashMap<String?, Any?>()
                        errorData.put("errorCode", "ERROR_CODE_AD_LOAD_ERROR");
                        // Load failures report an ad-load error code and let RetryPolicy choose
                        // the retry type.
                        errorData.put("retryType", RetryPolicy.getRetryType(1000001));
                        sendEvent("onError", errorData);
                    }
                }
            )
        } catch (e: Exception) {
            // Any exception while building the managers or starting the load goes to the error
            // handler instead of reaching the caller.
            errorHandler.handleError()
        }
    }

    private fun setMediaAndPrepare() {
        // If the source produced no media source, the player is still prepared with whatever media
        // it already holds.
        if (this@AlneRenExoPlayerView.exoPlayerSource!!.getMediaSource() != null && this@AlneRenExoPlayerView.exoPlayer != null) {
            val mediaSource : MediaSource  = (
                this@AlneRenExoPlayerView.exoPlayerSource!!.getMediaSource()!!
            )
            // The true flag resets the position, so the new media starts from its default point.
            this@AlneRenExoPlayerView.exoPlayer!!.setMediaSource(mediaSource, true)
        }
        exoPlayer?.prepare()
        positionHandler.setSource(this@AlneRenExoPlayerView.videoSource2!!)
        positionHandler.setVolume(FeatureFlags.get().settings.isMuted)
        // Arms loadVideoSession so the video-set and loaded events fire once for this prepare.
        pendingVideoLoad = (true)
        loadVideoSession()
    }

    override fun onStart() {
        log(2, "releaseSurface")
        // The surface is released on start so the layout can attach a new one.
        exoPlayerLayout.releaseSurface()
    }

    override fun onAttach() {
        log(2, "attachedToSurface")
        exoPlayerLayout.remeasure()
    }

    override fun releaseAdManager() {
        log(4, "releaseAdManager")
        if (daiManager != null) {
            daiManager!!.release()
        }
    }

    override fun setRepeatMode(repeatMode : Int) {
        exoPlayer?.setRepeatMode(repeatMode)
    }

    private fun attachPlayerIfReady() {
        // Runs once per session: only when setup is pending and a player exists.
        if (!(needsSetup && exoPlayer != null)) {
            return
        }
        val isLive = videoSource?.isLive()
        log(4, "initializePlayer", isLive)
        addView(exoPlayerLayout)
        exoPlayer!!.addListener(this)
        exoPlayer!!.addAnalyticsListener(bitrateTracker)
        // A new PositionHandler per attach, so position state from an earlier session is dropped.
        positionHandler = PositionHandler(this)
        exoPlayerLayout.setPlayer(exoPlayer)

        (exoTrackHandler.setPlayer(exoPlayer!!))

        if (FeatureFlags.get().isSsaiEnabled()) {
            // The analytics logger is registered only when the SSAI feature flag is on.
            eventLogger = EventLogger(exoTrackHandler.trackSelector as MappingTrackSelector)
            exoPlayer!!.addAnalyticsListener(eventLogger!!)
        }
        (connectivityMonitor.bind(exoPlayer!!))
        // Handler() is bound to the calling thread's looper, so bitrate events come back on the
        // thread that attached the player.
        bandwidthMeter?.addEventListener(Handler(), bitrateTracker)
        exoPlayer!!.addListener(this)
        // Marks the player as wired, which lets clear run full teardown.
        needsSetup = false
        pendingVideoLoad = true
        post(measureRunnable)
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        var str = "playWhenReady=" + playWhenReady + ", playbackState=" + playbackState
        // Acts only when either value changed; the fields are updated after, so the next call
        // compares against this one.
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    str = str + "buffering"
                    currentState = playbackState
                    // Buffering pauses position tracking and keeps the screen on.
                    setBufferingState(true)
                    positionHandler.stop()
                    setKeepScreenOn(keepScreenOnWhilePlaying)
                }
                Player.STATE_ENDED -> {
                    str = str + "ended"
                    // The end event fires once per run to the end and only if playback was meant
                    // to be playing; reaching READY again resets endedSent.
                    if (playWhenReady && !endedSent) {
                        endedSent = true
                        sendEvent("end", HashMap())
                    }
                    clearSession()
                    setKeepScreenOn(false)
                    currentState = playbackState
                }
                Player.STATE_IDLE -> {
                    str = str + "idle"
                    currentState = playbackState
                    positionHandler.stop()
                    if (!playWhenReady) {
                        setKeepScreenOn(false)
                    }
                }
                Player.STATE_READY -> {
                    str = str + "ready"
                    endedSent = false
                    sendEvent("ready", HashMap())
                    // Uses the previous state: READY to READY with playWhenReady false sends
                    // pause, with it true sends play; BUFFERING to READY sends
                    // buffering_completed. IDLE to READY sends only ready.
                    if (currentState == Player.STATE_READY && !playWhenReady) {
                        onPause()
                    } else if (currentState == Player.STATE_READY) {
                        onPlay()
                    } else if (currentState == Player.STATE_BUFFERING) {
                        setBufferingState(false)
                    }
                    positionHandler.start()
                    // Track overrides are re-applied each time the player is ready, since a new
                    // source can reset track selection.
                    exoTrackHandler.reapplyOverrides()
                    setKeepScreenOn(keepScreenOnWhilePlaying)
                    currentState = playbackState
                }
                else -> {
                    str = str + "unknown"
                }
            }
        }
        this@AlneRenExoPlayerView.playWhenReady = playWhenReady
        this@AlneRenExoPlayerView.playbackState = playbackState
        log(2, "onPlayerStateChanged", str)
    }

    private fun loadVideoSession() {
        // Runs once after each prepare; the flag is cleared first so a second call does nothing.
        if (pendingVideoLoad) {
            log(2, "videoLoaded")
            pendingVideoLoad = false
            onVideoSet()
            setVideoName(videoSource2!!)
            // Jumps to the live edge after the load, then onVideoLoaded is told.
            seekToLive()
            onVideoLoaded(videoSource2!!)
        }
    }

    private fun setVideoName(videoSource: VideoSource) {
        val hashMap : MutableMap<String, Any> = HashMap()
        // Sends the URL as the name, or an empty string when the source has none.
        hashMap["name"] = if (videoSource.getUrlString() != null) videoSource.getUrlString() as String else ""
        sendEvent("didSetVideo", hashMap)
    }

    override fun startSsai() {
        super.startSsai()
        // Resumes after SSAI starts unless the last setPlayWhenReady call paused playback.
        this@AlneRenExoPlayerView.setPlayWhenReady(!focusLost)
    }

    override fun isAdPlaying(): Boolean {
        // Only a DAI pre-roll counts as an ad playing; without a DAI manager the answer is false.
        return if (daiManager != null) (daiManager!!.isPreRoll) else false
    }

    override fun onResume() {
        super.onResume()
        setPlayWhenReady(false)
    }

    private fun clearSession() {
        // Ending playback abandons the lifecycle helper, the same step clear uses.
        lifecycleHelper.abandon()
    }

    private fun onPlay() {
        sendEvent("play", HashMap<String, Any>())
    }

    override fun onPause() {
        super.onPause()
        this@AlneRenExoPlayerView.sendEvent("pause", HashMap<String, Any>())
    }

    private fun setPlayWhenReady(isPlaying: Boolean) {
        // Does nothing without a player or when it is already in the requested state, so repeated
        // calls do not resend ad callbacks.
        if (exoPlayer != null && exoPlayer!!.playWhenReady != isPlaying) {
            if (isPlaying) {
                // Without audio focus, playWhenReady stays false and focusLost stays set, but ad
                // callbacks are still resumed below.
                val audioFocusRequested = lifecycleHelper.requestAudioFocus()
                if (audioFocusRequested) {
                    exoPlayer?.playWhenReady = true
                    focusLost = (false)
                    if (::positionHandler.isInitialized) {
                        positionHandler.resume()
                    }
                }
                if (adsManager != null) {
                    adsManager!!.resumeCallbacks()
                }
            } else {
                exoPlayer?.playWhenReady = false
                // Any pause through here counts as lost focus, so startSsai will not auto-resume.
                focusLost = (true)
                if (adsManager != null) {
                    adsManager!!.pauseCallbacks()
                }
            }
        }
    }

    override fun setVideoSession(videoSession: VideoSession) {
    }

    private fun setBufferingState(onBufferingStateChanged: Boolean) {
        // A repeated true reports buffer progress; a repeated false sends nothing.
        if (buffering == onBufferingStateChanged) {
            if (onBufferingStateChanged) {
                this@AlneRenExoPlayerView.sendEvent("update_buffer_progress", HashMap<String, Any>())
            }
            return
        }
        buffering = onBufferingStateChanged
        if (onBufferingStateChanged) {
            this@AlneRenExoPlayerView.sendEvent("buffering_started", HashMap<String, Any>())
        } else {
            this@AlneRenExoPlayerView.sendEvent("buffering_completed", HashMap<String, Any>())
        }
    }

    companion object {
        private fun remeasureView(exoPlayerView: AlneRenExoPlayerView ) {
            // Measures exactly at the view's current width and height, then lays it out at its
            // current bounds.
            exoPlayerView.measure(
                View.MeasureSpec.makeMeasureSpec(exoPlayerView.width, 1073741824),
                View.MeasureSpec.makeMeasureSpec(
                    exoPlayerView.height,
                    1073741824
                )
            )
            exoPlayerView.layout(
                exoPlayerView.left,
                exoPlayerView.top,
                exoPlayerView.right,
                exoPlayerView.bottom
            )
        }
    }
}
