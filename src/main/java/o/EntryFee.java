/*
 * Immutable wrapper around one int. Two instances are equal only when their ints match, hashCode
 * returns the int itself, and toString embeds the number.
 */
package o;

public final class EntryFee {
    private final int value;

    public EntryFee(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EntryFee))
            return false;
        return (this.value != ((EntryFee)other).value) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Entry_Fee_Int_(value=" + this.value + ')';
    }
}
