/*
 * Immutable wrapper around a single string, compared and hashed by that string alone. equals
 * accepts only another instance of this class, and hashCode calls the string's own hashCode.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSupportedArch {
    private final String value;

    public DeviceSupportedArch(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DeviceSupportedArch))
            return false;
        // Intrinsics.areEqual treats two null values as equal instead of throwing.
        return !Intrinsics.areEqual(this.value, ((DeviceSupportedArch)other).value) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_Supported_Arch_String__(value=" + this.value + ')';
    }
}
