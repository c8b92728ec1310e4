/*
 * Wraps a non-null String as a typed manufacturer value whose equality, hash and text depend only
 * on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Manufacturer {
    private final String value;

    public Manufacturer(String value) {
        // Rejecting null here lets hashCode call value.hashCode() with no check, and makes equals
        // a plain string comparison.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Manufacturer)) return false;
        Manufacturer manufacturer = (Manufacturer) obj;
        if (!Intrinsics.areEqual(this.value, manufacturer.value)) {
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
        return "_Manufacturer_String(value=" + this.value + ')';
    }

}
