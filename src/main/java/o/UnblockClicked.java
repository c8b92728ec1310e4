/*
 * An analytics event for an unblock action, holding four required wrapper values that the
 * constructor checks for null. toProperties returns a new map with the fixed eventName plus each
 * value unwrapped through getValue, and equals, hashCode and toString cover the same four fields
 * in constructor order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UnblockClicked implements AnalyticsEvent {
    private final ConnectionStatus connectionStatus;

    private final OtherUserId otherUserId;

    private final SlotPosition slotPosition;

    private final Source source;

    /**
     * All four arguments are required; a null throws before any field is set.
     */
    public UnblockClicked(ConnectionStatus _connectionStatus, OtherUserId _other_user_id, SlotPosition _slotPosition, Source _source) {
        Intrinsics.checkNotNullParameter(_connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        Intrinsics.checkNotNullParameter(_slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.connectionStatus = _connectionStatus;
        this.otherUserId = _other_user_id;
        this.slotPosition = _slotPosition;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map map = (Map)new HashMap();
        map.put("eventName", "UnblockClicked");
        map.put("connectionStatus", this.connectionStatus.getValue());
        // The user id goes under the snake_case key other_user_id while the other keys are
        // camelCase, so consumers must look it up by that exact spelling.
        map.put("other_user_id", this.otherUserId.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        map.put("source", this.source.getValue());
        return (Map<String, Object>) map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnblockClicked))
            return false;
        if (!Intrinsics.areEqual(this.connectionStatus, ((UnblockClicked)other).connectionStatus))
            return false;
        if (!Intrinsics.areEqual(this.otherUserId, ((UnblockClicked)other).otherUserId))
            return false;
        if (!Intrinsics.areEqual(this.slotPosition, ((UnblockClicked)other).slotPosition))
            return false;
        if (!Intrinsics.areEqual(this.source, ((UnblockClicked)other).source))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with multiplier 31, e.g. hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.connectionStatus.hashCode() * 31 + this.otherUserId.hashCode()) * 31 + this.slotPosition.hashCode()) * 31 + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "UnblockClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
