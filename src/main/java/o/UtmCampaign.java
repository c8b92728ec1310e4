/*
 * Wraps one String as an immutable value object; equality, hashing and toString all depend only on
 * the wrapped text, so instances with equal strings act as the same key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmCampaign {
    private final String value;

    public UtmCampaign(String str) {
        // Null is refused at construction, so value is never null and hashCode can dereference it
        // directly.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UtmCampaign)) return false;
        UtmCampaign _Visit_utm_campaign_String = (UtmCampaign) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) _Visit_utm_campaign_String.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_campaign_String(value=" + this.value + ')';
    }
}
