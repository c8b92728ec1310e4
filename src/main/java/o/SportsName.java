/*
 * Wraps a non-null String as a typed sport name whose equality, hash and text depend only on that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SportsName {
    private final String value;

    public SportsName(String value) {
        // Rejecting null here lets hashCode call value.hashCode() with no check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SportsName)) return false;
        SportsName othername = (SportsName) obj;
        if (!Intrinsics.areEqual(this.value, othername.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sports_Name_String_(value=" + this.value + ')';
    }

}
