/*
 * Immutable wrapper around a non-null string; equality and hash code follow the string, and
 * toString prints it under a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RecoReason {
    private final String value;

    public RecoReason(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RecoReason) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The label is display text only and plays no part in equals or hashCode.
        return "_Reco_reason_String(value=" + this.value + ')';
    }
}
