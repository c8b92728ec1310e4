package o;

import kotlin.jvm.internal.Intrinsics;

public final class Transition$Source {
    private final String value;

    public Transition$Source(String str) {
        // Null is rejected here, so hashCode can call value.hashCode() without a null check.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Transition$Source)) return false;
        Transition$Source _Visit_utm_source_String = (Transition$Source) obj;
        // Equal when both hold the same text; the label in toString plays no part.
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
