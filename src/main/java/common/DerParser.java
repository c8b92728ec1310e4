package common;

import java.util.Collection;

import okio.ByteString;

/**
 * Parses DER-encoded ASN.1 into element objects.
 */
public final class DerParser {
   /**
    * Bit 0 of mask set means no logger was given, so DefaultDerLogger is used.
    */
   public static DerElement parse$default(byte[] bytes, DerLogger logger, int mask) {
      if ((mask & 1) != 0) {
         logger = DefaultDerLogger.INSTANCE;
      }

      return parse(bytes, logger);
   }

   public static final DerElement parse(byte[] valueAsBytes, DerLogger logger) {
      return parse(ByteSlices.wrap(valueAsBytes), logger);
   }

   /**
    * The tag is read first and passed to the length reader; the header keeps the content's start
    * and end offsets within bytes.
    */
   public static final DerHeader readHeader(ByteSlice bytes, DerLogger logger) {
      DerTag tag = DerTagReader.read(bytes);
      DerLength length = DerLengthReader.read(bytes, tag, logger);
      return new DerHeader(tag, length.getStart(), length.getEnd());
   }

   /**
    * Parses only the first element; bytes after its content end are not examined.
    */
   public static final DerElement parse(ByteSlice bytes, DerLogger logger) {
      DerHeader header = readHeader(bytes, logger);
      ByteSlice content = bytes.slice(header.getContentStart(), header.getContentEnd());
      DerTag tag = header.getTag();
      DerElement element;
      // The element type follows the ASN.1 universal tag number.
      if (tag.hasNumber(1)) {
         DerBoolean.Companion companion = DerBoolean.Companion;
         element = (DerElement)((DerBoolean.Companion)null).parse(tag, content, logger);
      } else if (tag.hasNumber(2)) {
         DerInteger.Companion companion = DerInteger.Companion;
         element = (DerElement)DerInteger.Companion.parse(tag, content, logger);
      } else if (tag.hasNumber(3)) {
         DerBitString.Companion companion = DerBitString.Companion;
         element = (DerElement)DerBitString.Companion.parse(tag, content, logger);
      } else if (tag.hasNumber(5)) {
         DerNull.Companion companion = DerNull.Companion;
         element = (DerElement)DerNull.Companion.parse(tag, content, logger);
      } else if (tag.hasNumber(6)) {
         DerObjectIdentifier.Companion companion = DerObjectIdentifier.Companion;
         element = (DerElement)((DerObjectIdentifier.Companion)null).parse(tag, content, logger);
      } else if (tag.hasNumber(12)) {
         DerUtf8String.Companion companion = DerUtf8String.Companion;
         element = (DerElement)DerUtf8String.Companion.parse(tag, content, logger);
      } else if (!tag.hasNumber(16) && !tag.hasNumber(17)) {
         if (tag.hasNumber(19)) {
            DerPrintableString.Companion companion = DerPrintableString.Companion;
            element = (DerElement)DerPrintableString.Companion.parse(tag, content, logger);
         } else if (tag.hasNumber(23)) {
            DerUtcTime.Companion companion = DerUtcTime.Companion;
            element = (DerElement)DerUtcTime.Companion.parse(tag, content, logger);
         } else if (DerTag.matches$default(tag, 0, false, 2)) {
            DerTag0Element.Companion companion = DerTag0Element.Companion;
            element = (DerElement)DerTag0Element.Companion.parse(tag, content, logger);
         } else if (DerTag.matches$default(tag, 3, false, 2)) {
            DerTag3Element.Companion companion = DerTag3Element.Companion;
            element = (DerElement)DerTag3Element.Companion.parse(tag, content, logger);
         } else {
            DerOpaqueElement.Companion companion = DerOpaqueElement.Companion;
            element = (DerElement)((DerOpaqueElement.Companion)null).parse(tag, content, logger);
         }
      } else {
         DerSequence.Companion companion = DerSequence.Companion;
         element = (DerElement)DerSequence.Companion.parse(tag, content, logger);
      }

      return element;
   }

   /**
    * Bit 1 of mask set means no logger was given, so DefaultDerLogger is used.
    */
   public static byte[] unwrapOctetStrings$default(byte[] bytes, int limit, DerLogger logger, int mask) {
      if ((mask & 2) != 0) {
         logger = DefaultDerLogger.INSTANCE;
      }

      return unwrapOctetStrings(bytes, limit, logger);
   }

   /**
    * Strips limit nested OCTET STRING (tag 4) layers: with limit 2, an octet string wrapping
    * another yields the inner one's content. A limit of 0 returns the input bytes, and any layer
    * that is not an octet string throws IllegalStateException.
    */
   public static final byte[] unwrapOctetStrings(byte[] valueAsBytes, int limit, DerLogger logger) {
      ByteSlice bytes = ByteSlices.wrap(valueAsBytes);

      for (int i = 0; i < limit; i++) {
         DerElement element = parse(bytes, logger);
         if (!element.getTag().hasNumber(4)) {
            throw new IllegalStateException("Not an octet string");
         }

         bytes = element.getContent();
      }

      // Copies the remaining slice into a new array.
      return bytes.toByteArray(0, bytes.size());
   }

   public static final String writeAsHexString(byte[] bytes) {
      ByteString.Companion companion = ByteString.Companion;
      // okio's hex() is lowercase, two digits per byte, so bytes {0x30, 0x0A} give "300a".
      return ByteString.Companion.Instrument(bytes, 0, 0, 3).hex();
   }

   public static final String writeAsDerHeader(ByteSlice bytes) {
      // The slice is iterated into a list, then copied to an array before hex encoding.
      return writeAsHexString(CollectionHelper.toByteArray((Collection)CollectionHelper.toList((Iterable)bytes)));
   }
}
