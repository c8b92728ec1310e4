/*
 * Decoder input buffer that adds a public mutable long field, timeUs.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
  public long timeUs;

  public TimedInputBuffer() {
    super(1);
  }
}
