/*
 * An analytics event carrying a single required error type. toProperties returns only eventName
 * and errorType, and equals and hashCode both depend on that one value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CtVerificationFailure implements AnalyticsEvent
{
    private final ErrorType errorType;
    
    public CtVerificationFailure(final ErrorType _errorType) {
        super();
        Intrinsics.checkNotNullParameter(_errorType, "_errorType");
        this.errorType = _errorType;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "CtVerificationFailure");
        // The constructor's null check lets this call getValue with no guard.
        map.put("errorType", this.errorType.getValue());
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CtVerificationFailure)) {
            return false;
        }
        final CtVerificationFailure other = (CtVerificationFailure)o;
        return Intrinsics.areEqual(this.errorType, other.errorType);
    }
    
    @Override
    public int hashCode() {
        // With a single field no 31 multiplier is needed. The result is the error type's own hash,
        // which stays consistent with equals comparing only that field.
        return this.errorType.hashCode();
    }
    
    @Override
    public String toString() {
        return "CtVerificationFailure(_errorType=" + this.errorType + ')';
    }
}
