/*
 * Holds one String in an immutable value object, comparing and hashing instances by the wrapped
 * text only, and printing it under a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmSource {
    private final String value;

    public UtmSource(String str) {
        // Rejecting null up front keeps value non-null, which hashCode relies on when it calls
        // value.hashCode().
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UtmSource)) return false;
        UtmSource _Visit_utm_source_String = (UtmSource) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) _Visit_utm_source_String.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_source_String(value=" + this.value + ')';
    }
}
