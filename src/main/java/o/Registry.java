/*
 * Wraps one non-null string as a distinct type. equals and hashCode delegate to the string, and
 * toString prints it under a fixed label that differs from the class name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Registry {

    private final String value;

    /**
     * A null argument throws at once, so the getter and hashCode never meet null.
     */
    public Registry(String str) {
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
        if (!(obj instanceof Registry)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((Registry) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Result_String(value=" + this.value + ')';
    }
}
