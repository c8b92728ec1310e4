/*
 * Ties one video source to a player view and a core session controller, and mounts the view inside
 * an FCVideoPlayer that is held only weakly. The constructor builds the view and the controller,
 * moves the view out of any earlier parent into the given player, and starts a session handler
 * when the source has session details. reset pauses playback and empties the parent containers.
 * release also stops analytics, frees the view and drops the controller, after which canResume and
 * isActive return false.
 */
package o;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.session.VideoSessionState;

import java.lang.ref.WeakReference;

import common.Logger;
import common.PlayerSdk;

public class VideoSession
{
    private Logger logger;
    public AnalyticsSessionCallback sessionCallback;
    /**
     * Weak so this session does not keep the player alive; reset clears it and then nulls it.
     */
    private WeakReference<FCVideoPlayer> fcPlayerRef;
    private PlayerView playerView;
    private core.VideoSession playerController;
    private VideoSource videoSource;
    
    public VideoSession(final FCVideoPlayer fcVideoPlayer, final VideoSource videoSource) {
        this.logger = PlayerSdk.getInstance().getLogger();
        this.playerView = PlayerViewFactory.create(fcVideoPlayer.getContext());
        this.playerController = new core.VideoSession(videoSource, this.playerView, PlayerSdk.getInstance().getConfig(), fcVideoPlayer, PlayerSdk.getInstance().getLogger());
        this.fcPlayerRef = new WeakReference<FCVideoPlayer>(fcVideoPlayer);
        this.videoSource = videoSource;
        fcVideoPlayer.getPlayerType();
        this.attachPlayerView(fcVideoPlayer);
        if (videoSource.getSessionDetails() != null) {
            String string;
            // a missing or empty user id is reported as "0"
            if (!videoSource.getContextParams().containsKey("userId") || (string = videoSource.getContextParams().get("userId") + "").isEmpty()) {
                string = "0";
            }
            VideoSessionManager.startSessionHandler(string, videoSource, this.playerView);
        }
    }
    
    private void attachPlayerView(final FCVideoPlayer displayContainer) {
        // The view is taken out of any current parent before it is added here; the cast assumes
        // that parent is an FCVideoPlayer.
        if (this.playerView.getParent() != null) {
            this.playerView.play();
            final FCVideoPlayer parent = (FCVideoPlayer)this.playerView.getParent();
            parent.prepareForViewRemoval();
            parent.removeAllViews();
        }
        displayContainer.addView(this.playerView);
        // Notified only after the view has been added to the container.
        this.playerView.onAttachedToPlayer();
    }
    
    private void releaseMobilePlayerView() {
        this.log(2, "resetMobilePlayerView", "");
        if (this.playerView != null) {
            this.playerView.release();
            this.playerView = null;
        }
    }
    
    public void clearAnalytics() {
        PlayerSdk.getInstance().getLogger().log(4, "VideoSessionEntry", "clearAnalyticsSession");
        // The callback is nulled after stop, so repeated calls stop it only once.
        if (this.sessionCallback != null) {
            this.sessionCallback.stop(this.videoSource);
            this.sessionCallback = null;
        }
    }
    
    /**
     * Pauses if playing, then empties the view's current parent and returns it, or null when there
     * is no view or no parent. An exception is logged at level 6, and the method returns whatever
     * parent was found before it.
     */
    private FCVideoPlayer detachPlayer() {
        FCVideoPlayer fcVideoPlayer = null;
        try {
            if (this.playerView != null) {
                if (this.playerController != null && this.playerController.getSessionState() == VideoSessionState.PLAYING) {
                    this.playerController.pause();
                }
                if (this.playerView.getParent() != null) {
                    fcVideoPlayer = (FCVideoPlayer)this.playerView.getParent();
                    if (fcVideoPlayer != null) {
                        fcVideoPlayer.prepareForViewRemoval();
                        fcVideoPlayer.removeAllViews();
                    }
                }
            }
        }
        catch (Exception ex) {
            this.log(6, "clearPlayerParentView", ex.getMessage());
        }
        return fcVideoPlayer;
    }
    
    public boolean canResume() {
        // True only while not casting and in state RESUMED, PLAYING or PAUSED; false once release
        // has nulled the controller.
        return this.playerController != null && !this.playerController.isCastConnected() && (this.playerController.getSessionState() == VideoSessionState.RESUMED || this.playerController.getSessionState() == VideoSessionState.PLAYING || this.playerController.getSessionState() == VideoSessionState.PAUSED);
    }
    
    public core.VideoSession getSessionController() {
        return this.playerController;
    }
    
    public PlayerView getPlayerView() {
        return this.playerView;
    }
    
    public VideoSource getSource() {
        return this.videoSource;
    }
    
    private void log(final int n, final String s, final String s2) {
        this.logger.log(n, "VideoSessionEntry", s + " " + s2);
    }
    
    public boolean isActive() {
        // PAUSED counts here and in canResume, while LOADED, STARTED and SUSPENDED count only
        // here.
        return this.playerController != null && !this.playerController.isCastConnected() && (this.playerController.getSessionState() == VideoSessionState.PAUSED || this.playerController.getSessionState() == VideoSessionState.LOADED || this.playerController.getSessionState() == VideoSessionState.STARTED || this.playerController.getSessionState() == VideoSessionState.SUSPENDED);
    }
    
    public void release() {
        PlayerSdk.getInstance().getLogger().log(4, "VideoSessionEntry", "resetSessionEntry");
        // Order matters: analytics stop first, and reset runs while the controller is still set,
        // so it can pause it and clear its player before the controller is dropped.
        this.clearAnalytics();
        this.reset();
        this.releaseMobilePlayerView();
        this.playerController = null;
    }
    
    public void reset() {
        this.log(2, "resetParentView", "");
        try {
            if (this.playerController != null && this.playerController.getSessionState() == VideoSessionState.PLAYING) {
                this.playerController.pause();
            }
            final FCVideoPlayer detachPlayer = this.detachPlayer();
            // The weakly held player is emptied too, unless it is the same parent that
            // detachPlayer already emptied.
            if (this.fcPlayerRef != null) {
                final FCVideoPlayer fcVideoPlayer2 = this.fcPlayerRef.get();
                if (fcVideoPlayer2 != null && detachPlayer != fcVideoPlayer2) {
                    fcVideoPlayer2.prepareForViewRemoval();
                    fcVideoPlayer2.removeAllViews();
                }
                this.fcPlayerRef.clear();
            }
            if (this.playerController != null) {
                this.playerController.setPlayer(null);
            }
        }
        catch (Exception ex) {
            this.log(6, "resetParentView", ex.getMessage());
        }
        finally {
            // Nulled in finally, so even a failed reset drops the player reference, and later
            // resets skip that block.
            this.fcPlayerRef = null;
        }
    }
    
    public void startAnalytics() {
        // Does nothing until a caller sets sessionCallback; clearAnalytics stops it and drops it.
        if (this.sessionCallback != null) {
            this.sessionCallback.start(this.videoSource);
        }
    }
}
