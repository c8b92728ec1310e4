/*
 * Wraps a string as a value object whose equality and hash follow the wrapped value. equals
 * compares with a null-tolerant check, but hashCode calls value.hashCode(), so an instance
 * wrapping null throws when hashed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HostString {
    private final String value;

    public HostString(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostString)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((HostString) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Host_String(value=" + this.value + ')';
    }
}
