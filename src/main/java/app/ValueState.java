/*
 * State variant holding one value of T. It never reports itself empty, and its equality and
 * hashing depend only on that value.
 */
package app;

public final class ValueState<T> extends State<T> {
    private final T value;

    public ValueState(T value) {
        super((byte) 0);
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    public String toString() {
        return format(ResultLabels.INSTANCE.valueLabel());
    }

    @Override // app.State
    public boolean isEmpty() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueState) || !Equality.areEqual(this.value, ((ValueState) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        T t = this.value;
        // A null value hashes to 0; any other value's own hash is used.
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }
}
