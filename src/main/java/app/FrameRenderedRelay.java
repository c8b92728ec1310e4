package app;

import android.media.MediaCodec;

/**
 * Passes each rendered frame's presentation time to renderCallback.
 */
public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final CodecVideoRenderer owner;
    public final CodecRenderer.RenderCallback renderCallback;
    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // The codec and nanoTime arguments are not forwarded.
        CodecVideoRenderer.access$6900(renderCallback, presentationTimeUs);
    }
    public FrameRenderedRelay(final CodecVideoRenderer owner, final CodecRenderer.RenderCallback renderCallback) {
        this.owner = owner;
        this.renderCallback = renderCallback;
    }
}
