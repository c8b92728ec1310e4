/*
 * Int wrapper with value equality: equals compares the wrapped int and hashCode returns it
 * unchanged, so equal positions always hash alike.
 */
package o;

public final class SlotPosition {
    private final int value;

    public SlotPosition(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlotPosition)) {
            return false;
        }
        return this.value == ((SlotPosition) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For value 3 this prints _Slot_Position_Int_(value=3).
        sb.append("_Slot_Position_Int_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
