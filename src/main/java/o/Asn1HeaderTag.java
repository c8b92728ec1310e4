/*
 * Holds one parsed ASN.1 identifier: its class, its primitive or constructed form, its tag number
 * as a BigInteger, and a read length. It can encode the identifier back into tag bytes. The
 * constructor caches the number as a Long when it is below Long.MAX_VALUE. The lookups
 * hasTagNumber, isUniversalTag and matchesTag all go through that cached value, so a number too
 * large for it never matches. toBytes picks one of three encodings by the size of the number,
 * while equality and hashing cover all four stored values.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagClass;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagForm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class Asn1HeaderTag {
    private final TagClass tagClass;

    private final TagForm tagForm;

    private final BigInteger tagNumber;

    /**
     * Used only by equals, hashCode and toString; toBytes ignores it, so two tags that encode to
     * the same bytes can still be unequal.
     */
    private final int readLength;

    /** The tag number as a long, or null when it does not fit. */
    private final Long tagNumberLong;

    public final TagClass getTagClass() {
        return this.tagClass;
    }

    public final TagForm getTagForm() {
        return this.tagForm;
    }

    public final BigInteger getTagNumber() {
        return this.tagNumber;
    }

    public final int getReadLength() {
        return this.readLength;
    }

    public Asn1HeaderTag(final TagClass tagClass, final TagForm tagForm, final BigInteger tagNumber, final int readLength) {
        Intrinsics.checkNotNullParameter(tagClass, "tagClass");
        Intrinsics.checkNotNullParameter(tagForm, "tagForm");
        Intrinsics.checkNotNullParameter(tagNumber, "tagNumber");
        this.tagClass = tagClass;
        this.tagForm = tagForm;
        this.tagNumber = tagNumber;
        this.readLength = readLength;
        BigInteger valueOf = BigInteger.valueOf(Long.MAX_VALUE);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this)");
        // The comparison is strict, so a number equal to Long.MAX_VALUE or larger leaves the cache
        // null; negative numbers still get a cached value.
        this.tagNumberLong = tagNumber.compareTo(valueOf) < 0 ? tagNumber.longValue() : null;
    }

    public Asn1HeaderTag(final TagClass tagClass, final TagForm tagForm, final int tagNumber, final int readLength) {
        // Convenience form for int tag numbers: the int is widened to BigInteger before
        // delegating, so the cached Long is always filled.
        this(tagClass, tagForm, checkedTagNumber(tagClass, tagForm, tagNumber), readLength);
    }

    /**
     * Only null-checks class and form; the int is widened with no range check, so a negative input
     * passes through unchanged.
     */
    private static final BigInteger checkedTagNumber(TagClass tagClass, TagForm tagForm, int tagNumber) {
        Intrinsics.checkNotNullParameter(tagClass, "tagClass");
        Intrinsics.checkNotNullParameter(tagForm, "tagForm");
        BigInteger valueOf = BigInteger.valueOf((long) tagNumber);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this.toLong())");
        return valueOf;
    }

    /**
     * Compares against the cached long, so a tag whose number did not fit returns false for every
     * int argument.
     */
    public final boolean hasTagNumber(int tagNumber) {
        Long l = this.tagNumberLong;
        return l != null && l != null && l.longValue() == ((long) tagNumber);
    }

    public final boolean isUniversalTag(int tagNumber) {
        return (this.tagClass == TagClass.Universal) && hasTagNumber(tagNumber);
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, the constructed argument is replaced by
     * true, e.g. mask 2 with constructed false still asks for a constructed tag.
     */
    public static boolean matchesTag$default(Asn1HeaderTag tag, int tagNumber, boolean constructed, int mask) {
        return tag.matchesTag(tagNumber, (mask & 2) != 0 ? true : constructed);
    }

    /**
     * True only for a context-specific tag with the given number whose form agrees with the flag:
     * true needs Constructed, false needs Primitive.
     */
    public final boolean matchesTag(final int tagNumber, final boolean constructed) {
        return (this.tagClass == TagClass.ContextSpecific) && hasTagNumber(tagNumber) && ((constructed && this.tagForm == TagForm.Constructed) || (!constructed && this.tagForm == TagForm.Primitive));
    }

    /**
     * The class fills the top two bits of the first byte (0, 64, 128 or 192) and the form adds 32;
     * the number goes in the low five bits, or after a marker of 31 in those bits when it is
     * larger.
     */
    public final byte[] toBytes() {
        int classBits;
        switch (this.tagClass) {
            case Universal:
                classBits = 0;
                break;
            case Application:
                classBits = 64;
                break;
            case ContextSpecific:
                classBits = 128;
                break;
            case Private:
                classBits = 192;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        int formBits;
        switch (this.tagForm) {
            case Primitive:
                formBits = 0;
                break;
            case Constructed:
                formBits = 32;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Short form: one byte, e.g. a context-specific constructed tag 3 gives 128 + 32 + 3 =
        // 163.
        if (this.tagNumberLong != null && ((long) this.tagNumberLong.longValue()) <= 30) {
            return new byte[]{(byte) ((int) (classBits + formBits + this.tagNumberLong.longValue()))};
        }

        Number longValue = this.tagNumberLong;
        // Numbers 31 to 127 fit in one following byte with the high bit clear, e.g. universal
        // primitive tag 100 gives [31, 100].
        if (longValue != null && ((long) longValue.longValue()) <= 127) {
            return new byte[]{(byte) (classBits + formBits + 31), (byte) ((int) this.tagNumberLong.longValue())};
        }

        // Long form: 7-bit groups, collected least significant first and reversed at the end
        boolean first = true;
        BigInteger remaining = this.tagNumber;
        List tagValue = (List) new ArrayList();
        for (; !Intrinsics.areEqual(remaining, BigInteger.ZERO); first = false) {
            // The first group taken becomes the last byte output, so only it keeps the high bit
            // clear; e.g. 300 yields 44, then 2 + 128 = 130, and after the leading byte and
            // reversal the result is [lead, 130, 44].
            tagValue.add(Byte.valueOf((byte) ((remaining.intValue() & 127) + (first ? 0 : 128))));
            remaining = remaining.shiftRight(7);
            Intrinsics.checkNotNullExpressionValue(remaining, "this.shiftRight(n)");
        }

        // The leading byte is appended last so that it comes first after the reversal.
        tagValue.add(Byte.valueOf((byte) (((classBits + formBits) + 31))));
        return CollectionsKt.toByteArray((Collection) CollectionsKt.reversed((Iterable) tagValue));
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof Asn1HeaderTag)) {
            return false;
        }
        Asn1HeaderTag tag = (Asn1HeaderTag) o1;
        if (this.tagClass != tag.tagClass) {
            return false;
        } else if (this.tagForm != tag.tagForm) {
            return false;
        } else if (!Intrinsics.areEqual(this.tagNumber, tag.tagNumber)) {
            return false;
        } else {
            // readLength takes part in equality, matching its use in hashCode.
            if (this.readLength == tag.readLength) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (((((this.tagClass.hashCode() * 31) + this.tagForm.hashCode()) * 31) + this.tagNumber.hashCode()) * 31) + this.readLength;
    }

    @Override
    public String toString() {
        return "ASN1HeaderTag(tagClass=" + this.tagClass + ", tagForm=" + this.tagForm + ", tagNumber=" + this.tagNumber + ", readLength=" + this.readLength + ')';
    }
}
