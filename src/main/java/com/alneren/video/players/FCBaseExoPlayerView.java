/*
 * Adapts a Media3 ExoPlayer to the PlayerView contract by turning player callbacks (errors, track
 * changes, timed metadata, first frame, state) into named events that sendEvent delivers as maps
 * to the registered PlayerEventListeners. Track selection requests go to an
 * ExoTrackSelectionManager, bitrate and failed-load figures come from an ExoAnalyticsListener, and
 * audio focus and noise changes arrive through LifecycleHelper callbacks. The playRequested flag
 * links sendEvent and handleRetry: a "play" event arms it, and an "onError" whose retryType allows
 * it consumes it, so at most one automatic retry or restart happens per play request. Subclasses
 * supply the player through getExoPlayer, and while that returns null the state queries report
 * idle and the player commands do nothing.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import android.util.Log;

import app.ExoTrackSelectionManager;
import common.PlayerSdk;
import core.MediaEventListener;
import core.PlayerEvent;
import core.PlayerEventListener;
import internal.ConnectivityMonitor;
import internal.LifecycleHelper;
import internal.PlayerErrorHandler;
import internal.PlayerViewCallback;
import internal.RetryPolicy;
import kotlin.collections.CollectionsKt;
import o.ExoAnalyticsListener;
import o.ReportingTrackSelection;

public abstract class FCBaseExoPlayerView extends PlayerView implements LifecycleHelper.Listener, Player.Listener {
    /**
     * Set only when focus is lost while playing, so regaining focus resumes only playback that the
     * focus loss itself stopped.
     */
    private boolean resumeOnFocus;
    /**
     * Source used by the AUTO_RESTART path in handleRetry, which replays it and then nulls it, so
     * a second restart needs setVideoSource or loadSource to run again first.
     */
    private VideoSource videoSource;
    /**
     * This list is also the lock that sendEvent, addEventListener and removeEventListener hold, so
     * listener changes and dispatch never interleave across threads.
     */
    private final List<PlayerEventListener> eventListeners = new ArrayList<>();
    private final LifecycleHelper lifecycleHelper = new LifecycleHelper(getContext());
    /**
     * Starts true, so an error raised before any "play" event can still trigger one retry; each
     * retry or restart clears it and the next "play" event sets it again.
     */
    private boolean playRequested = true;
    /**
     * Holds only a weak reference to this view (set by attach, dropped by clear), so the track
     * manager and the callback do not keep a released view alive.
     */
    private PlayerViewCallback playerViewCallback = new PlayerViewCallback();
    /**
     * Not final because applyOptions replaces it with a manager built from caller-supplied options
     * instead of the SDK-wide ones.
     */
    private ExoTrackSelectionManager exoTrackHandler;
    private final ExoAnalyticsListener bitrateTracker;
    private final ConnectivityMonitor connectivityMonitor;

    /**
     * All four constructors repeat the same setup after super: the track manager gets the callback
     * and the SDK-wide player options, and the analytics listener and callback get weak references
     * to this view. PlayerSdk.getInstance() is called here, so it must already be set up before
     * any of these views is built.
     */
    public FCBaseExoPlayerView(Context context) {
        super(context);
        Context context2 = getContext();
        // The cast requires PlayerViewCallback to implement ReportingTrackSelection.Listener; if
        // it does not, construction fails with ClassCastException.
        ReportingTrackSelection.Listener callback = (ReportingTrackSelection.Listener) this.playerViewCallback;
        ExoPlayerConfig config = PlayerSdk.getInstance().getConfig().getPlayerOptions();
        this.exoTrackHandler = new ExoTrackSelectionManager(context2, callback, config, getLogger());
        this.bitrateTracker = new ExoAnalyticsListener(new WeakReference<>(this), getLogger());
        Context context3 = getContext();
        this.connectivityMonitor = new ConnectivityMonitor(context3);
        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        // Attached last, after every field it could reach through this view has been assigned.
        this.playerViewCallback.attach(new WeakReference<FCBaseExoPlayerView>(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context context2 = getContext();
        ReportingTrackSelection.Listener callback = (ReportingTrackSelection.Listener) this.playerViewCallback;
        ExoPlayerConfig config = PlayerSdk.getInstance().getConfig().getPlayerOptions();
        this.exoTrackHandler = new ExoTrackSelectionManager(context2, callback, config, getLogger());
        this.bitrateTracker = new ExoAnalyticsListener(new WeakReference<>(this), getLogger());
        Context context3 = getContext();
        this.connectivityMonitor = new ConnectivityMonitor(context3);
        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.playerViewCallback.attach(new WeakReference<FCBaseExoPlayerView>(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        Context context2 = getContext();
        ReportingTrackSelection.Listener callback = (ReportingTrackSelection.Listener) this.playerViewCallback;
        ExoPlayerConfig config = PlayerSdk.getInstance().getConfig().getPlayerOptions();
        this.exoTrackHandler = new ExoTrackSelectionManager(context2, callback, config, getLogger());
        this.bitrateTracker = new ExoAnalyticsListener(new WeakReference<>(this), getLogger());
        Context context3 = getContext();
        this.connectivityMonitor = new ConnectivityMonitor(context3);
        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.playerViewCallback.attach(new WeakReference<FCBaseExoPlayerView>(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Context context2 = getContext();
        ReportingTrackSelection.Listener callback = (ReportingTrackSelection.Listener) this.playerViewCallback;
        ExoPlayerConfig config = PlayerSdk.getInstance().getConfig().getPlayerOptions();
        this.exoTrackHandler = new ExoTrackSelectionManager(context2, callback, config, getLogger());
        this.bitrateTracker = new ExoAnalyticsListener(new WeakReference<>(this), getLogger());
        Context context3 = getContext();
        this.connectivityMonitor = new ConnectivityMonitor(context3);
        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.playerViewCallback.attach(new WeakReference<FCBaseExoPlayerView>(this));
    }

    protected final LifecycleHelper getLifecycleHelper() {
        return this.lifecycleHelper;
    }

    public final ExoTrackSelectionManager getExoTrackHandler() {
        return this.exoTrackHandler;
    }

    public final void setExoTrackHandler(ExoTrackSelectionManager exoTrackHandler) {
        this.exoTrackHandler = exoTrackHandler;
    }

    protected final ExoAnalyticsListener getBitrateTracker() {
        return this.bitrateTracker;
    }

    protected final ConnectivityMonitor getConnectivityMonitor() {
        return this.connectivityMonitor;
    }

    @Override
    public void onAudioFocusChanged(boolean hasFocus) {
        // Losing focus while playing calls stop (a pause) and sets resumeOnFocus; regaining focus
        // clears the flag and calls resume. Losing focus while paused sets nothing, so regaining
        // focus then does not start playback.
        PlayerView.log$default(this, 2, "audioFocusChanged", null, 4, null);
        // Stop on focus loss and remember to resume once focus comes back.
        if (!hasFocus && isPlaying()) {
            stop();
            this.resumeOnFocus = true;
        }
        if (hasFocus && this.resumeOnFocus) {
            this.resumeOnFocus = false;
            resume();
        }
    }

    @Override
    public void onAudioBecomingNoisy() {
        PlayerView.log$default(this, 2, "onAudioBecomingNoisy", null, 4, null);
        // Unlike focus loss, this does not set resumeOnFocus, so a later focus gain does not
        // restart playback after headphones are unplugged.
        stop();
    }

    @Override
    public void startPlayback() {
        PlayerView.log$default(this, 2, "onHostResume", null, 4, null);
        // play and resume both route here, and the only effect is registering this view with the
        // lifecycle helper; onHostPause undoes it.
        this.lifecycleHelper.register((LifecycleHelper.Listener) this);
    }

    @Override
    public void onHostPause() {
        PlayerView.log$default(this, 2, "onHostPause", null, 4, null);
        this.lifecycleHelper.unregister();
    }

    @Override
    public void clear() {
        PlayerView.log$default(this, 2, "clear", null, 4, null);
        // Dropping both weak references stops callbacks from the track manager and analytics
        // listener from reaching this view. The lifecycle helper stays alive until release also
        // calls releaseLifecycleHelper.
        this.playerViewCallback.detach();
        this.bitrateTracker.clearPlayerRef();
    }

    protected final void onVideoSet() {
        PlayerView.log$default(this, 2, "onVideoSet", null, 4, null);
    }

    protected final void onVideoLoaded(VideoSource videoSource) {
        // Stored track overrides are applied to the newly loaded source before listeners get
        // "video_loaded" with the source under key "videoSource".
        this.exoTrackHandler.reapplyOverrides();
        Map<String, Object> map = new HashMap<>();
        map.put("videoSource", videoSource);
        sendEvent("video_loaded", map);
    }

    public void releaseLifecycleHelper() {
        this.lifecycleHelper.release();
    }

    @Override
    public void sendEvent(String eventName, Map<String, Object> eventData) {
        // Dispatch runs entirely under the lock, listener calls included. A "play" event re-arms
        // the retry flag, and an "onError" that handleRetry handles returns early, so listeners
        // never see that error. The payload must be non-null for "onError", since handleRetry
        // reads from it.
        synchronized (this.eventListeners) {
            if (Objects.equals("play", eventName)) {
                this.playRequested = true;
            } else if (Objects.equals("onError", eventName) && handleRetry(eventData)) {
                return;
            }
            // Notify a snapshot of the listeners.
            for (Iterator iterator = CollectionsKt.toList(this.eventListeners).iterator(); iterator.hasNext();) {
                PlayerEventListener listener = (PlayerEventListener) iterator.next();
                // Each listener gets its own PlayerEvent, but all of them share the same payload
                // map.
                listener.onEvent(new PlayerEvent(eventName).withPayload(eventData));
            }
        }
    }

    // Returns true when the error is handled by an automatic retry or restart.
    private final boolean handleRetry(Map<String, Object> payload) {
        // "AUTO_RETRY" with the flag armed clears the flag, calls retryVideo and returns true.
        // "AUTO_RESTART" with the flag armed and a stored source clears the flag, replays the
        // source and returns true. Any other case returns false and the error reaches listeners,
        // including a missing retryType, an unarmed flag, or no stored source (which leaves the
        // flag armed). Example: two AUTO_RETRY errors with no "play" between them lead to one
        // retry, and the second error is delivered.
        Object retryType = payload.get("retryType");
        boolean autoRetryType = Objects.equals(payload.get("retryType"), "AUTO_RETRY");
        boolean handled = false;
        if (autoRetryType && this.playRequested) {
            this.playRequested = false;
            this.retryVideo();
        } else if (!Objects.equals(retryType, "AUTO_RESTART") || !this.playRequested) {
            return handled;
        } else {
            VideoSource source = this.videoSource;
            if (source == null) {
                return handled;
            } else {
                this.playRequested = false;
                setUrl(source);
                // Nulling the source after setUrl limits restarts from this stored source to one.
                this.videoSource = null;
            }
        }
        return true;
    }

    @Override
    public void addEventListener(PlayerEventListener eventListener) {
        synchronized (this.eventListeners) {
            // Duplicates are detected with equals; a repeated add is logged and ignored, so each
            // listener gets one notification per event.
            if (!this.eventListeners.contains(eventListener)) {
                this.eventListeners.add(eventListener);
            } else {
                log(4, "addEventListener", "id :" + eventListener);
            }
        }
    }

    @Override
    public void removeEventListener(PlayerEventListener eventListener) {
        PlayerView.log$default(this, 2, "removeEventListener", null, 4, null);
        synchronized (this.eventListeners) {
            this.eventListeners.remove(eventListener);
        }
    }

    @Override
    public void updateBitRate(int bitRate) {
        PlayerView.log$default(this, 2, "updateBitRate", null, 4, null);
        // Selection requests are only forwarded; the track manager owns the override state that
        // onVideoLoaded reapplies.
        this.exoTrackHandler.setBitrateMode(bitRate);
    }

    @Override
    public void setSelectedVideoTrack(String type, Object value) {
        PlayerView.log$default(this, 2, "setSelectedVideoTrack", null, 4, null);
        this.exoTrackHandler.setVideoOverride(type, value);
    }

    @Override
    public void setSelectedAudioTrack(String type, Object value) {
        PlayerView.log$default(this, 2, "setSelectedAudioTrack", null, 4, null);
        this.exoTrackHandler.setAudioOverride(type, value);
    }

    @Override
    public void setSelectedTextTrack(String type, Object value) {
        PlayerView.log$default(this, 2, "setSelectedTextTrack", null, 4, null);
        this.exoTrackHandler.setTextOverride(type, value);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        log(4, "onPositionDiscontinuity", "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + reason);
        // Only seek discontinuities set the flag, and any other reason clears it.
        // onPlaybackStateChanged also clears it on READY or IDLE, so isSeeking covers the span
        // from a seek until the player is ready again.
        this.seeking = reason == Player.DISCONTINUITY_REASON_SEEK;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        log(4, "onTimelineChanged", "oldPosition:" + timeline + " reason " + reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerView.log$default(this, 4, "onRenderedFirstFrame", null, 4, null);
        // Sent with an empty map, so listeners must not expect any keys.
        sendEvent("onFirstFrameRendered", new HashMap<>());
    }

    @Override
    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorCode", error.getErrorCodeName());
        map.put("errorMessage", error.getLocalizedMessage());
        // The stack trace is flattened to a string so the payload holds only plain values.
        map.put("stackTrace", Log.getStackTraceString((Throwable) error));
        map.put("failedUrls", this.bitrateTracker.getLoadErrors());
        RetryPolicy.Companion retryPolicy = RetryPolicy.Companion;
        // The retry type comes from the integer error code, and this key decides in handleRetry
        // whether listeners ever see the error.
        map.put("retryType", retryPolicy.getRetryType(error.errorCode));
        sendEvent("onError", map);
        // Logged after sendEvent, so the error is logged even when a retry consumes it.
        log(6, "ExoPlayer:onPlayerError", "errorCode " + error.getErrorCodeName() + " message" + error.getMessage());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Each entry becomes an identifier/value map. ID3 frames use the frame id, and their value
        // stays "" unless the frame is a TextInformationFrame. Event messages use schemeIdUri and
        // value. Other entry types are skipped. Example: a text frame plus an emsg message produce
        // a two-element list. The event is sent even when the list ends up empty.
        List<Map<String, Object>> timedMetadataList = new ArrayList<>();
        int metadataLength = metadata.length();
        for (int i = 0; i < metadataLength; i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof Id3Frame) {
                String value = "";
                if (entry instanceof TextInformationFrame) {
                    value = ((TextInformationFrame) entry).value;
                }
                String id = ((Id3Frame) entry).id;
                Map<String, Object> map = new HashMap<>();
                map.put("identifier", id);
                map.put("value", value);
                timedMetadataList.add(map);
            } else if (entry instanceof EventMessage) {
                Map<String, Object> map = new HashMap<>();
                map.put("identifier", ((EventMessage) entry).schemeIdUri);
                map.put("value", ((EventMessage) entry).value);
                timedMetadataList.add(map);
            }
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("timedMetadataList", timedMetadataList);
        sendEvent("timedMetadata", payload);
    }

    @Override
    public void setTextTracks(ArrayList<Map<String, Object>> tracks) {
        log(4, "onTrackSelected  ", "setTextTracks");
        // The tracks are only checked through the static validator; this view keeps none of them.
        ExoTrackSelectionManager.validateTracks((ArrayList) tracks);
    }

    @Override
    public void setPlayBackRate(float rate) {
        // A zero rate is ignored, since Media3 PlaybackParameters requires a positive speed.
        if ((rate == 0.000000 ? 1 : 0) != 0) {
            return;
        }
        ExoPlayer exoPlayer = getExoPlayer();
        if (exoPlayer != null) {
            // Pitch stays at 1, so changing speed does not shift the audio pitch.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(rate, 1.000000f));
        }
    }

    public final void onTrackSelected(Format trackFormat, TrackGroup trackGroup) {
        // Nothing is sent while no player exists. Otherwise the payload carries actual and maximum
        // bitrate, and addTrackInfo adds the selected track's fields.
        if (getExoPlayer() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("actualBitrate", this.bitrateTracker.getTotalBitrateKbps());
            map.put("maxBitrate", this.exoTrackHandler.getMaxBitrate());
            ExoTrackSelectionManager.addTrackInfo(trackGroup, trackFormat, map);
            sendEvent("onTrackSelected", map);
            log(4, "onTrackSelected  ", trackFormat.toString());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The default interface method is called first; the "videoInfoKnown" event then carries a
        // full snapshot of the audio, video and text track lists plus bitrates.
        Player.Listener.super.onTracksChanged(tracks);
        if (getExoPlayer() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("audioTrackInfo", this.exoTrackHandler.getAudioTracks());
            map.put("videoTrackInfo", this.exoTrackHandler.getVideoTracks());
            map.put("textTrackInfo", this.exoTrackHandler.getTextTracks());
            map.put("actualBitrate", this.bitrateTracker.getTotalBitrateKbps());
            map.put("maxBitrate", this.exoTrackHandler.getMaxBitrate());
            sendEvent("videoInfoKnown", map);
            log(4, "onTracksChanged  ", tracks.toString());
        }
    }

    @Override
    public boolean isExternalPlayer() {
        return false;
    }

    private MediaEventListener mediaEventListener;
    private int bufferSize;
    private boolean seeking;
    /**
     * Built during field initialization, which runs after super but before the constructor bodies
     * assign exoTrackHandler, bitrateTracker and connectivityMonitor; those are still null while
     * its constructor runs.
     */
    private final PlayerErrorHandler errorHandler = new PlayerErrorHandler(this);

    protected final PlayerErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // BUFFERING and ENDED leave the seeking flag unchanged.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_IDLE) {
            this.seeking = false;
        }
    }

    @Override
    public void loadSource(VideoSource videoSrc) {
        setVideoSource(videoSrc);
    }

    @Override
    public Object getPlayer() {
        return getPlayerRef();
    }

    @Override
    public VideoSource getCurrentVideoSource() {
        return getVideoSource();
    }

    @Override
    public Map<String, Object> getAnalyticsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("actualBitrate", this.bitrateTracker.getTotalBitrateKbps());
        params.put("maxBitrate", this.exoTrackHandler.getMaxBitrate());
        // playerType is the enum constant name; streamUrl is "" when no source is set.
        params.put("playerType", getPlayerType().name());
        params.put("streamUrl", getStreamUrl());
        return params;
    }

    @Override
    public boolean isMuted() {
        // Only an exact volume of 0 counts as muted.
        return getVolume() == 0f;
    }

    @Override
    public void release() {
        // clear runs first, so callbacks are cut off before the lifecycle helper is released.
        clear();
        releaseLifecycleHelper();
    }

    @Override
    public void stop() {
        // stop and stopPlayback only pause, so the player, its source and its position stay in
        // place.
        pause();
    }

    @Override
    public void play() {
        startPlayback();
    }

    @Override
    public void resume() {
        startPlayback();
    }

    @Override
    public void stopPlayback() {
        pause();
    }

    /** Rewinds to the start and stays paused. */
    @Override
    public void onPlaybackComplete() {
        ExoPlayer exoPlayer = getExoPlayer();
        if (exoPlayer != null) {
            // Without a player, only the pause runs.
            exoPlayer.seekToDefaultPosition();
        }
        pause();
    }

    /** Tells listeners the player's current state and whether it plays. */
    @Override
    public void updateState() {
        Map<String, Object> map = new HashMap<>();
        // playerState is the Media3 playback state, or STATE_IDLE when no player exists.
        map.put("playerState", getPlayerState());
        map.put("isPlaying", isPlaying());
        sendEvent("stateUpdate", map);
    }

    @Override
    public boolean isInitialized() {
        return getExoPlayer() != null;
    }

    @Override
    public boolean isReady() {
        return getPlayerState() == Player.STATE_READY;
    }

    @Override
    public boolean isSeeking() {
        return this.seeking;
    }

    @Override
    public boolean isBuffering() {
        return getPlayerState() == Player.STATE_BUFFERING;
    }

    @Override
    public int getPlayerState() {
        ExoPlayer exoPlayer = getExoPlayer();
        // A null player reads as STATE_IDLE, so isReady and isBuffering both return false before
        // the player exists.
        return exoPlayer != null ? exoPlayer.getPlaybackState() : Player.STATE_IDLE;
    }

    @Override
    public String getStreamUrl() {
        VideoSource source = getVideoSource();
        return source != null ? source.getUrlString() : "";
    }

    @Override
    public void reset() {
        releaseAdManager();
    }

    /** Starts at start ms and pauses once playback reaches end ms. */
    @Override
    public void setPlaybackRange(long start, long end) {
        ExoPlayer exoPlayer = getExoPlayer();
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.seekTo(start);
        // When end is not after start, the method only seeks. Otherwise the message runs pause on
        // the main looper once playback reaches end, and it is deleted after delivery so it fires
        // once. Example: start 10000 and end 25000 play from 10 s and pause at 25 s.
        if (end > start) {
            exoPlayer.createMessage((messageType, payload) -> pause()).setPosition(end)
                    .setLooper(android.os.Looper.getMainLooper()).setDeleteAfterDelivery(true).send();
        }
    }

    @Override
    public void prepare(VideoSource source) {
        setUrl(source);
    }

    @Override
    public void setListener(MediaEventListener listener) {
        this.mediaEventListener = listener;
    }

    @Override
    public void removeListener(MediaEventListener videopMediaEventsListener) {
        // The listener is cleared only when the same instance is passed in, so a stale caller
        // cannot remove a newer listener.
        if (this.mediaEventListener == videopMediaEventsListener) {
            this.mediaEventListener = null;
        }
    }

    @Override
    public void clearTracks() {
        ExoPlayer exoPlayer = getExoPlayer();
        if (exoPlayer != null) {
            // Only the overrides stored in the player's track selection parameters are removed;
            // the other parameters are kept through buildUpon.
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().clearOverrides().build());
        }
    }

    @Override
    public void setBufferSize(int size) {
        this.bufferSize = size;
    }

    @Override
    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** Positions are read from the player when asked for, so there is nothing to copy. */
    @Override
    public void syncPosition() {
        PlayerView.log$default(this, 2, "syncPosition", null, 4, null);
    }

    @Override
    public void onAttachedToPlayer() {
        onAttach();
    }

    @Override
    public void applyOptions(ExoPlayerConfig options, MediaEventListener listener) {
        // The new manager uses the given options rather than the SDK-wide ones the constructors
        // read, and it reuses the same callback, so reporting still reaches this view.
        setExoTrackHandler(new ExoTrackSelectionManager(getContext(), this.playerViewCallback, options, getLogger()));
        setListener(listener);
    }

    @Override
    public void startSsai() {
        PlayerView.log$default(this, 2, "startSsai", null, 4, null);
    }

    @Override
    public void onResume() {
        PlayerView.log$default(this, 2, "onResume", null, 4, null);
    }

    @Override
    public void onPause() {
        PlayerView.log$default(this, 2, "onPause", null, 4, null);
    }

    /**
     * Returns null until the subclass has a player; every null check in this class relies on that.
     */
    public abstract ExoPlayer getExoPlayer();
}
