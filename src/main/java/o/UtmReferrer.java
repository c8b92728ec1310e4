/*
 * Value wrapper around one string, with equality and hash taken from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmReferrer {
    private String value;

    public final String getValue() {
        return this.value;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmReferrer)) {
            return false;
        }
        UtmReferrer utmReferrer = (UtmReferrer) obj;
        // Intrinsics.areEqual compares with equals and treats two null values as equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) utmReferrer.value)) {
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
        // Prints, for example, _Utm_referrer_String(value=abc) when value is abc.
        return "_Utm_referrer_String(value=" + this.value + ')';
    }
}
