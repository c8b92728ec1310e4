/*
 * Builds a video player for a story node: a VideoTextureView fills the frame, and optional play,
 * pause and sound image buttons and an optional overlay view sit on top. The constructor stores
 * the node, overlay and flow context, then runs initViews. initViews sizes the buttons, computes
 * verticalOffset and wires the click handlers. It picks which children to add from hasOverlay and
 * whether the display type is PIPVIDEO. When rendering starts, onInfo hides the play button, shows
 * the overlay outside PIPVIDEO, and applies looping and the default mute state, while setState
 * toggles the overlay in PIPVIDEO and moves the sound buttons to match.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import common.ViewUtils;

import o.FlowContext;
import o.FlowNode;
import o.VideoFlowClickListener;

public class VideoFlowView extends FrameLayout {

    public Context context;
    /**
     * Pixels added to the sound buttons' margin while the overlay shows; it starts as half the
     * letterbox gap computed in initViews and setState may raise it.
     */
    public int verticalOffset = 0;
    public FlowNode story;
    public View overlayView;
    public VideoTextureView videoView;
    public ImageView playButton, pauseButton, muteButton, unmuteButton;
    public FlowContext widget;


    /**
     * Acts only while playing, swapping the pause button for the play button so a tap can resume.
     */
    private void pause() {

        if (videoView.isVideoPlaying()) {
            videoView.pause();
            pauseButton.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }

    }

    /**
     * initViews reads story, overlayView and widget, so all three are assigned before it runs.
     */
    public VideoFlowView(Context context, FlowNode currentFullscreenStory, View backgroundVideoView, FlowContext multiStateView) {

        super(context);

        this.context = context;
        story = currentFullscreenStory;
        overlayView = backgroundVideoView;
        widget = multiStateView;

        initViews();
    }


    /**
     * Returns early when either button is already visible, so a second call while one shows posts
     * no extra hide. While playing, the pause button stays for 2000 ms and then hidePauseButton
     * removes it.
     */
    public void showControls() {
        if (playButton == null || pauseButton == null) {
            return;
        }
        if (playButton.getVisibility() == VISIBLE || pauseButton.getVisibility() == VISIBLE) {
            return;
        }
        if (!videoView.isVideoPlaying()) {
            playButton.setVisibility(VISIBLE);
            pauseButton.setVisibility(GONE);
            playButton.bringToFront();
        } else {
            pauseButton.setVisibility(VISIBLE);
            playButton.setVisibility(GONE);
            pauseButton.bringToFront();
            postDelayed(() -> {
                hidePauseButton();
            }, 2000);
        }
    }

    /**
     * Used while the overlay is visible: the buttons take the larger expanded icon size, and
     * verticalOffset is added to the margin that the default layout leaves at plain
     * soundIconMargin.
     */
    private void layoutSoundButtonsForOverlay() {
        int l2 = (int) ViewUtils.dpToPx(story.videoSettings.expandedSoundIconSize);
        ViewUtils.setSizeAndMargins(muteButton, l2, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin) + verticalOffset, 0);
        ViewUtils.setSizeAndMargins(unmuteButton, l2, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin) + verticalOffset, 0);
    }

    /**
     * Restores soundIconSize and plain soundIconMargin margins, undoing
     * layoutSoundButtonsForOverlay.
     */
    private void layoutSoundButtonsDefault() {
        int l2 = (int) ViewUtils.dpToPx(story.videoSettings.soundIconSize);
        ViewUtils.setSizeAndMargins(muteButton, l2, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), 0);
        ViewUtils.setSizeAndMargins(unmuteButton, l2, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), 0);
    }

    public void initViews() {

        FrameLayout.LayoutParams relativeParams0 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativeParams0.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams relativeParams1;


        // p0 is the 40 dp button size in pixels. For the offset below, a video of width 1920 and
        // height 1080 on a 1080x2340 screen scales to 1080*1080/1920 = 607 px tall, giving (2340 -
        // 607) / 2 = 866. A zero videoHeight leaves the offset at 0.
        int p0 = (int) ViewUtils.dpToPx(40);
        // Half of the space left above and below the video when it is scaled to the screen width
        if (story.videoSettings.videoHeight != 0)
            verticalOffset = (ViewUtils.getScreenHeight() - ((story.videoSettings.videoHeight * ViewUtils.getScreenWidth()) / story.videoSettings.videoWidth)) / 2;

        // A null result means the button is skipped: it is neither wired to a handler nor added to
        // the frame.
        playButton = ViewUtils.createImageView(context, story.videoSettings.playUrl, p0, Gravity.CENTER, 0, 0, 0, 0);
        if (playButton != null) {
            playButton.setOnClickListener(v -> play());
        }


        // Hidden at start; showControls reveals it only while the video is playing.
        pauseButton = ViewUtils.createImageView(context, story.videoSettings.pauseUrl, p0, Gravity.CENTER, 0, 0, 0, 0);
        if (pauseButton != null) {
            pauseButton.setVisibility(GONE);
            pauseButton.setOnClickListener(v -> pause());
        }

        // In PIPVIDEO the sound buttons use the configured soundIconSize instead of 40 dp.
        int p1 = p0;
        if (widget.displayType.equals("PIPVIDEO")) {
            p1 = (int) ViewUtils.dpToPx(story.videoSettings.soundIconSize);
        }
        // muteButton is built from unmuteUrl and calls mute() when tapped. Both sound buttons
        // start INVISIBLE, and onInfo reveals the one that matches defaultMute.
        muteButton = ViewUtils.createImageView(context, story.videoSettings.unmuteUrl, p1, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), 0);
        if (muteButton != null) {
            muteButton.setVisibility(INVISIBLE);
            muteButton.setOnClickListener(v -> mute());
        }

        unmuteButton = ViewUtils.createImageView(context, story.videoSettings.muteUrl, p1, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), (int) ViewUtils.dpToPx(story.videoSettings.soundIconMargin), 0);
        if (unmuteButton != null) {
            unmuteButton.setVisibility(INVISIBLE);
            unmuteButton.setOnClickListener(v -> unmute());
        }
        // True only when the node asks for MATCH_PARENT in both dimensions; VideoTextureView
        // combines it with the PIPVIDEO flag to choose how it measures.
        boolean fillParent = story.width == LayoutParams.MATCH_PARENT && story.height == LayoutParams.MATCH_PARENT;
        videoView = new VideoTextureView(context, null, fillParent, widget.displayType.equals("PIPVIDEO"));
        videoView.setHeightVideo(story.videoSettings.videoHeight);
        videoView.setWidthVideo(story.videoSettings.videoWidth);
        // Must be set before the surface becomes available, because the player's prepared callback
        // reads it to decide whether to start.
        videoView.autoPlay = story.videoSettings.autoPlay;
        // The path is built from sourceUrl, but it is used only when sourceUrl is non-null;
        // otherwise no URI is set and the player gets a null source.
        String videoFile = ViewUtils.buildPrimaryFilePath(context, story.videoSettings.sourceUrl);
        relativeParams1 = relativeParams0;

        videoView.setLayoutParams(relativeParams1);
        if (story.videoSettings.sourceUrl != null) {
            videoView.setVideoURI(Uri.fromFile(new File(videoFile)));
        }

        videoView.setClipToOutline(true);
        // No player exists yet at this point, so play() returns without effect; with autoPlay,
        // playback really starts in the prepared callback. Only the play button state takes effect
        // now.
        if (story.videoSettings.autoPlay) {
            videoView.play();
            if (playButton != null) {
                playButton.setVisibility(View.GONE);
            }
        } else {
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
        }
        // Added first so the overlay and buttons added later draw above it.
        addView(videoView);

        // With an overlay, play and pause are never added and the frame gets no click listener,
        // and sound buttons are added only in PIPVIDEO. Without an overlay, each button pair that
        // exists is added and taps on the frame go to VideoFlowClickListener.
        if (story.videoSettings.hasOverlay) {
            if (overlayView != null) {
                addView(overlayView);
            }
            if (overlayView != null) {
                overlayView.setVisibility(View.INVISIBLE);
            }
            if (muteButton != null && unmuteButton != null) {
                if (widget.displayType.equals("PIPVIDEO")) {
                    addView(muteButton);
                    addView(unmuteButton);
                }
            }
        } else {
            if (playButton != null && pauseButton != null) {
                addView(playButton);
                addView(pauseButton);
            }
            if (muteButton != null && unmuteButton != null) {
                addView(muteButton);
                addView(unmuteButton);
            }
            setOnClickListener(new VideoFlowClickListener(this));
        }
        // Registered before the view is attached, so the player built in onSurfaceTextureAvailable
        // picks this listener up.
        videoView.setOnInfoListener((player, what, extra) -> onInfo(player, what));
    }

    /**
     * Acts only in PIPVIDEO with an overlay. Showing raises verticalOffset to at least the overlay
     * height unless that height equals the screen height; for example, an offset of 866 with a
     * 1000 px overlay becomes 1000. The button relayout is posted rather than run inline, then
     * invalidate and requestLayout redraw the frame.
     */
    public void setState(boolean show) {
        if (overlayView != null && widget.displayType.equals("PIPVIDEO")) {
            if (show) {
                overlayView.setVisibility(View.VISIBLE);
                if (overlayView.getHeight() != ViewUtils.getScreenHeight()) {
                    verticalOffset = Math.max(verticalOffset, overlayView.getHeight());
                }
                if (muteButton != null && unmuteButton != null) {
                    muteButton.post(() -> layoutSoundButtonsForOverlay());
                }
            } else {
                overlayView.setVisibility(View.INVISIBLE);
                if (muteButton != null && unmuteButton != null) {
                    muteButton.post(() -> layoutSoundButtonsDefault());
                }
            }
            invalidate();
            requestLayout();
        }
    }


    /**
     * With sound on, muteButton (which mutes when tapped) is shown and unmuteButton leaves the
     * layout.
     */
    private void unmute() {
        videoView.unmute();
        muteButton.setVisibility(View.VISIBLE);
        unmuteButton.setVisibility(View.GONE);
    }

    private void mute() {
        videoView.mute();
        muteButton.setVisibility(View.INVISIBLE);
        unmuteButton.setVisibility(View.VISIBLE);
    }

    private void hidePauseButton() {
        pauseButton.setVisibility(GONE);
    }

    /**
     * Hides both play and pause; showControls brings the pause button back on demand.
     */
    private void play() {
        if (!videoView.isVideoPlaying()) {
            videoView.play();
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
        }

    }

    /**
     * Handles only MEDIA_INFO_VIDEO_RENDERING_START and reports it handled; any other code returns
     * false. Errors while updating views are printed and still return true.
     */
    private boolean onInfo(MediaPlayer player, int what) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

            try {
                // In PIPVIDEO the overlay is shown through setState instead.
                if (overlayView != null && story.videoSettings.hasOverlay && !widget.displayType.equals("PIPVIDEO")) {
                    overlayView.setVisibility(View.VISIBLE);
                }
                if (playButton != null)
                    playButton.setVisibility(View.GONE);

                // Looping is applied once rendering begins, on the player passed into the
                // callback.
                if (story.videoSettings.loop) {
                    player.setLooping(true);
                }
                if (muteButton != null && unmuteButton != null) {
                    if (story.videoSettings.defaultMute) {
                        videoView.mute();
                        muteButton.setVisibility(GONE);
                        unmuteButton.setVisibility(VISIBLE);
                    } else {
                        videoView.unmute();
                        muteButton.setVisibility(VISIBLE);
                        unmuteButton.setVisibility(GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        return false;
    }
}
