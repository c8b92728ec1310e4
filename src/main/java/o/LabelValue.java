/*
 * Immutable wrapper around a string that the Kotlin runtime check rejects if null at construction.
 * Equality and hash follow the string, so instances holding equal text compare equal and hash
 * alike. toString shows the text inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LabelValue {
    private final String value;

    public LabelValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((LabelValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Trans_Type_String_(value=" + this.value + ')';
    }
}
