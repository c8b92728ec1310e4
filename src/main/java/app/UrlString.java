/*
 * Immutable wrapper around a non-null String whose equals and hashCode follow the string, so two
 * instances with equal text are equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class UrlString {
    private final String value;

    public UrlString(String value) {
        // Null is rejected here, which lets hashCode call value.hashCode without a check.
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
        if (!(obj instanceof UrlString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((UrlString) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Url_String(value=" + this.value + ')';
    }
}
