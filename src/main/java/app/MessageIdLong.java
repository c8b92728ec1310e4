/*
 * Immutable wrapper for a long message id. Two instances holding the same number are equal and
 * hash alike through Long.hashCode.
 */
package app;

public final class MessageIdLong {
    private final long value;

    public MessageIdLong(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MessageIdLong) && this.value == ((MessageIdLong) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__Message_Id_Long_(value=" + this.value + ')';
    }
}
