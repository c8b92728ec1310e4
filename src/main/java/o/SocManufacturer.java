/*
 * Wraps a non-null string, with equality and hashing by that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SocManufacturer {
    private final String value;

    public SocManufacturer(String value) {
        super();
        // Rejecting null lets hashCode call value.hashCode() directly.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SocManufacturer)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.value, ((SocManufacturer)other).value)) {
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
        // The string shows this label, not the class name.
        return "_Soc_Manufacturer_String_(value=" + this.value + ')';
    }
}
