package com.alneren.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.models.PlayerType;
import com.alneren.video.session.VideoSessionState;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import common.LogManager;
import common.Logger;
import common.VideoEvent;
import common.VideoEventListener;
import core.PlayerEvent;
import core.PlayerEventListener;
import core.SessionCallback;
import o.VideoSession;
import o.VideoSessionManager;

/**
 * The public video view. Setting a source starts a session for it (VideoSessionManager), which adds
 * the session's player view as this view's child; play/pause, seeks and positions go through the
 * session. Every event of the player view, and the session's own messages, reach
 * {@link #onVideoEvent} and the registered listeners (controls). Errors come only from the session,
 * which decides first whether to retry.
 */
public class FCVideoPlayer extends FrameLayout {
    private final Logger logger = LogManager.getInstance().getLogger();
    private final CopyOnWriteArrayList<VideoEventListener> listeners = new CopyOnWriteArrayList<>();
    private final PlayerEventListener viewEvents = event -> {
        if (!"onError".equals(event.getEventName())) {
            onVideoEvent(new VideoEvent(event.getEventName(), new HashMap<>(event.getData())));
        }
    };
    private final SessionCallback sessionCallback = () -> logger.log(2, "FCVideoPlayer", "session step complete");
    private VideoSource videoSource;
    private VideoSession session;
    private PlayerView attachedView;
    private boolean throttlingDisabled;
    private boolean play;

    public FCVideoPlayer(Context context) {
        super(context);
    }

    public FCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets whether progress events go out unthrottled, then registers for audible content. */
    public void initialize(boolean throttlingDisabled) {
        this.throttlingDisabled = throttlingDisabled;
        registerForAudibleContent();
    }

    /** Hook for hosts that must follow the player's audible content (RN lifecycle). */
    public void registerForAudibleContent() {
    }

    /** Hook called once the session has been released and its view removed. */
    public void onSessionCleared() {
    }

    public Logger getLogger() {
        return logger;
    }

    /** Starts a session for the source: its player view is created, attached here and loaded. */
    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
        this.session = VideoSessionManager.startSession(videoSource, this);
        PlayerView view = session.getPlayerView();
        if (view != null) {
            // Reading the player creates it, so the view can attach it when the source arrives.
            view.getPlayer();
            view.addEventListener(viewEvents);
            attachedView = view;
        }
        core.VideoSession controller = session.getSessionController();
        if (controller != null) {
            controller.startTracking();
        }
        if (play) {
            startOrResume();
        }
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public PlayerType getPlayerType() {
        return videoSource != null ? videoSource.getPlayerType() : PlayerType.ALNEREN;
    }

    public boolean isPlay() {
        return play;
    }

    /** Requests playback (true) or a pause (false). */
    public void setPlay(boolean play) {
        this.play = play;
        core.VideoSession controller = controller();
        if (controller == null) {
            return;
        }
        if (play) {
            startOrResume();
        } else {
            controller.pause();
        }
    }

    private void startOrResume() {
        core.VideoSession controller = controller();
        if (controller == null) {
            return;
        }
        VideoSessionState state = controller.getSessionState();
        if (state == VideoSessionState.CREATED || state == VideoSessionState.LOADING || state == VideoSessionState.LOADED) {
            controller.startSession(sessionCallback);
        } else {
            controller.playSession(sessionCallback);
        }
    }

    public boolean isPlaying() {
        PlayerView view = playerView();
        return view != null && view.isPlaying();
    }

    public boolean isSessionActive() {
        core.VideoSession controller = controller();
        return controller != null && controller.getSessionState() != VideoSessionState.FINISHED
                && controller.getSessionState() != VideoSessionState.ERROR;
    }

    public boolean isThrottlingDisabled() {
        return throttlingDisabled;
    }

    /** Audible while playing with the volume up. */
    public boolean isAudible() {
        PlayerView view = playerView();
        return view != null && isPlaying() && !view.isMuted();
    }

    public long getCurrentPosition() {
        PlayerView view = playerView();
        return view != null ? view.getCurrentPosition() : 0L;
    }

    public long getBufferedPosition() {
        PlayerView view = playerView();
        return view != null ? view.getBufferedPosition() : 0L;
    }

    public long getDuration() {
        PlayerView view = playerView();
        return view != null ? view.getDuration() : 0L;
    }

    public void seekTo(int positionMs) {
        core.VideoSession controller = controller();
        if (controller != null) {
            controller.seekTo(positionMs);
        }
    }

    public void resumeSession() {
        core.VideoSession controller = controller();
        if (controller != null && play) {
            controller.playSession(sessionCallback);
        }
    }

    public void pauseSession() {
        core.VideoSession controller = controller();
        if (controller != null) {
            controller.pause();
        }
    }

    /** Ends the session of the current source (and its keep-alive), then calls onSessionCleared. */
    public void releaseSession() {
        if (videoSource != null) {
            VideoSessionManager.endSession(videoSource);
            VideoSessionManager.endSessionHandler(videoSource);
        }
        session = null;
        onSessionCleared();
    }

    /** The player view is about to be taken off this container: stop hearing it. */
    public void prepareForViewRemoval() {
        if (attachedView != null) {
            attachedView.removeEventListener(viewEvents);
            attachedView = null;
        }
    }

    /** A message from the session (seek, errors, remote playback events). */
    public void sendMessage(PlayerEvent event) {
        onVideoEvent(new VideoEvent(event.getEventName(), new HashMap<>(event.getData())));
    }

    public void onVideoEvent(VideoEvent videoEvent) {
        for (VideoEventListener listener : listeners) {
            listener.onEvent(videoEvent);
        }
    }

    public void addVideoEventListener(VideoEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeVideoEventListener(VideoEventListener listener) {
        listeners.remove(listener);
    }

    private core.VideoSession controller() {
        return session != null ? session.getSessionController() : null;
    }

    private PlayerView playerView() {
        return session != null ? session.getPlayerView() : null;
    }
}
