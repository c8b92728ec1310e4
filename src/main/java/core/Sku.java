/*
 * Wraps a non-null SKU string as a value type whose equality and hash depend only on that string.
 * The constructor rejects null, so hashCode can call value.hashCode directly.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class Sku {
    private final String value;

    public Sku(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sku)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((Sku) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sku_String(value=" + this.value + ')';
    }
}
