/*
 * Immutable int wrapper whose equality and hash come from the index alone, so two instances
 * holding the same number are interchangeable as map keys; toString prints the number inside a
 * fixed label.
 */
package o;

public final class IndexValue {
    private final int index;

    public IndexValue(int i) {
        this.index = i;
    }

    public final int index() {
        return this.index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexValue)) {
            return false;
        }
        if (this.index == ((IndexValue) obj).index) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override
    public String toString() {
        return "_Tour_id_Int(value=" + this.index + ')';
    }
}
