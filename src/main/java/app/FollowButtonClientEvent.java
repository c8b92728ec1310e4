/*
 * Builds a FollowButtonClient tracking event from six required wrapper values and two optional
 * ones, status and userIdViewed. The constructor null-checks only the six, so toProperties adds
 * the status and useridviewed keys only when those fields are set, and hashCode counts a missing
 * one as 0. equals uses Intrinsics.areEqual, which treats two nulls as equal, so events that both
 * lack the same optional field can still be equal.
 */
package app;

import common.TrackingEvent;
import o.*;
import analytics.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClientEvent implements TrackingEvent {
    private final OtherUserId otherUserId;
    private final ErrorMessage errorMessage;
    private final OtherUserType otherUserType;
    private final ConnectionStatus connectionStatus;
    private final SlotPosition slotPosition;
    /**
     * status and userIdViewed may be null; each method below that reads them checks for it or uses
     * a null-tolerant comparison.
     */
    private final Status status;
    private final Source source;
    private final UserIdViewed userIdViewed;

    /**
     * No null check covers status or userIdViewed, and passing null for them is how they are left
     * out of the property map.
     */
    public FollowButtonClientEvent(ConnectionStatus connectionStatus, ErrorMessage errorMessage, OtherUserId otherUserId, OtherUserType otherUserType, SlotPosition slotPosition, Source source, Status status, UserIdViewed userIdViewed) {
        super();
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(otherUserType, "_other_user_type");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.connectionStatus = connectionStatus;
        this.errorMessage = errorMessage;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
        this.status = status;
        this.userIdViewed = userIdViewed;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A full event gives nine entries: eventName, six required fields and two optional ones.
        // Each absent optional field removes one, so the smallest map has seven.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "FollowButtonClient");
        map.put("connectionStatus", this.connectionStatus.value());
        map.put("errorMessage", this.errorMessage.value());
        map.put("other_user_id", this.otherUserId.value());
        map.put("other_user_type", this.otherUserType.value());
        map.put("slotPosition", this.slotPosition.getValue());
        map.put("source", this.source.value());
        // The field is copied to a local before the null test and then read from the copy, so the
        // test and the use see the same reference.
        Status statusValue = this.status;
        if(statusValue != null) {
            map.put("status", statusValue.getValue());
        }
        UserIdViewed viewedUserId = this.userIdViewed;
        if(viewedUserId != null) {
            map.put("useridviewed", viewedUserId.value());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // Checks the eight fields in constructor order and stops at the first difference.
        if(this == other) {
            return true;
        }
        if(!(other instanceof FollowButtonClientEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.connectionStatus, ((FollowButtonClientEvent)other).connectionStatus)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.errorMessage, ((FollowButtonClientEvent)other).errorMessage)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserId, ((FollowButtonClientEvent)other).otherUserId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserType, ((FollowButtonClientEvent)other).otherUserType)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.slotPosition, ((FollowButtonClientEvent)other).slotPosition)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.source, ((FollowButtonClientEvent)other).source)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.status, ((FollowButtonClientEvent)other).status)) {
            return false;
        }
        return Intrinsics.areEqual(this.userIdViewed, ((FollowButtonClientEvent)other).userIdViewed);
    }

    @Override
    public int hashCode() {
        int viewedHash = 0;
        // Folds with multiplier 31 in constructor order, with a null status adding 0. The whole
        // sum is multiplied once more by 31 before userIdViewed's hash, or 0, is added last. With
        // every hash 0 except userIdViewed at 5, the result is 5.
        int result = ((((((this.connectionStatus.hashCode() * 0x1F + this.errorMessage.hashCode()) * 0x1F + this.otherUserId.hashCode()) * 0x1F + this.otherUserType.hashCode()) * 0x1F + this.slotPosition.hashCode()) * 0x1F + this.source.hashCode()) * 0x1F + (this.status == null ? 0 : this.status.hashCode())) * 0x1F;
        if(this.userIdViewed != null) {
            viewedHash = this.userIdViewed.hashCode();
        }
        return result + viewedHash;
    }

    @Override
    public String toString() {
        // A null optional field prints as the text null, because StringBuilder.append renders a
        // null reference that way.
        StringBuilder builder = new StringBuilder();
        builder.append("FollowButtonClient(_connectionStatus=");
        builder.append(this.connectionStatus);
        builder.append(", _errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", _other_user_id=");
        builder.append(this.otherUserId);
        builder.append(", _other_user_type=");
        builder.append(this.otherUserType);
        builder.append(", _slotPosition=");
        builder.append(this.slotPosition);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(", _status=");
        builder.append(this.status);
        builder.append(", _useridviewed=");
        builder.append(this.userIdViewed);
        builder.append(')');
        return builder.toString();
    }
}
