/*
 * Wraps a single String in an immutable value object, comparing, hashing and printing instances by
 * the wrapped text alone, so equal strings give interchangeable instances.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestShareSource {
    private final String value;

    public ContestShareSource(String str) {
        // Failing fast on null keeps the field non-null for its whole life, so hashCode needs no
        // null guard.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContestShareSource)) return false;
        ContestShareSource __Contest_Share_Source_String__ = (ContestShareSource) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) __Contest_Share_Source_String__.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Contest_Share_Source_String__(value=" + this.value + ')';
    }
}
