/*
 * Supplies a playback position by choosing between a free-running standalone clock and the media
 * clock of at most one enabled renderer. onRendererEnabled and onRendererDisabled attach and
 * detach the renderer clock, start and stop drive the standalone clock, and getPositionUs(boolean)
 * runs syncClocks before reading whichever clock is active. While the renderer clock is in use,
 * each sync resets the standalone clock to the renderer position and copies its playback
 * parameters, so a later fallback continues from the same point. Parameter changes that come from
 * the renderer clock are reported through Listener.
 */
package app;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.StandaloneMediaClock;

final class CombinedPlaybackClock implements MediaClock {
    private Renderer renderer;
    private final Listener listener;
    /**
     * Records whether start was called, so syncClocks restarts the standalone clock only while
     * playback is running.
     */
    private boolean started;
    private MediaClock rendererClock;
    private final StandaloneMediaClock standaloneClock;
    /**
     * True selects standaloneClock in getPositionUs; it starts true, so the standalone clock is
     * read until a renderer clock is attached and caught up.
     */
    private boolean useStandaloneClock;

    public CombinedPlaybackClock(Listener listener, Clock sampleClock) {
        this.listener = listener;
        this.standaloneClock = new StandaloneMediaClock(sampleClock);
        this.useStandaloneClock = true;
    }

    public void start() {
        this.started = true;
        this.standaloneClock.start();
    }

    public void stop() {
        this.started = false;
        this.standaloneClock.stop();
    }

    /**
     * Only the standalone clock is reset; if the renderer clock is in use, the next sync replaces
     * this value with the renderer position.
     */
    public void setPositionUs(long positionUs) {
        this.standaloneClock.resetPosition(positionUs);
    }

    public void onRendererEnabled(Renderer renderer) throws ExoPlaybackException {
        MediaClock mediaClock = renderer.getMediaClock();
        // A renderer without a clock, or re-enabling the clock already held, changes nothing; a
        // second distinct clock fails with ExoPlaybackException because only one is tracked.
        if (mediaClock != null && mediaClock != this.rendererClock) {
            if (this.rendererClock == null) {
                this.rendererClock = mediaClock;
                this.renderer = renderer;
                // The new clock takes the parameters already set on the standalone clock, so both
                // start at the same speed.
                mediaClock.setPlaybackParameters(this.standaloneClock.getPlaybackParameters());
                return;
            }
            throw ExoPlaybackException.createForUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."));
        }
    }

    public void onRendererDisabled(Renderer renderer) {
        if (renderer == this.renderer) {
            this.rendererClock = null;
            this.renderer = null;
            // Falling back here keeps getPositionUs from reading the cleared renderer clock, where
            // checkNotNull would throw.
            this.useStandaloneClock = true;
        }
    }

    /**
     * Use this overload to refresh the clock choice first; the no-argument form reads whichever
     * clock the last sync picked.
     */
    public long getPositionUs(boolean isReadingAhead) {
        syncClocks(isReadingAhead);
        return getPositionUs();
    }

    @Override
    public long getPositionUs() {
        if (this.useStandaloneClock) {
            return this.standaloneClock.getPositionUs();
        }
        return Assertions.checkNotNull(this.rendererClock).getPositionUs();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        MediaClock mediaClock = this.rendererClock;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            // Read back because the renderer clock may not apply the requested values exactly; the
            // standalone clock stores what the renderer actually uses.
            playbackParameters = this.rendererClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        MediaClock mediaClock = this.rendererClock;
        return mediaClock != null ? mediaClock.getPlaybackParameters() : this.standaloneClock.getPlaybackParameters();
    }

    private void syncClocks(boolean isReadingAhead) {
        // When the renderer cannot drive time, restart the standalone clock if playback is
        // started, since it may have been stopped while waiting for the renderer to catch up.
        if (shouldSwitchToStandalone(isReadingAhead)) {
            this.useStandaloneClock = true;
            if (this.started) {
                this.standaloneClock.start();
                return;
            }
            return;
        }
        MediaClock activeClock = Assertions.checkNotNull(this.rendererClock);
        long rendererPositionUs = activeClock.getPositionUs();
        if (this.useStandaloneClock) {
            // Keep the standalone clock until the renderer clock has caught up with it
            if (rendererPositionUs < this.standaloneClock.getPositionUs()) {
                // Freezing the standalone clock lets the renderer catch up without the position
                // going backwards: with standalone at 1,000,000 us and renderer at 990,000 us, the
                // reported position stays 1,000,000 until the renderer reaches it.
                this.standaloneClock.stop();
                return;
            }
            this.useStandaloneClock = false;
            if (this.started) {
                this.standaloneClock.start();
            }
        }
        this.standaloneClock.resetPosition(rendererPositionUs);
        PlaybackParameters playbackParameters = activeClock.getPlaybackParameters();
        // The listener fires only when the renderer's parameters differ from the standalone copy,
        // so unchanged parameters never repeat the callback.
        if (!playbackParameters.equals(this.standaloneClock.getPlaybackParameters())) {
            this.standaloneClock.setPlaybackParameters(playbackParameters);
            this.listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    private boolean shouldSwitchToStandalone(boolean isReadingAhead) {
        Renderer currentRenderer = this.renderer;
        // Standalone time is used with no renderer, an ended renderer, or a renderer that is not
        // ready while reading ahead or after reading its stream to the end.
        return currentRenderer == null || currentRenderer.isEnded() || (!this.renderer.isReady() && (isReadingAhead || this.renderer.hasReadStreamToEnd()));
    }

    public interface Listener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
}
