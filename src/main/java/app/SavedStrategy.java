/*
 * Value holder around one nullable string. equals, hashCode and toString all depend on that value
 * alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStrategy {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0. Since areEqual below treats two nulls as equal, equal
        // instances always share a hash.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SavedStrategy)) {
            return false;
        }
        SavedStrategy other = (SavedStrategy) object;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, a value of "abc" prints as _Saved_Strategy_String_(value=abc), and a null
        // value prints as null.
        stringBuilder.append("_Saved_Strategy_String_(value=");
        stringBuilder.append(value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
