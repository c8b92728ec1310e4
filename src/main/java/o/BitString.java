package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * BIT STRING value made of a tag and encoded content; toString ignores both.
 */
public final class BitString extends Asn1Value {

    private final Tag tag;
    private final Encoded encoded;
    private final Logger logger;

    public static final BitString.Companion Companion = new BitString.Companion((byte) 0);

    public BitString(Tag tag, Encoded encoded, Logger logger) {
        Checks.requireNonNullParam(tag, "tag");
        Checks.requireNonNullParam(encoded, "encoded");
        Checks.requireNonNullParam(logger, "logger");
        this.tag = tag;
        this.encoded = encoded;
        this.logger = logger;
    }

    @Override
    public Tag getTag() {
        return this.tag;
    }

    @Override
    public Encoded getEncoded() {
        return this.encoded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BitString)) {
            return false;
        } else {
            BitString bitString = (BitString) other;
            // Equality also compares logger, so two values differing only in logger are unequal.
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
        // Uses the 31-multiplier combination over the same three fields that equals checks, which
        // keeps it consistent with equals.
        return ((this.tag.hashCode() * 31 + this.encoded.hashCode()) * 31 + this.logger.hashCode());
    }

    @Override
    public String toString() {
        return "BIT STRING";
    }


    public static final class Companion {
        private Companion() {
        }


        /**
         * Checks for null before constructing, and the constructor then repeats the same checks.
         */
        public static BitString create(Tag tag, Encoded encoded, Logger logger) {
            Checks.requireNonNullParam(tag, "tag");
            Checks.requireNonNullParam(encoded, "encoded");
            Checks.requireNonNullParam(logger, "logger");
            return (new BitString(tag, encoded, logger));
        }

        /**
         * The byte parameter only selects this overload and is ignored.
         */
        public Companion(byte b) {
            this();
        }
    }
}
