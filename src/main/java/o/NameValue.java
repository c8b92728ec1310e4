/*
 * Immutable wrapper around a string that the Kotlin runtime check rejects if null at construction.
 * Equality and hash follow the string, so instances holding equal text compare equal and hash
 * alike. toString shows the text inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class NameValue {
    private final String name;

    public NameValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.name = str;
    }

    public final String name() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.name, (Object) ((NameValue) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "_Un_Migrated_Keys_String__(value=" + this.name + ')';
    }
}
