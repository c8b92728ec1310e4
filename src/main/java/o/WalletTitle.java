/*
 * Wraps one String in an immutable value object compared, hashed and printed by the wrapped text
 * alone, so equal strings give interchangeable instances.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTitle {
    private final String value;

    public WalletTitle(String str) {
        // Failing on null here keeps the field non-null for the object's life, letting hashCode
        // call value.hashCode() unguarded.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WalletTitle)) return false;
        WalletTitle _Wallet_Name_String_ = (WalletTitle) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) _Wallet_Name_String_.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Wallet_Name_String_(value=" + this.value + ')';
    }
}
