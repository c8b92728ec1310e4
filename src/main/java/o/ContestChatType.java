/*
 * Wraps one String as an immutable value object, with equality and hashing both delegated to the
 * wrapped text, so instances holding equal strings are interchangeable as map or set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestChatType {
    private final String value;

    public ContestChatType(String str) {
        // Null is rejected here, which is why hashCode can call value.hashCode() without a null
        // check.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContestChatType)) return false;
        ContestChatType __Contest_Chat_Type_String__ = (ContestChatType) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) __Contest_Chat_Type_String__.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Contest_Chat_Type_String__(value=" + this.value + ')';
    }
}
