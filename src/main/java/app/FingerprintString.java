/*
 * Wraps a non-null String in its own type; equality and hash come from the string alone, and
 * toString shows it inside _Fingerprint_String(...).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintString {
    private final String value;

    public FingerprintString(String s) {
        // A null argument throws here, so value is never null and hashCode below cannot fail on
        // it.
        Intrinsics.checkNotNullParameter(s, "value");
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof FingerprintString ? Intrinsics.areEqual(this.value, ((FingerprintString)other).value) : false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("_Fingerprint_String(value=");
        builder.append(this.value);
        builder.append(')');
        return builder.toString();
    }
}
