/*
 * An analytics event for an OTP error that holds an error message, a source and an optional
 * variant. It turns them into a property map under the fixed event name OTPError. Equality,
 * hashing and the string form all use the three fields by value, so two events with equal fields
 * compare equal.
 */
package o;

import analytics.ErrorMessage;
import app.StringVariant;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class LinearCurveFit implements AnalyticsEvent {
    private final ErrorMessage errorMessage;
    private final Source source;
    private final StringVariant variant;

    /**
     * errorMessage and source must be non-null because the checks throw otherwise, while variant
     * may be null.
     */
    public LinearCurveFit(ErrorMessage errorMessage, Source source, StringVariant variant) {
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.errorMessage = errorMessage;
        this.source = source;
        this.variant = variant;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "OTPError");
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("source", this.source.getValue());
        StringVariant variant = this.variant;
        // When variant is null, the key is left out entirely rather than mapped to null.
        if (variant != null) {
            map.put("variant", variant.value());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearCurveFit)) {
            return false;
        }
        LinearCurveFit linearCurveFit = (LinearCurveFit) obj;
        // The null-tolerant comparison treats two events that both have a null variant as equal.
        return Intrinsics.areEqual(this.errorMessage, linearCurveFit.errorMessage) && Intrinsics.areEqual(this.source, linearCurveFit.source) && Intrinsics.areEqual(this.variant, linearCurveFit.variant);
    }

    @Override
    public int hashCode() {
        int hashCode = this.errorMessage.hashCode();
        int sourceHash = this.source.hashCode();
        // A null variant contributes 0. For example, hashes 1, 2 and null give (1*31+2)*31+0 =
        // 1023.
        int variantHash = this.variant == null ? 0 : this.variant.hashCode();
        return (((hashCode * 31) + sourceHash) * 31) + variantHash;
    }

    @Override
    public String toString() {
        return "OTPError(_errorMessage=" + this.errorMessage + ", _source=" + this.source + ", _variant=" + this.variant + ')';
    }
}
