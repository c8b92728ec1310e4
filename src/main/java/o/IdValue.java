/*
 * Wraps a non-null string identifier as a value: two instances are equal when their strings are
 * equal, and the hash is the string's own hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class IdValue {
    private final String id;

    public IdValue(String value) {
        // Rejects null when the object is built, which is why hashCode can call id.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.id = value;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IdValue)) {
            return false;
        } else {
            IdValue idValue = (IdValue) other;
            if (!Intrinsics.areEqual((Object) this.id, (Object) idValue.id)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return "_Id_String(value=" + this.id + ')';
    }
}
