/*
 * Holds one non-null string as its own type. Two instances are equal exactly when their strings
 * are equal, and the hash is the string's hash, so instances work as map or set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestPageString {
    private final String value;

    public ContestPageString(String str) {
        // Rejecting null here lets equals, hashCode and toString use value without checks.
        Intrinsics.checkNotNullParameter(str, "value");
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
        if (!(obj instanceof ContestPageString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((ContestPageString) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Page_String_(value=" + this.value + ')';
    }
}
