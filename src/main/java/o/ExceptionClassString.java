/*
 * Immutable wrapper around a non-null string whose equality, hash and text form all come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionClassString {

    private final String value;

    /**
     * Throws at once on a null value, so getValue and hashCode never see null.
     */
    public ExceptionClassString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionClassString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ExceptionClassString) obj).value)) {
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
        // For the value "x" this yields _Exception_Class_String_(value=x).
        return "_Exception_Class_String_(value=" + this.value + ')';
    }
}
