/*
 * Wraps a non-null string as its own type; despite the name it holds text rather than a number,
 * and StorageMigrationSuccess reports that text unchanged under totalStorageKeys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TotalStorageKeys {
    private final String value;

    public TotalStorageKeys(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof TotalStorageKeys))
            return false;
        object = (TotalStorageKeys)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)((TotalStorageKeys)object).value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the string's hash so equal values hash alike, as equals requires.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Total_Storage_Keys_String__(value=" + this.value + ')';
    }
}
