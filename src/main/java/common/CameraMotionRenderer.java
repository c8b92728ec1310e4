/*
 * Media renderer that reads camera-motion samples from its stream and hands each decoded
 * translation to a listener set by message. render pulls samples until the stream ends or the
 * newest sample lies 100000 µs past the playback position. It decodes each 16-byte sample into
 * three floats and reports it with its time made relative to the stream start. Position resets and
 * disabling both tell the listener to reset its motion state.
 */
package common;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
  private final DecoderInputBuffer buffer = new DecoderInputBuffer(1);
  private final ParsableByteArray scratch = new ParsableByteArray();
  private CameraMotionListener listener;
  /**
   * Time of the last sample read; Long.MIN_VALUE after a reset, so the render loop starts reading
   * again.
   */
  private long lastSampleTimeUs;
  /**
   * Set from the stream's start position and subtracted from sample times before they reach the
   * listener.
   */
  private long streamOffsetUs;

  public CameraMotionRenderer() {
    super(6);
  }

  @Override
  public int supportsFormat(Format format) {
    return "application/x-camera-motion".equals(format.sampleMimeType) ? RendererCapabilities.create(4) : RendererCapabilities.create(0);
  }

  @Override
  public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    if (messageType == 8) {
      this.listener = (CameraMotionListener)message;
    } else {
      super.handleMessage(messageType, message);
    }
  }

  @Override
  protected void onStreamChanged(Format[] formats, long offsetUs, long startPositionUs, MediaSource.MediaPeriodId mediaPeriodId) {
    this.streamOffsetUs = startPositionUs;
  }

  @Override
  protected void onPositionReset(long positionUs, boolean joining) {
    this.lastSampleTimeUs = -9223372036854775808L;
    this.notifyCallback();
  }

  @Override
  protected void onDisabled() {
    this.notifyCallback();
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    while(!this.hasReadStreamToEnd() && this.lastSampleTimeUs < positionUs + 100000L) {
      this.buffer.clear();
      // Returns when the read gives anything other than -4 or the buffer is the end of stream; the next render call
      // tries again.
      if (this.readSource(this.getFormatHolder(), this.buffer, 0) != -4 || this.buffer.isEndOfStream()) {
        return;
      }

      this.lastSampleTimeUs = this.buffer.timeUs;
      // Samples timed before the last reset position are still read, which advances the loop, but
      // they are not delivered.
      if (this.listener != null && this.buffer.timeUs >= this.getLastResetPositionUs()) {
        // Flipping makes remaining() equal the sample size, so parseMotionSample can check it.
        this.buffer.flip();
        ByteBuffer bb = (ByteBuffer)Util.castNonNull(this.buffer.data);
        float[] translationAxes = this.parseMotionSample(bb);
        if (translationAxes != null) {
          Util.castNonNull(this.listener).onCameraMotion(this.lastSampleTimeUs - this.streamOffsetUs, translationAxes);
        }
      }
    }
  }

  @Override
  public boolean isEnded() {
    return this.hasReadStreamToEnd();
  }

  private float[] parseMotionSample(ByteBuffer data) {
    // A 4-byte prefix plus three 4-byte floats is 16 bytes; any other size yields null and the
    // sample is skipped.
    if (data.remaining() != 16) {
      return null;
    }
    scratch.reset(data.array(), data.limit());
    // Three float values follow a 4-byte prefix.
    scratch.setPosition(4 + data.arrayOffset());

    float[] translationAxes = new float[3];
    for(int axisIndex = 0; axisIndex < 3; ++axisIndex) {
      translationAxes[axisIndex] = Float.intBitsToFloat(scratch.readInt());
    }

    return translationAxes;
  }

  private void notifyCallback() {
    if (this.listener != null) {
      this.listener.onCameraMotionReset();
    }

  }

  @Override
  public boolean isReady() {
    // Reports ready unconditionally; isEnded alone signals completion.
    return true;
  }

  @Override
  public String getName() {
    return "CameraMotionRenderer";
  }
}
