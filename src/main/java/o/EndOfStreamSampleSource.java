package o;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Has no samples: every call answers at once with a fixed result.
 */
public final class EndOfStreamSampleSource implements ListPopupWindow$PopupDataSetObserver {
   @Override
   public void $values() {
   }

   @Override
   public boolean InstrumentAction() {
      return true;
   }

   @Override
   public int valueOf(long positionUs) {
      // Reports zero for any positionUs.
      return 0;
   }

   // Every read flags the buffer with 4 and reports -4.
   @Override
   public int values(MediaFormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      buffer.ah$a(4);
      return -4;
   }
}
