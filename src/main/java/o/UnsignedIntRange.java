/*
 * Closed range of ints compared as unsigned values, stepping by 1, with its bounds exposed as
 * comparables boxed through UnsignedInts.
 */
package o;

public final class UnsignedIntRange extends UnsignedProgression implements ComparableRange {
    static {
        // -1 compares as the largest unsigned int, so this range from -1 to 0 is empty, while 0 to
        // -1 would cover every value.
        new UnsignedIntRange(-1, 0, (byte) 0);
    }

    @Override
    public Comparable getEndInclusive() {
        return UnsignedInts.box(getEndInclusiveInt());
    }

    @Override
    public Comparable getStart() {
        return UnsignedInts.box(getStartInt());
    }

    private UnsignedIntRange(int first, int last) {
        super(first, last, 1, (byte) 0);
    }

    public int getStartInt() {
        return firstValue();
    }

    public int getEndInclusiveInt() {
        return lastValue();
    }

    @Override
    public boolean isEmpty() {
        return Integer.compareUnsigned(firstValue(), lastValue()) > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedIntRange) {
            // Every empty range equals every other empty range, whatever its bounds.
            if (isEmpty() && ((UnsignedIntRange) obj).isEmpty()) {
                return true;
            }
            return firstValue() == ((UnsignedIntRange) obj).firstValue() && lastValue() == ((UnsignedIntRange) obj).lastValue();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // All empty ranges share hash -1 to stay consistent with equals; otherwise 1..3 hashes to
        // 1*31+3 = 34.
        return isEmpty() ? -1 : (firstValue() * 31) + lastValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(UnsignedInts.asString(firstValue()));
        sb.append("..");
        sb.append(UnsignedInts.asString(lastValue()));
        return sb.toString();
    }

    /**
     * The marker byte plays no part in the range.
     */
    public UnsignedIntRange(int first, int last, byte marker) {
        this(first, last);
    }
}
