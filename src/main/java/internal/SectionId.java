/*
 * Wraps an int as a value type: two instances are equal when their values match, the hash is the
 * value itself, and toString shows the value inside a fixed label.
 */
package internal;

public final class SectionId {
    private final int value;

    public SectionId(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionId)) {
            return false;
        }
        return this.value == ((SectionId) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Section_Id_Int_(value=" + this.value + ')';
    }
}
