/*
 * Immutable, non-null string wrapper that compares by value. The constructor rejects null, so
 * hashCode can call the string's hashCode directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringHolder {
    private final String value;

    public StringHolder(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((StringHolder) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The output uses a fixed label before the value, e.g. the label followed by (value=abc).
        return "_Isadmin_String(value=" + this.value + ')';
    }
}
