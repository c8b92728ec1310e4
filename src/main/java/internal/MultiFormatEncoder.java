/*
 * Encodes text as a barcode by picking the ZXing writer that matches the requested format and
 * passing every argument to it unchanged. A new writer is created on each call, and this class
 * holds no state between calls. Any format without a case here raises IllegalArgumentException.
 * Problems that the chosen writer finds with the contents or the size come back as that writer's
 * WriterException.
 */
package internal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class MultiFormatEncoder implements Writer {
   // Writer's four-argument form: the same dispatch with no hints.
   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
      // Null hints let each writer fall back to its own defaults.
      return encode(contents, format, width, height, null);
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
      // A null format throws NullPointerException here, because a switch on an enum dereferences
      // its value.
      switch (format) {
         case AZTEC:
            // The two-dimensional formats (Aztec, Data Matrix, PDF417 and QR) and the
            // one-dimensional ones all use the same call shape; width and height go through
            // exactly as given.
            return (new AztecWriter()).encode(contents, format, width, height, hints);
         case CODABAR:
            return (new CodaBarWriter()).encode(contents, format, width, height, hints);
         case CODE_128:
            return (new Code128Writer()).encode(contents, format, width, height, hints);
         case CODE_39:
            return (new Code39Writer()).encode(contents, format, width, height, hints);
         case CODE_93:
            return (new Code93Writer()).encode(contents, format, width, height, hints);
         case DATA_MATRIX:
            return (new DataMatrixWriter()).encode(contents, format, width, height, hints);
         case EAN_13:
            return (new EAN13Writer()).encode(contents, format, width, height, hints);
         case EAN_8:
            return (new EAN8Writer()).encode(contents, format, width, height, hints);
         case ITF:
            return (new ITFWriter()).encode(contents, format, width, height, hints);
         case PDF_417:
            return (new PDF417Writer()).encode(contents, format, width, height, hints);
         case QR_CODE:
            return (new QRCodeWriter()).encode(contents, format, width, height, hints);
         case UPC_A:
            return (new UPCAWriter()).encode(contents, format, width, height, hints);
         case UPC_E:
            return (new UPCEWriter()).encode(contents, format, width, height, hints);
         default:
            // The message includes the format's enum name, so the unsupported format is visible in
            // the exception.
            throw new IllegalArgumentException("No encoder available for format " + format);
      }
   }
}
