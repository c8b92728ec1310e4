/*
 * Wraps one String as an immutable value object whose equality, hash and toString all follow the
 * wrapped text, so equal strings yield equal instances.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBalance {
    private final String value;

    public WalletBalance(String str) {
        // A null argument fails here, guaranteeing the non-null field that hashCode dereferences
        // without a check.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WalletBalance)) return false;
        WalletBalance _Walletbalance_String = (WalletBalance) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) _Walletbalance_String.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Walletbalance_String(value=" + this.value + ')';
    }
}
