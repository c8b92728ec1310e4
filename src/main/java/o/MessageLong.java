/*
 * Wraps one long as an immutable value object: two instances are equal exactly when their longs
 * match, and toString prints the long inside a fixed label.
 */
package o;

public final class MessageLong {
    private final long value;

    public MessageLong(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageLong)) {
            return false;
        }
        MessageLong messageLong = (MessageLong)object;
        if (this.value != messageLong.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low halves, so both 1L and 1L << 32 hash to 1 while
        // still comparing unequal.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Message_Id_Long_(value=" + this.value + ')';
    }
}
