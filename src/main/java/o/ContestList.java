/*
 * Holds one String as a value object whose equality and hash follow the wrapped text; toString
 * prints the text under a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestList {
    private String value;

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContestList)) return false;
        ContestList __Contest_List_String_ = (ContestList) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances both holding null
        // compare equal and share hash 0.
        if (!Intrinsics.areEqual((Object) this.value, (Object) __Contest_List_String_.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Contest_List_String_(value=" + this.value + ')';
    }
}
