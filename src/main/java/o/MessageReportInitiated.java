/*
 * Immutable report-initiated chat event that turns seven wrapped values into an attribute map.
 * Three values are required and null-checked in the constructor; four are optional and may be
 * null. getAttributes builds a new HashMap with a fixed eventName plus each present value's
 * getValue, while equals, hashCode and toString compare, hash and print all seven.
 */
package o;

import common.ChannelUrlValue;
import common.OtherUserIdValue;
import common.SenderIdValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageReportInitiated implements TrackableEvent {
    private final ChannelUrlValue channelUrl;
    private final ChannelCustomTypeValue channelCustomType;
    private final ChannelMemberCountValue memberCount;
    private final IsAdminValue isAdmin;
    private final MessageString messageType;
    private final OtherUserIdValue otherUserId;
    private final SenderIdValue senderId;

    /**
     * A null optional argument means its key is left out of getAttributes; a null required one
     * throws before any field is set.
     */
    public MessageReportInitiated(ChannelUrlValue channelUrl, ChannelCustomTypeValue channelCustomType, ChannelMemberCountValue memberCount, IsAdminValue isAdmin, MessageString messageType, OtherUserIdValue otherUserId, SenderIdValue _senderId) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = _senderId;
    }

    @Override
    public Map<String, Object> getAttributes() {
        // A new map on every call, so changes a caller makes to it never reach this event; HashMap
        // keeps no key order.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageReportInitiated");
        // Safe to dereference because the constructor rejected a null channelUrl, as it did
        // otherUserId and senderId below.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomTypeValue channelCustomTypeValue = this.channelCustomType;
        // A null optional value adds no key at all, rather than a key mapped to null.
        if (channelCustomTypeValue != null) {
            map.put("channel_custom_type", channelCustomTypeValue.getValue());
        }
        ChannelMemberCountValue memberCountValue = this.memberCount;
        if (memberCountValue != null) {
            map.put("channel_member_count", memberCountValue.getValue());
        }
        IsAdminValue isAdminValue = this.isAdmin;
        if (isAdminValue != null) {
            map.put("isAdmin", isAdminValue.getValue());
        }
        MessageString messageTypeValue = this.messageType;
        if (messageTypeValue != null) {
            map.put("messageType", messageTypeValue.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        map.put("senderId", this.senderId.getValue());
        return map;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so events with the same missing optional
     * values still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageReportInitiated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, ((MessageReportInitiated) other).channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, ((MessageReportInitiated) other).channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, ((MessageReportInitiated) other).memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, ((MessageReportInitiated) other).isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, ((MessageReportInitiated) other).messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, ((MessageReportInitiated) other).otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, ((MessageReportInitiated) other).senderId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination in which a null optional counts as 0; with all four
        // optionals null the result is channelUrl.hashCode*31^6 + otherUserId.hashCode*31 +
        // senderId.hashCode, wrapping on int overflow.
        int result = this.channelUrl.hashCode();
        ChannelCustomTypeValue channelCustomType = this.channelCustomType;
        int customTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCountValue memberCount = this.memberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        IsAdminValue isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        MessageString messageType = this.messageType;
        return (((((result * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + (messageType != null ? messageType.hashCode() : 0)) * 31 + this.otherUserId.hashCode()) * 31 + this.senderId.hashCode();
    }

    public String toString() {
        // Labels use the constructor's underscore names, which differ from the attribute keys; the
        // text plays no part in equality.
        return "MessageReportInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
