/*
 * An analytics event for an unfollow click. It holds one required field, the other user's id, and
 * four optional fields. toProperties builds a new map with a fixed eventName entry plus one entry
 * for each non-null field, so an absent field leaves out its key instead of storing null. equals
 * compares all five fields with null-aware equality. hashCode combines the same fields in the same
 * order with the multiplier 31 and counts null as 0, so equal events always hash equally.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UnfollowButtonClicked implements AnalyticsEvent {
    private final ConnectionStatus connectionStatus;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPosition slotPosition;
    private final EventSource source;

    public UnfollowButtonClicked(ConnectionStatus _connectionstatus, OtherUserId _other_user_id, OtherUserType _other_user_type, SlotPosition _slotposition, EventSource _source) {
        // other_user_id must be non-null because toProperties and hashCode dereference it without
        // a check.
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.connectionStatus = _connectionstatus;
        this.otherUserId = _other_user_id;
        this.otherUserType = _other_user_type;
        this.slotPosition = _slotposition;
        this.source = _source;
    }

    // Each set bit of the mask replaces the matching optional argument with null.
    public UnfollowButtonClicked(ConnectionStatus _connectionstatus, OtherUserId _other_user_id, OtherUserType _other_user_type, SlotPosition _slotposition, EventSource _source, int i) {
        // Bit 2 is never tested, so the id is always passed through. For example, a mask of 5
        // (bits 1 and 4) nulls connectionStatus and otherUserType and keeps the rest.
        this((i & 1) != 0 ? null : _connectionstatus, _other_user_id, (i & 4) != 0 ? null : _other_user_type, (i & 8) != 0 ? null : _slotposition, (i & 16) != 0 ? null : _source);
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on each call, so a caller can change the result without affecting the
        // event or later calls.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UnfollowButtonClicked");
        ConnectionStatus _connectionstatus = this.connectionStatus;
        if (_connectionstatus != null) {
            map.put("connectionStatus", _connectionstatus.getValue());
        }
        // Apart from eventName, other_user_id is the only key present in every map.
        map.put("other_user_id", this.otherUserId.getValue());
        OtherUserType _other_user_type = this.otherUserType;
        if (_other_user_type != null) {
            map.put("other_user_type", _other_user_type.getValue());
        }
        SlotPosition _slotposition = this.slotPosition;
        if (_slotposition != null) {
            map.put("slotPosition", _slotposition.getValue());
        }
        EventSource _source = this.source;
        if (_source != null) {
            map.put("source", _source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnfollowButtonClicked)) {
            return false;
        }
        UnfollowButtonClicked _unfollowbuttonclicked = (UnfollowButtonClicked) obj;
        if (!Intrinsics.areEqual(this.connectionStatus, _unfollowbuttonclicked.connectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, _unfollowbuttonclicked.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserType, _unfollowbuttonclicked.otherUserType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, _unfollowbuttonclicked.slotPosition)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, _unfollowbuttonclicked.source);
    }

    @Override
    public int hashCode() {
        ConnectionStatus _connectionstatus = this.connectionStatus;
        int i = 0;
        // With only the id set, and its hash h, the chain gives 31h, then 961h, then 29791h, and
        // adds 0 for source.
        int hashCode = (((_connectionstatus == null ? 0 : _connectionstatus.hashCode()) * 31) + this.otherUserId.hashCode()) * 31;
        OtherUserType _other_user_type = this.otherUserType;
        int hashCode2 = (hashCode + (_other_user_type == null ? 0 : _other_user_type.hashCode())) * 31;
        SlotPosition _slotposition = this.slotPosition;
        int hashCode3 = (hashCode2 + (_slotposition == null ? 0 : _slotposition.hashCode())) * 31;
        EventSource _source = this.source;
        if (_source != null) {
            i = _source.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "UnfollowButtonClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }
}
