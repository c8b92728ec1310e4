/*
 * Holds one non-null string as a distinct type; equality compares only that string, and the hash
 * code is the string's own hash, so the two agree.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Status {
    private final String value;

    public Status(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof Status))
            return false;
        object = (Status)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)((Status)object).value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Prefixes the value with a fixed label, e.g. a value of ok prints
        // _Status_String(value=ok).
        return "_Status_String(value=" + this.value + ')';
    }
}
