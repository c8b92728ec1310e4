package internal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Dispatches on format to a new encoder each call, so no encoder state carries between calls.
 */
public final class MultiFormatEncoder implements BarcodeEncoder {
   @Override
   public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
      // A null format throws NullPointerException on the switch.
      switch (format) {
         case AZTEC:
            return (new AztecEncoder()).encode(contents, format, width, height, hints);
         case CODABAR:
            return (new CodabarEncoder()).encode(contents, format, width, height, hints);
         case CODE_128:
            return (new Code128Writer()).encode(contents, format, width, height, hints);
         case CODE_39:
            return (new Code39Encoder()).encode(contents, format, width, height, hints);
         case CODE_93:
            return (new Code93Encoder()).encode(contents, format, width, height, hints);
         case DATA_MATRIX:
            return (new DataMatrixEncoder()).encode(contents, format, width, height, hints);
         case EAN_13:
            return (new Ean13Encoder()).encode(contents, format, width, height, hints);
         case EAN_8:
            return (new Ean8Encoder()).encode(contents, format, width, height, hints);
         case ITF:
            return (new ItfEncoder()).encode(contents, format, width, height, hints);
         case PDF_417:
            return (new Pdf417Encoder()).encode(contents, format, width, height, hints);
         case QR_CODE:
            return (new QrCodeEncoder()).encode(contents, format, width, height, hints);
         case UPC_A:
            return (new UpcAEncoder()).encode(contents, format, width, height, hints);
         case UPC_E:
            return (new UpcEEncoder()).encode(contents, format, width, height, hints);
         default:
            // Formats without a case here, such as MAXICODE, RSS_14, RSS_EXPANDED and
            // UPC_EAN_EXTENSION, throw.
            throw new IllegalArgumentException("No encoder available for format " + format);
      }
   }
}
