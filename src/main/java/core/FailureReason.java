/*
 * Wraps a non-null failure reason string as a value type whose equality and hashing depend only on
 * the string, and whose toString shows it inside a fixed label.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class FailureReason {
    private final String value;

    public FailureReason(String str) {
        // Null is rejected here, which lets hashCode call value.hashCode without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureReason)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FailureReason) other).value)) {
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
        return "_Failure_Reason_String_(value=" + this.value + ')';
    }
}
