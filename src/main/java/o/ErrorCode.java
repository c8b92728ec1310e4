/*
 * Immutable wrapper around a non-null string. Equality and hash code depend only on that string,
 * so two instances with the same text behave as the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCode {

    private final String value;

    public ErrorCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorCode)) {
            return false;
        }
        ErrorCode errorCode = (ErrorCode) other;
        if (!Intrinsics.areEqual((Object) this.value, (Object) errorCode.value)) {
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
        // The label printed before the value is fixed text, not the class name.
        return "_Error_Code_String_(value=" + ((Object) this.value) + ')';
    }
}
