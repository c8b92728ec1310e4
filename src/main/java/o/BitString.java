/*
 * ASN.1 BIT STRING value that holds its header tag, encoded bytes and logger, and behaves as a
 * value object. Two instances are equal only when tag, bytes and logger all compare equal. The
 * hash mixes the same three fields, so equality and hashing stay consistent. The companion's
 * create method applies the same non-null checks and calls the constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Logger;
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Object;
import com.appmattus.certificatetransparency.internal.utils.asn1.bytes.ByteBuffer;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.ASN1HeaderTag;

public final class BitString extends ASN1Object {

    private final ASN1HeaderTag tag;
    private final ByteBuffer encoded;
    private final ASN1Logger logger;

    public static final BitString.Companion Companion = new BitString.Companion((byte) 0);

    /**
     * Each argument is rejected if null before any field is set, so the three getters never return
     * null.
     */
    public BitString(ASN1HeaderTag tag, ByteBuffer encoded, ASN1Logger logger) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(encoded, "encoded");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.tag = tag;
        this.encoded = encoded;
        this.logger = logger;
    }

    @Override
    public ASN1HeaderTag getTag() {
        return this.tag;
    }

    @Override
    public ByteBuffer getEncoded() {
        return this.encoded;
    }

    // ASN1Object requires this member; the logger is the one given at construction.
    @Override
    public ASN1Logger getLogger() {
        return this.logger;
    }

    /**
     * Compares tag, then encoded bytes, then logger, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BitString)) {
            return false;
        } else {
            BitString bitString = (BitString) other;
            if (!Intrinsics.areEqual(this.tag, bitString.tag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.encoded, bitString.encoded)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logger, bitString.logger)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return ((this.tag.hashCode() * 31 + this.encoded.hashCode()) * 31 + this.logger.hashCode());
    }

    @Override
    public String toString() {
        // The printed form names only the ASN.1 type, not the contents, so unequal instances print
        // the same text.
        return "BIT STRING";
    }


    public static final class Companion {
        private Companion() {
        }


        public static BitString create(ASN1HeaderTag tag, ByteBuffer encoded, ASN1Logger logger) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(encoded, "encoded");
            Intrinsics.checkNotNullParameter(logger, "logger");
            return (new BitString(tag, encoded, logger));
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one so that
         * the outer class can create the shared Companion.
         */
        public Companion(byte b) {
            this();
        }
    }
}
