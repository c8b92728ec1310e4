/*
 * Drives one video's playback through a state machine held in sessionState. Public calls
 * (startTracking, startSession, playSession, pause, suspendSession, stopSession) move that state
 * and command playerView. Local player events come back through playerListener into
 * handlePlayerEvent. Remote media events arrive through playheadListener and are posted onto
 * handler before updatePlayhead runs. Most transitions go through updateState, which tells
 * stateListener only when the value really changes. resetSession returns the session to FINISHED,
 * from which playSession starts it again.
 */
package core

import android.os.Handler
import android.util.Log

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState

/**
 * Internal session object that manages a single video playback lifecycle.
 */
class VideoSession(
    videoSource: VideoSource,
    val playerView: PlayerView,
    private val remoteMediaManager: RemoteMediaManager,
    var player: FCVideoPlayer?,
    private val logger: common.Logger
) {

    /**
     * Replaced when the player reports "video_loaded". Because equals and hashCode use this field,
     * a session's identity follows the current source.
     */
    var videoSource: VideoSource = videoSource
        private set

    var stateListener: SessionStateListener? = null

    var sessionState: VideoSessionState = VideoSessionState.CREATED
        private set

    var hostType: VideoHostType = VideoHostType.MOBILE
        private set

    /**
     * Reset to 100 by resetSession, by "end" events and by progress events that carry no position.
     */
    var playheadPosition: Long = 100
        private set
    /**
     * Falls back to 100 when the source reports no duration; resetSession recomputes it the same
     * way.
     */
    var duration: Long = videoSource.getDuration()?.toInt()?.toLong() ?: 100
        private set
    private val handler = Handler()
    /**
     * Offset between playerView.contentDuration and the remote playhead. It is measured once after
     * a live seek completes and is then added to the playhead of live streams.
     */
    private var liveEdgeDelta: Long = 0
    /**
     * Counts reloads after PLAYER_ERROR or AUTO_RESTART errors; every "play" event sets it back to
     * 0.
     */
    private var retryCount: Int = 0
    /**
     * Added to contentDuration in seekToLive: 5000 for live sources, 0 otherwise.
     */
    private var liveDelayMs = if (videoSource.isLive()) 5000 else 0

    /**
     * seekToLive sets START when a remote session exists; updatePlayhead acts only on COMPLETED
     * and then returns it to IDLE.
     */
    private var liveState: SeekRemoteLiveState = SeekRemoteLiveState.IDLE
    private var remoteSession: RemoteSession? = null
    /**
     * Keeps the cast listener from being added twice, since both startTracking and resumeSession
     * call registerCastListener.
     */
    private var castListenerRegistered = false

    private val eventFactory = PlayerEventFactory()
    /**
     * resumeSession steps the playhead back by this amount, clamped at 0: 5000 becomes 4000, and
     * 600 becomes 0.
     */
    private var resumeRewindMs: Int = 1000
    private val maxRetries = 3

    private val playerListener = PlayerEventListener { playerEvent ->
        handlePlayerEvent(playerEvent)
    }

    private val castListener: CastListener = DefaultCastListener()

    /**
     * Removed from the remote session in clearRemoteSession; events are forwarded to the handler
     * thread rather than handled inline.
     */
    private val playheadListener = MediaEventListener { below ->
        postPlayheadUpdate(below)
    }

    /**
     * Starts tracking this video session (loads video source and attaches listeners).
     */
    fun startTracking() {
        // The listeners are attached before the view receives the source, so events raised while
        // loading reach handlePlayerEvent.
        log(Log.INFO, "Load Session", "")
        updateState(VideoSessionState.LOADING)
        registerPlayerListener()
        registerCastListener()
        playerView.setVideoSource(videoSource)
    }

    /**
     * Starts playback session for this video.
     */
    fun startSession(listener: SessionCallback) {
        log(Log.INFO, "start Session", "")
        // With a remote session present, nothing happens and the listener is never called back.
        if (remoteSession == null) startSessionInternal(listener)
    }

    /**
     * Stops the playback session and cleans up resources.
     */
    fun stopSession(listener: SessionCallback) {
        log(Log.INFO, "stopSession", "")
        // Analytics are cleared even for a remote session, but release, reset and the callback
        // happen only locally.
        VideoTracker.clearAnalyticsSession(videoSource)
        if (remoteSession == null) {
            playerView.release()
            resetSession()
            listener.onComplete()
        }
    }

    /**
     * Suspends the playback session.
     */
    fun suspendSession(listener: SessionCallback) {
        log(Log.INFO, "suspendSession ${videoSource.getContentId()}", "")
        // The view is stopped in every case; the state change and the callback happen only without
        // a remote session.
        playerView.stop()
        if (remoteSession == null) {
            suspendPlayback()
            listener.onComplete()
        }
    }

    /**
     * Starts or resumes playback depending on the current session state.
     */
    fun playSession(listener: SessionCallback) {
        log(Log.INFO, "play ${videoSource.getContentId()}", "");
        if (sessionState == VideoSessionState.PLAYING) return

        when {
            // Branch order matters: FINISHED restarts, SUSPENDED resumes, and a cast connection is
            // checked before ERROR, so an errored session that is casting goes to
            // checkRemoteSession instead of reloading.
            sessionState == VideoSessionState.FINISHED -> startSession(listener)
            sessionState == VideoSessionState.SUSPENDED -> resumeSession(listener)
            isCastConnected() && sessionState != VideoSessionState.PLAYING -> checkRemoteSession()
            sessionState == VideoSessionState.ERROR -> {
                // Assigned directly rather than through updateState, so stateListener is not told;
                // setUrl reloads the current source.
                sessionState = VideoSessionState.RESUMED
                playerView.setUrl(videoSource)
            }

            sessionState == VideoSessionState.PLAYING -> return
            else -> {
                // Local resume
                if (sessionState == VideoSessionState.PAUSED) sessionState = VideoSessionState.RESUMED
                // resumeIfNeeded acts only in RESUMED or PLAYING, so states such as CREATED or
                // LOADED fall through without playback.
                resumeIfNeeded()
            }
        }
    }


    /**
     * Pauses the session.
     */
    fun pause() {
        log(Log.INFO, "pause", "")
        // Pausing is skipped for sessions that are suspended or finished, and for any remote
        // session.
        val suspended = sessionState == VideoSessionState.SUSPENDED || sessionState == VideoSessionState.FINISHED
        if (!suspended && remoteSession == null) {
            stopPlayer()
        }
    }


    /**
     * Refreshes the player view.
     */
    fun refreshPlayer() {
        playerView.refresh()
    }

    /**
     * Seeks to a specific position in the video.
     */
    fun seekTo(position: Int) {
        log(Log.INFO, "seekTo", "")
        // The stored position changes at once, before the view confirms the seek; a seek event
        // goes to the player only when playback is local.
        playheadPosition = position.toLong()
        playerView.seekTo(position)
        if (remoteSession == null) notifyPlayer(eventFactory.seekEvent())
    }

    /**
     * Seeks to live edge of the video.
     */
    fun seekToLive() {
        playerView.syncPosition()
        // syncPosition runs first so contentDuration is current. For example, 60000 plus a live
        // delay of 5000 gives 65000. The position is only stored here: with a remote session
        // liveState becomes START, otherwise a seek event is sent.
        val seekPosition = playerView.contentDuration + liveDelayMs;
        remoteSession?.let {
            liveState = SeekRemoteLiveState.START
        } ?: notifyPlayer(eventFactory.seekEvent())
        playheadPosition = seekPosition
        log(Log.INFO, "seekToLive ", " seekPosition $seekPosition")
    }

    /**
     * Resets the session and marks it as finished.
     */
    fun resetSession() {
        log(Log.INFO, "resetSession ", " VideoSession")
        // Order of teardown: host back to MOBILE, duration and playhead defaults restored, view
        // released, remote session and cast listener dropped, then FINISHED, and finally the ad
        // manager released.
        updateHostType(VideoHostType.MOBILE)
        duration = videoSource.getDuration()?.toInt()?.toLong() ?: 100
        playheadPosition = 100
        playerView.release()
        clearRemoteSession()
        unregisterCastListener()
        updateState(VideoSessionState.FINISHED)
        VideoTracker.releaseAdManager(videoSource)
    }

    /**
     * Returns true when the remote media manager reports state code 3.
     */
    fun isCastConnected(): Boolean {
        return remoteMediaManager.getCastState().getCode() == 3
    }

    private fun registerPlayerListener() {
        playerView.addEventListener(playerListener)
    }

    private fun notifyPlayer(e: PlayerEvent) {
        // Does nothing while player is null.
        player?.sendMessage(e)
    }

    private fun resumeSession(listener: SessionCallback) {
        log(Log.INFO, "resume session", "")
        registerCastListener()
        playheadPosition = maxOf(0L, playheadPosition - resumeRewindMs)
        // On the cast path the local player is stopped. If the remote session already plays this
        // source, the method only jumps to live and returns, skipping the seek at the end.
        if (isCastConnected()) {
            stopPlayer()
            if (remoteSession?.getVideoSource() == videoSource) {
                seekToLive()
                return
            }
            val nextListener: SessionCallback = object : SessionCallback {
                override fun onComplete() {
                    updateState(VideoSessionState.RESUMED)
                    onSessionReady()
                    listener.onComplete()
                }
            }
            startPlayback()
        } else {
            // On the local path the view seeks to the rewound position, and resumeIfNeeded then
            // moves RESUMED to PLAYING before the callback.
            updateState(VideoSessionState.RESUMED)
            playerView.seekTo(playheadPosition.toInt())
            resumeIfNeeded()
            listener.onComplete()
        }
        // For live or cast playback, the final seekToLive replaces the rewound playhead with the
        // live edge.
        if (isCastConnected() || videoSource.isLive()) seekToLive()
    }

    private fun handlePlayerEvent(e: PlayerEvent) {
        // Dispatches on the event name; names not listed are ignored.
        when (e.eventName) {
            "progress" -> readProgress(e)
            "didSetVideo" -> resumeAnalytics()
            "play" -> {
                retryCount = 0
                readProgress(e)
                onPlayStarted()
            }

            "pause" -> pauseInternal()
            "end" -> playheadPosition = 100

            "video_loaded" -> {
                videoSource = e.param("videoSource") as VideoSource
                updateState(VideoSessionState.LOADED)
            }

            "liveStreamAdLoadError" -> {
                // A live-stream ad load failure turns off server-side ad insertion and reloads the
                // source without a DAI SDK.
                videoSource.getSsai().setEnabled(false)
                videoSource.getSsai().setDaiSdkType(DAISDKType.NO_SDK);
                playerView.setUrl(videoSource)
            }

            "onError" -> {
                val retryType = e.data["retryType"]
                // PLAYER_ERROR and AUTO_RESTART are retried up to maxRetries times: with
                // retryCount at 3, the fourth failure goes to the else branch.
                if ((retryType == "PLAYER_ERROR" || retryType == "AUTO_RESTART") && retryCount < maxRetries) {
                    retryCount++
                    playerView.setUrl(videoSource)
                } else {
                    if (retryType == "PLAYER_ERROR" || retryType == "AUTO_RESTART" || retryType == "AUTO_RETRY") {
                        // These retry types, including AUTO_RETRY (which is never retried), are
                        // reported as SOURCE_ERROR.
                        e.data["retryType"] = "SOURCE_ERROR"
                    }
                    // pause may move the state to PAUSED, then ERROR is set, and resetSession ends
                    // in FINISHED, so stateListener sees each step.
                    pause()
                    notifyPlayer(PlayerEventFactory.errorEvent(e.data))
                    updateState(VideoSessionState.ERROR)
                    VideoTracker.clearAnalyticsSession(videoSource)
                    resetSession()
                }
            }
        }
    }

    private fun startPlayback() {
        var remotePlayheadPosition = playheadPosition
        // Only moves the state to PLAYING.
        updateState(VideoSessionState.PLAYING)
    }

    private fun startSessionInternal(listener: SessionCallback) {
        // The view is bound to this session before resumeSession runs. STARTED is not a
        // cast-specific state, so the local path sets RESUMED from it.
        playerView.setVideoSession(this)
        updateState(VideoSessionState.STARTED)
        resumeSession(listener)
    }

    private fun suspendPlayback() {
        // Ads are paused and the cast listener is detached, so remote cast events stop arriving
        // while suspended.
        updateState(VideoSessionState.SUSPENDED)
        VideoTracker.pauseAds(videoSource)
        unregisterCastListener()
    }

    private fun readProgress(e: PlayerEvent) {
        // A missing playhead becomes 100, while a missing duration leaves the previous value.
        playheadPosition = (e.param("playheadPosition") as Int?)?.toLong() ?: 100
        (e.param("duration") as Int?)?.let { duration = it.toLong() }
    }

    private fun onPlayStarted() {
        updateState(VideoSessionState.PLAYING)
    }

    private fun clearRemoteSession() {
        log(Log.INFO, "clearRemoteSession  ", "");
        updateHostType(VideoHostType.MOBILE)
        // The playhead listener is removed before the reference is dropped, so the old remote
        // session stops posting updates.
        remoteSession?.let {
            it.removeListener(playheadListener)
            remoteSession = null
        }
    }

    private fun resumeIfNeeded() {
        // Resumes analytics before the view, so ads restart along with playback.
        if (sessionState == VideoSessionState.RESUMED || sessionState == VideoSessionState.PLAYING) {
            resumeAnalytics()
            playerView.resume()
            updateState(VideoSessionState.PLAYING)
        }
    }

    private fun resumeAnalytics() {
        // For "didSetVideo" events, ads resume only if the session is already resuming or playing.
        if (sessionState == VideoSessionState.RESUMED || sessionState == VideoSessionState.PLAYING) VideoTracker.resumeAds(
            videoSource
        )
    }

    private fun stopPlayer() {
        // pauseInternal leaves SUSPENDED, FINISHED and ERROR in place and turns other states into
        // PAUSED.
        playerView.stop()
        pauseInternal()
    }

    private fun checkRemoteSession() {
        remoteSession?.let {
        }
    }

    private fun registerCastListener() {
        if (!castListenerRegistered) {
            log(Log.INFO, "registerCastListener ", "");
            castListenerRegistered = true
            remoteMediaManager.addListener(castListener)
        }
    }

    private fun unregisterCastListener() {
        log(Log.INFO, "unregisterCastListener ", "");
        // Runs unconditionally and clears the flag, so a later registerCastListener adds the
        // listener again.
        castListenerRegistered = false
        remoteMediaManager.removeListener(castListener)
    }

    private fun updateState(state: VideoSessionState) {
        // Every call is logged, even when the state does not change.
        log(Log.INFO, "SessionState ", state.toString())
        val previous = sessionState
        sessionState = state
        if (previous != state) {
            stateListener?.onSessionStateChanged(this)
        }
    }

    private fun updateHostType(type: VideoHostType) {
        hostType = type
        log(Log.INFO, "setVideoHostType", "")
    }

    private fun postPlayheadUpdate(below: MediaEvent?) {
        // Handler() binds to the looper of the thread that built this video session, so playhead updates
        // run on that thread.
        handler.post { updatePlayhead(below) }
    }

    private fun updatePlayhead(below: MediaEvent?) {
        below?.let {
            // The playhead comes from the remote event, and the duration from the view.
            playheadPosition = below.getLong("playheadPosition")
            duration = playerView.duration
            var absolutePlayHeadPosition = playheadPosition
            // After a live seek completes, the delta is measured once: a contentDuration of 120000
            // and a playhead of 90000 give 30000, and liveState goes back to IDLE.
            if (liveState == SeekRemoteLiveState.COMPLETED && playerView.contentDuration > playheadPosition) {
                liveEdgeDelta = playerView.contentDuration - playheadPosition
                liveState = SeekRemoteLiveState.IDLE
                log(Log.INFO, "setDelta", "LiveEdge " + playerView.contentDuration + " playHeadPosition " + playheadPosition + " delta " + liveEdgeDelta);
            }

            if (playerView.isLiveStream) {
                // With a delta of 30000, a remote playhead of 90000 is reported as 120000.
                absolutePlayHeadPosition = playheadPosition + liveEdgeDelta
            }
            if (below.eventName == "PROGRESS") {
                log(
                    Log.VERBOSE, "mediaEventListener", "progress playHeadPosition "
                            + playheadPosition + " absolutePlayHeadPosition " + absolutePlayHeadPosition + " delta " + liveEdgeDelta
                )
            } else
                log(
                    Log.INFO, "mediaEventListener", below.eventName + " playHeadPosition "
                            + playheadPosition + " absolutePlayHeadPosition " + absolutePlayHeadPosition + " delta " + liveEdgeDelta
                )
            val eventName = below.eventName
            eventName?.let {
                when (it) {
                    "FINISHED" -> {
                        // A FINISHED event is ignored while suspended; otherwise the player is
                        // told and the session is reset.
                        if (sessionState != VideoSessionState.SUSPENDED) {
                            notifyPlayer(eventFactory.finishedEvent(hostType))
                            resetSession()
                        }
                    }

                    "PAUSED" -> {
                        // The state changes before the paused event goes to the player.
                        pauseInternal()
                        notifyPlayer(eventFactory.pausedEvent(hostType))
                    }

                    "DID_PLAY" -> onSessionReady()
                    "PROGRESS" -> notifyPlayer(
                        PlayerEventFactory.progressEvent(
                            absolutePlayHeadPosition,
                            duration,
                            playerView.contentDuration,
                            playerView.bufferedPosition,
                            playerView.isBuffering,
                            playerView.playerType
                        )
                    )
                }
            }

        }
    }

    private fun onSessionReady() {
        // stopPlayer halts the local view, and its pauseInternal call turns PLAYING into PAUSED.
        // The listener therefore sees both changes before the started event carrying the view's
        // stream details is sent.
        updateState(VideoSessionState.PLAYING)
        stopPlayer()
        notifyPlayer(
            eventFactory.startedEvent(
                hostType,
                playerView.streamUrl,
                playerView.isLiveStream,
                playerView.playerState
            )
        )
    }

    private fun pauseInternal() {
        // These states are kept so that a later pause cannot overwrite a terminal or suspended
        // state.
        val keep = sessionState == VideoSessionState.SUSPENDED || sessionState == VideoSessionState.FINISHED || sessionState == VideoSessionState.ERROR
        if (!keep) updateState(VideoSessionState.PAUSED)
    }

    private fun log(level: Int, message: String, extra: String) {
        // Each entry carries the content id, host type, player type and current state, with extra
        // appended directly.
        val videoId = videoSource.getContentId()
        logger.log(
            level,
            "VideoSession",
            "$message videoId $videoId videoHostType: $hostType playerType: ${playerView.playerType}  videoSessionState $sessionState$extra"
        )
    }

    override fun equals(other: Any?): Boolean {
        // Two sessions are equal when their current video sources are equal; hashCode uses the
        // same field, so the two stay consistent.
        return other is VideoSession && videoSource == other.videoSource
    }

    override fun hashCode(): Int = videoSource.hashCode()
}
