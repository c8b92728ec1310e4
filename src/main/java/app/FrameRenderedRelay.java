/*
 * Bridges the platform MediaCodec frame-rendered callback to a MediaCodecAdapter listener, passing
 * on only the presentation time in microseconds and dropping the codec and render nanoTime
 * arguments.
 */
package app;

import android.media.MediaCodec;

import o.MediaCodecAdapter;

public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter owner;
    public final MediaCodecAdapter.OnFrameRenderedListener renderCallback;
    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        renderCallback.onFrameRendered(presentationTimeUs);
    }
    public FrameRenderedRelay(final MediaCodecAdapter owner, final MediaCodecAdapter.OnFrameRenderedListener renderCallback) {
        this.owner = owner;
        this.renderCallback = renderCallback;
    }
}
