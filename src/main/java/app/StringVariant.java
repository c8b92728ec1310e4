/*
 * Wraps a non-null string as a value type. Equality, hash code and printed form all come from the
 * wrapped string, so two instances with equal text are equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class StringVariant {
    private final String value;

    public StringVariant(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringVariant)) {
            return false;
        }
        StringVariant other = (StringVariant) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }


    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // The printed form uses the label _Variant_String rather than the class name.
        return "_Variant_String(value=" + this.value + ')';
    }
}
