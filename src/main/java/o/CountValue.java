/*
 * Immutable int wrapper whose equality and hash come from the count alone, so two instances
 * holding the same number are interchangeable as map keys; toString prints the number inside a
 * fixed label.
 */
package o;

public final class CountValue {
    private final int count;

    public CountValue(int i) {
        this.count = i;
    }

    public final int count() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountValue)) {
            return false;
        }
        if (this.count == ((CountValue) obj).count) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.count;
    }

    @Override
    public String toString() {
        return "_Tour_Id_Int_(value=" + this.count + ')';
    }
}
