/*
 * An analytics event for a failed group-list load, carrying a required error code and source and
 * an optional error message. toProperties maps them to their unwrapped values under fixed keys,
 * plus an eventName entry. equals, hashCode and toString cover the three fields in order.
 */
package o;

import analytics.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupListLoadFailed
implements AnalyticsEvent {
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final Source source;

    public GroupListLoadFailed(ErrorCode errorCode, ErrorMessage errorMessage, Source source) {
        // errorCode and source must be non-null because toProperties and hashCode dereference them
        // directly; errorMessage may be null.
        Intrinsics.checkNotNull(errorCode, "_errorCode");
        Intrinsics.checkNotNull(source, "_source");
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupListLoadFailed");
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;
        // A null message is left out of the map rather than stored as null.
        if (message != null) {
            map.put("errorMessage", message.getValue());
        }
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupListLoadFailed)) {
            return false;
        }
        GroupListLoadFailed other = (GroupListLoadFailed)object;
        // areEqual treats two null messages as equal.
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        int result = this.errorCode.hashCode() * 31;
        ErrorMessage message = this.errorMessage;
        int messageHash = message != null ? message.hashCode() : 0;
        // For example, hashes 1, null and 2 give (31+0)*31+2 = 963.
        return (result + messageHash) * 31 + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "GroupListLoadFailed(_errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _source=" + this.source + ')';
    }
}
