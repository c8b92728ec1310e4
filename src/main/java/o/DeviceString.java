/*
 * Immutable wrapper around a non-null string compared by value: two instances are equal exactly
 * when their strings are equal, and the hash is the string's hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceString {
    private final String value;

    public DeviceString(String value) {
        // A null argument throws here, so hashCode never sees null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeviceString)) {
            return false;
        }

        DeviceString typed = (DeviceString) other;
        if (!Intrinsics.areEqual(value, typed.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_String(value=" + value + ')';
    }
}
