/*
 * Hosts a Media3 PlayerView inside the aspect-ratio frame and keeps that frame sized to the video.
 * setPlayer releases the current player's surface, stores the new ExoPlayer and attaches it. The
 * surfaceReleased flag gates releaseSurface and attachVideoSurface, so each one acts only from the
 * opposite state. While a player is attached, an inner listener turns each video size into an
 * aspect ratio and, on the first ratio, posts a remeasure to the view's queue. Log lines carry the
 * video source's prefix when a source is set.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.alneren.video.base.VideoSource;

import common.PlayerSdk;

public final class ExoPlayerLayout extends AspectRatioFrameLayout {
    private PlayerView playerView;
    private ExoPlayer player;
    /**
     * True while no player is bound to the view; it starts true so the first setPlayer attaches.
     */
    private boolean surfaceReleased;
    private VideoSource videoSource;
    /**
     * Posted to the view's queue, so remeasure runs later on the UI thread rather than inside the
     * caller.
     */
    private final Runnable remeasureTask;
    private final Context context;
    private final ViewGroup.LayoutParams matchParams;
    private final PlayerListener listener;

    public ExoPlayerLayout(Context context) {
        this(context, null);
    }

    public ExoPlayerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        surfaceReleased = true;
        videoSource = null;
        remeasureTask = new Runnable() {
            public final void run() {
                ExoPlayerLayout.this.remeasure();
            }
        };
        this.context = context;
        // Full parent width, with the height wrapping the content; also used for the PlayerView.
        matchParams = new ViewGroup.LayoutParams(-1, -2);
        listener = new PlayerListener();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // Centers this layout inside a FrameLayout parent.
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        createPlayerView();
        setResizeMode(0);
    }

    /**
     * Builds a PlayerView without a controller and puts it at child index 0, replacing whatever
     * child was there, so repeated calls keep a single player view underneath any other children.
     */
    public final void createPlayerView() {
        PlayerView playerView = new PlayerView(context);
        this.playerView = playerView;
        playerView.setUseController(false);
        this.playerView.setLayoutParams(matchParams);
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        addView(this.playerView, 0, matchParams);
    }

    public final void releaseSurface() {
        log(4, "ExoPlayerLayout", " releaseSurface ");
        // Skips when there is no player or nothing is attached; the listener is removed with the
        // surface, so a detached player sends no more size events here.
        if (!(player == null || surfaceReleased)) {
            player.removeListener(listener);
            player.setVideoSurface(null);
            player.clearVideoSurface();
            playerView.setPlayer(null);
            surfaceReleased = true;
        }
    }

    public final void resetSurfaceView() {
        log(4, "ExoPlayerLayout", " resetSurfaceView ");
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        playerView.removeAllViews();
    }

    public final void attachVideoSurface() {
        // Binds only when a player exists and is currently unbound, so a second call does not add
        // the listener twice.
        if (player != null && surfaceReleased) {
            log(4, "ExoPlayerLayout", " attachVideoSurface ");
            playerView.setPlayer(player);
            player.addListener(listener);
            surfaceReleased = false;
        }
    }

    /** Drops the player once its surface has been released. */
    public final void clearPlayer() {
        player = null;
    }

    public final void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    public final void setPlayer(ExoPlayer exoPlayer) {
        log(4, "ExoPlayerLayout", " setPlayer ");
        // Release runs before the swap so the old player is the one unbound; passing null leaves
        // the view unbound because attach then skips.
        releaseSurface();
        player = exoPlayer;
        attachVideoSurface();
    }

    public final void setPlayerResizeMode(int i) {
        StringBuilder sb = new StringBuilder("setPlayerResizeMode ");
        sb.append(i);
        log(4, "ExoPlayerLayout", sb.toString());
        // Acts only on a real change; setResizeMode requests layout, and the posted task also
        // measures and lays out again at the current bounds.
        if (getResizeMode() != i) {
            setResizeMode(i);
            post(remeasureTask);
        }
    }

    /**
     * Measures at the current width and height as exact sizes and lays out at the same position,
     * applying the current ratio and mode without waiting for the parent.
     */
    public final void remeasure() {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), 1073741824), MeasureSpec.makeMeasureSpec(getHeight(), 1073741824));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    public final void log(int i, String str, String str2) {
        String str3 = "";
        if (videoSource != null) {
            str3 = videoSource.getLogPrefix();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str3);
        sb.append(" ");
        sb.append(str);
        sb.append(str2);
        PlayerSdk.getInstance().getLogger().log(i, "ExoPlayerLayout ", sb.toString());
    }

    public final AdViewProvider getAdViewProvider() {
        return playerView;
    }

    final class PlayerListener implements Player.Listener {
        private PlayerListener() {
        }

        @Override
        public final void onCues(CueGroup cueGroup) {
        }

        @Override
        public final void onVideoSizeChanged(VideoSize videoSize) {
            // Captured before the update: true only when no ratio has been set yet.
            boolean z = getAspectRatio() == 0.0f;
            if (!(videoSize.width == 0 || videoSize.height == 0)) {
                // The display ratio includes pixel shape, e.g. 1440x1080 with a pixel ratio of
                // 1.333 gives 1.778; a zero width or height leaves the ratio unchanged.
                setAspectRatio((((float) videoSize.width) * videoSize.pixelWidthHeightRatio) / ((float) videoSize.height));
            }
            StringBuilder sb = new StringBuilder(" width:");
            sb.append(videoSize.width);
            sb.append(" height:");
            sb.append(videoSize.height);
            sb.append(" pixelWidthHeightRatio:");
            sb.append(videoSize.pixelWidthHeightRatio);
            sb.append(" aspectRatio:");
            sb.append(getAspectRatio());
            sb.append(" isInitialRatio:");
            sb.append(z);
            log(4, "onVideoSizeChanged ", sb.toString());
            // Only the first ratio forces a posted remeasure; later changes rely on the layout
            // request from setAspectRatio.
            if (z) {
                post(remeasureTask);
            }
        }
    }

}
