/*
 * Value wrapper around a single string whose equality and hashing follow that string, printed as
 * _Format_Expert_String_(value=...).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class FormatExpertString {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormatExpertString)) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two instances whose values are both null compare
        // equal here.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FormatExpertString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("_Format_Expert_String_(value=");
        builder.append(this.value);
        builder.append(')');
        return builder.toString();
    }
}
