/*
 * Implements a media3 SampleStream that is always ready, has no error to throw and skips no data.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

public final class EndOfStreamSampleSource implements SampleStream {
   @Override
   public void maybeThrowError() {
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public int skipData(long positionUs) {
      // Nothing is skipped whatever positionUs is.
      return 0;
   }

   // Every read flags the buffer with 4 and reports -4.
   @Override
   public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      buffer.setFlags(4);
      return -4;
   }
}
