/*
 * Plays a local video file on a TextureView through a MediaPlayer that is created whenever the
 * surface becomes available and released when the surface is destroyed. Callers set the URI, video
 * size, autoPlay and the info listener before the surface exists, because
 * onSurfaceTextureAvailable reads them when it builds the player. onMeasure sizes the view from
 * the video aspect ratio or, in full-width mode, from a precomputed scaled height. play and pause
 * do nothing while no player exists.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import common.ViewUtils;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public MediaPlayer mediaPlayer;
    public Uri videoUri;
    /**
     * -1 marks an unset video size, and onMeasure uses the aspect ratio only when both are
     * positive. scaledHeight starts at the screen height.
     */
    public int videoWidth = -1, videoHeight = -1, scaledHeight, screenWidth;
    public Boolean matchParent, isPipVideo = false;
    public boolean autoPlay = true;
    public MediaPlayer.OnInfoListener infoListener;

    public VideoTextureView(Context context, AttributeSet attrs, Boolean fillScreen, Boolean isPipVideo) {
        super(context, attrs);
        matchParent = fillScreen;
        scaledHeight = ViewUtils.getScreenHeight();
        screenWidth = ViewUtils.getScreenWidth();
        setPadding(0, 0, 0, 0);
        setSurfaceTextureListener(this);
        this.isPipVideo = isPipVideo;
    }

    // Method to set the volume level
    private void setVolumeLevel(int volumeLevel) {
        // Convert the volume level from 0-100 to 0-1 scale
        float max = 100;
        // Logarithmic curve 1 - ln(100 - level) / ln(100): level 0 gives 1 - 1 = 0, level 100
        // takes the zero branch and gives 1, and level 50 gives about 1 - 0.85 = 0.15. Both
        // channels get the same value.
        float volumeLeft = (float) (1 - (max - volumeLevel > 0 ? Math.log(max - volumeLevel) : 0.0) / Math.log(max));
        mediaPlayer.setVolume(volumeLeft, volumeLeft);
    }

    // Method to mute the audio
    public void mute() {
        setVolumeLevel(0);
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    // Method to unmute the audio
    public void unmute() {
        setVolumeLevel(100);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In PIP full-width mode the height follows the aspect ratio; for example, a 1280x720
        // video on a 1080 px wide screen gives 720*1080/1280 = 607. Otherwise scaledHeight stays
        // at the screen height.
        if (matchParent && videoWidth > 0 && isPipVideo) {
            scaledHeight = (videoHeight * screenWidth) / videoWidth;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The full-width rule applies only when the offered width equals the screen width exactly.
        if (matchParent && width == screenWidth) {
            setMeasuredDimension(screenWidth, scaledHeight);
        } else if (videoWidth > 0 && videoHeight > 0 && width > 0) {
            // Height follows the video aspect at the offered width: 500 px wide for a 1920x1080
            // video gives 500*1080/1920 = 281.
            int height = width * videoHeight / videoWidth;
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new player is built for each surface. With autoPlay, playback starts from onPrepared
        // once prepareAsync completes. If setDataSource fails, the exception is printed and the player
        // is released.
        Surface surface1 = new Surface(surface);
        try {
            mediaPlayer = new MediaPlayer(); // Initialize MediaPlayer

            // The source and surface are set before prepareAsync. The listeners are attached
            // afterwards, which works because preparation completes later through a callback.
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setSurface(surface1);
            mediaPlayer.prepareAsync();
            if (infoListener != null)
                mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnPreparedListener(player -> {
                if (autoPlay) startPlayback();
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } finally {
            surface1.release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Returning true lets the TextureView release the surface texture along with the player
        // freed above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public boolean isVideoPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setHeightVideo(int height) {
        this.videoHeight = height;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    private void startPlayback() {
        mediaPlayer.start();
    }

    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
    }

    public void setWidthVideo(int width) {
        this.videoWidth = width;
    }
}
