/*
 * Wraps one non-null string so it can be passed as its own type. Equality and hashing follow the
 * string, and toString shows it inside a fixed label unrelated to the class name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Reference {

    private final String value;

    /**
     * A null argument throws at once through the Kotlin parameter check, so value is never null
     * afterwards.
     */
    public Reference(String str) {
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
        if (!(obj instanceof Reference)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((Reference) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Requested_Start_Time_String__(value=" + this.value + ')';
    }
}
