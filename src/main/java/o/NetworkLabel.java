/*
 * Wraps a non-null network label string as a value type whose equality and hash come from the
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLabel {
    private final String value;

    public NetworkLabel(String value) {
        // A null value throws at construction, so getValue and hashCode can rely on a non-null
        // string.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkLabel)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((NetworkLabel) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Network_label_String(value=" + this.value + ')';
    }
}
