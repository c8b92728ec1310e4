/*
 * Wraps a non-null string as an immutable value, where two instances are equal and hash alike
 * exactly when their strings are equal.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenStringValue {
    private final String value;

    public ScreenStringValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or any other type is unequal.
        if (this != other) {
            return other instanceof ScreenStringValue ? Intrinsics.areEqual((Object) this.value, (Object) ((ScreenStringValue) other).value) : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The string is shown inside a fixed "_Screen_String(value=...)" form.
        return "_Screen_String(value=" + this.value + ')';
    }
}
