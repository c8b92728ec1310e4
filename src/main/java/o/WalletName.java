/*
 * Holds a single String as an immutable value object; two instances are equal and hash alike
 * exactly when their wrapped texts are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WalletName {
    private final String value;

    public WalletName(String str) {
        // Null is rejected on construction so value stays non-null, which hashCode depends on when
        // it calls value.hashCode().
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WalletName)) return false;
        WalletName _Walletname_String = (WalletName) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) _Walletname_String.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Walletname_String(value=" + this.value + ')';
    }
}
