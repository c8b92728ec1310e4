/*
 * Decodes DER-encoded ASN.1 bytes into typed ASN1Object values. It reads each element's tag and
 * length header, slices out the content and passes it to a factory chosen by the tag. The
 * byte-array overloads wrap their input in a ByteBuffer and delegate to parse, and
 * unwrapOctetStrings calls parse repeatedly to peel nested OCTET STRING layers. The $default
 * helpers supply EmptyLogger when the caller left the logger out, and the two writers render raw
 * bytes as lowercase hex text.
 */
package common;

import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1BitString;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Boolean;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Header;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Integer;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Logger;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Null;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Object;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1ObjectIdentifier;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1PrintableStringTeletex;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1PrintableStringUS;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Time;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Unspecified;
import com.appmattus.certificatetransparency.internal.utils.asn1.EmptyLogger;
import com.appmattus.certificatetransparency.internal.utils.asn1.bytes.ByteBuffer;
import com.appmattus.certificatetransparency.internal.utils.asn1.bytes.ByteBufferKt;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.ASN1HeaderLength;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.ASN1HeaderLengthExtensionsKt;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.ASN1HeaderTag;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.ASN1HeaderTagExtensionsKt;
import com.appmattus.certificatetransparency.internal.utils.asn1.x509.Extensions;
import com.appmattus.certificatetransparency.internal.utils.asn1.x509.Version;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import okio.ByteString;

public final class DerParser {
   /**
    * Bit 0 of mask set means no logger was given, so EmptyLogger is used.
    */
   public static ASN1Object parse$default(byte[] bytes, ASN1Logger logger, int mask) {
      // Other bits of mask are ignored here; a caller-supplied logger is kept when bit 0 is clear.
      if ((mask & 1) != 0) {
         logger = EmptyLogger.INSTANCE;
      }

      return parse(bytes, logger);
   }

   public static final ASN1Object parse(byte[] valueAsBytes, ASN1Logger logger) {
      // Only the first element is decoded; bytes after its total length are never read by parse.
      return parse(ByteBufferKt.toByteBuffer(valueAsBytes), logger);
   }

   public static final ASN1Header readHeader(ByteBuffer bytes, ASN1Logger logger) {
      // The length decoder is given the tag, so the tag has to be decoded before it.
      ASN1HeaderTag tag = ASN1HeaderTagExtensionsKt.tag(bytes);
      ASN1HeaderLength length = ASN1HeaderLengthExtensionsKt.length(bytes, tag, logger);
      // parse later bounds the content with getHeaderLength and getTotalLength from this header.
      return new ASN1Header(tag, length.getOffset(), length.getLength());
   }

   public static final ASN1Object parse(ByteBuffer bytes, ASN1Logger logger) {
      ASN1Header header = readHeader(bytes, logger);
      // Content runs from the end of the header to the element's total length; for the bytes 01 01
      // FF the header is two bytes and the content is the single byte FF, which becomes an
      // ASN1Boolean.
      ByteBuffer content = bytes.range(header.getHeaderLength(), header.getTotalLength());
      ASN1HeaderTag tag = header.getTag();
      ASN1Object element;
      // The element type follows the ASN.1 universal tag number.
      if (tag.isUniversal(1)) {
         ASN1Boolean.Companion companion = ASN1Boolean.Companion;
         element = (ASN1Object)ASN1Boolean.Companion.create(tag, content, logger);
      } else if (tag.isUniversal(2)) {
         ASN1Integer.Companion companion = ASN1Integer.Companion;
         element = (ASN1Object)ASN1Integer.Companion.create(tag, content, logger);
      } else if (tag.isUniversal(3)) {
         ASN1BitString.Companion companion = ASN1BitString.Companion;
         element = (ASN1Object)ASN1BitString.Companion.create(tag, content, logger);
      } else if (tag.isUniversal(5)) {
         ASN1Null.Companion companion = ASN1Null.Companion;
         element = (ASN1Object)ASN1Null.Companion.create(tag, content, logger);
      } else if (tag.isUniversal(6)) {
         ASN1ObjectIdentifier.Companion companion = ASN1ObjectIdentifier.Companion;
         element = (ASN1Object)ASN1ObjectIdentifier.Companion.create(tag, content, logger);
      } else if (tag.isUniversal(12)) {
         ASN1PrintableStringUS.Companion companion = ASN1PrintableStringUS.Companion;
         element = (ASN1Object)ASN1PrintableStringUS.Companion.create(tag, content, logger);
      } else if (!tag.isUniversal(16) && !tag.isUniversal(17)) {
         if (tag.isUniversal(19)) {
            ASN1PrintableStringTeletex.Companion companion = ASN1PrintableStringTeletex.Companion;
            element = (ASN1Object)ASN1PrintableStringTeletex.Companion.create(tag, content, logger);
         } else if (tag.isUniversal(23)) {
            ASN1Time.Companion companion = ASN1Time.Companion;
            element = (ASN1Object)ASN1Time.Companion.create(tag, content, logger);
         } else if (tag.isContextSpecific(0, true)) {
            Version.Companion companion = Version.Companion;
            element = (ASN1Object)Version.Companion.create(tag, content, logger);
         } else if (tag.isContextSpecific(3, true)) {
            Extensions.Companion companion = Extensions.Companion;
            element = (ASN1Object)Extensions.Companion.create(tag, content, logger);
         } else {
            // Every unmatched tag lands here, including universal 4 (OCTET STRING), which
            // unwrapOctetStrings recognises only by its tag.
            ASN1Unspecified.Companion companion = ASN1Unspecified.Companion;
            element = (ASN1Object)ASN1Unspecified.Companion.create(tag, content, logger);
         }
      } else {
         ASN1Sequence.Companion companion = ASN1Sequence.Companion;
         element = (ASN1Object)ASN1Sequence.Companion.create(tag, content, logger);
      }

      return element;
   }

   /**
    * Bit 1 of mask set means no logger was given, so EmptyLogger is used.
    */
   public static byte[] unwrapOctetStrings$default(byte[] bytes, int limit, ASN1Logger logger, int mask) {
      if ((mask & 2) != 0) {
         logger = EmptyLogger.INSTANCE;
      }

      return unwrapOctetStrings(bytes, limit, logger);
   }

   /**
    * Peels exactly limit nested OCTET STRING layers: each pass parses one element, requires
    * universal tag 4 and continues with the bytes its getEncoded returns. With a limit of 0 or
    * less the loop never runs and the input bytes come back as they were; a layer with any other
    * tag stops the unwrap with an IllegalStateException.
    */
   public static final byte[] unwrapOctetStrings(byte[] valueAsBytes, int limit, ASN1Logger logger) {
      ByteBuffer bytes = ByteBufferKt.toByteBuffer(valueAsBytes);

      for (int i = 0; i < limit; i++) {
         ASN1Object element = parse(bytes, logger);
         if (!element.getTag().isUniversal(4)) {
            throw new IllegalStateException("Not an octet string");
         }

         bytes = element.getEncoded();
      }

      // Converts the final buffer, over its whole size, back into a byte array.
      return bytes.copyOfRange(0, bytes.getSize());
   }

   public static final String writeAsHexString(byte[] bytes) {
      ByteString.Companion companion = ByteString.Companion;
      // okio renders each byte as two lowercase hex digits, so the bytes 0x30 and 0x0A become
      // "300a".
      return ByteString.Companion.of(bytes, 0, bytes.length).hex();
   }

   public static final String writeAsASN1Header(ByteBuffer bytes) {
      // The ByteBuffer is walked as an Iterable of bytes and collected into an array so
      // writeAsHexString can be reused.
      return writeAsHexString(CollectionsKt.toByteArray((Collection)CollectionsKt.toList((Iterable)bytes)));
   }
}
