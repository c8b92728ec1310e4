/*
 * An abstraction over an Android MediaCodec for Media3 decoding. A Factory builds an adapter from
 * a Configuration, which bundles codec info, the media format, a Format, an optional output
 * Surface, an optional MediaCrypto and flags. The adapter methods are named after the MediaCodec
 * buffer calls: dequeue an input or output buffer index, get the buffer at that index, queue input
 * (plain or with CryptoInfo), release output, and flush or release the whole codec.
 */
package o;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public interface MediaCodecAdapter {

  public interface OnFrameRenderedListener {

    void onFrameRendered(long presentationTimeUs);
  }

  /**
   * Instances come only from the two static factories, because the constructor is private.
   */
  final class Configuration {
    public static Configuration createWithoutSurface(
        MediaCodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format callbacks,
        MediaCrypto crypto) {
      // Surface is null here, and both factories always set flags to 0.
      return new Configuration(
          codecInfo,
          mediaFormat,
          callbacks,
          /* surface= */ null,
          crypto,
          /* flags= */ 0);
    }
    
    public static Configuration createWithSurface(
        MediaCodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format callbacks,
        Surface surface,
        MediaCrypto crypto) {
      return new Configuration(
          codecInfo, mediaFormat, callbacks, surface, crypto, /* flags= */ 0);
    }
    
    /**
     * Holds the MediaCodecInfo passed as codecInfo, despite its name.
     */
    public final MediaCodecInfo gravity;

    public final MediaFormat format;

    public final Surface outputSurface;

    public final MediaCrypto crypto;

    public final int flags;

    /**
     * Holds the Format passed in as callbacks or callback.
     */
    public final Format callback;

    private Configuration(
        MediaCodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format callback,
        Surface surface,
        MediaCrypto crypto,
        int flags) {
      this.gravity = codecInfo;
      this.format = mediaFormat;
      this.callback = callback;
      this.outputSurface = surface;
      this.crypto = crypto;
      this.flags = flags;
    }
  }

  public interface Factory {

    /**
     * Declared to throw IOException, so callers must handle a failed adapter creation.
     */
    MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
  }

  int dequeueInputBufferIndex();

  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  ByteBuffer getInputBuffer(int index);

  ByteBuffer getOutputBuffer(int index);

  MediaFormat getOutputFormat();

  void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs, int flags);

  boolean needsReconfiguration();

  void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

  void flush();

  void release();

  /**
   * Two overloads: one takes a render flag, the other a render timestamp in nanoseconds.
   */
  void releaseOutputBuffer(int index, boolean render);

  void releaseOutputBuffer(int index, long renderTimeStampNs);

  void setOutputSurface(Surface surface);

  void setParameters(Bundle params);

  void setVideoScalingMode(int scalingMode);

  void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);
}
