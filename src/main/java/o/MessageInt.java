/*
 * Wraps one int as an immutable value object: two instances are equal exactly when their ints
 * match, the hash is the int itself, and toString prints the int inside a fixed label.
 */
package o;

public final class MessageInt {
    private final int value;

    public MessageInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageInt)) {
            return false;
        }
        MessageInt messageInt = (MessageInt)object;
        if (this.value != messageInt.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes; new MessageInt(42), for example, hashes to 42.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Migrated_Key_Count_Int__(value=" + this.value + ')';
    }
}
