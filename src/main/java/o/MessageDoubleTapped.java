/*
 * Carries the fields of one message double-tap and turns them into a key-value map for analytics.
 * The channel URL and the message id are required and checked for null in the constructor. The
 * other five values may be null, and toProperties then leaves their keys out. equals, hashCode and
 * toString all use the same seven fields, so two events built from equal values compare equal and
 * hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event for a double-tapped message. toProperties builds its payload map.
 */
public final class MessageDoubleTapped implements AnalyticsEvent {
    private final ChannelCustomType channelCustomType;
    private final ChannelUrl channel;
    private final SenderId senderId;
    private final IsAdmin isAdmin;
    private final MessageLong messageId;
    private final MessageType messageType;
    private final ChannelMemberCount memberCount;

    /**
     * Callers pass the parameters in alphabetical order, channel URL first and sender id last;
     * this differs from the order of the fields and of the output.
     */
    public MessageDoubleTapped(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount memberCount, IsAdmin isAdmin, MessageLong messageId, MessageType messageType, SenderId senderId) {
        // Only these two are checked, because toProperties and hashCode use them without a null
        // guard.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        this.channel = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageId = messageId;
        this.messageType = messageType;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A HashMap, so the map does not keep the order in which keys are put.
        Map<String, Object> properties = (Map) new HashMap();
        properties.put("eventName", "MessageDoubleTapped");
        // Each entry stores the wrapper's getValue() result, not the wrapper object itself.
        properties.put("channelUrl", this.channel.getValue());
        ChannelCustomType customType = this.channelCustomType;
        // An optional field that is unset leaves its key out, so readers see a missing key rather
        // than a null value; the key names mix snake_case and camelCase exactly as written.
        if (customType != null) {
            properties.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount count = this.memberCount;
        if (count != null) {
            properties.put("channel_member_count", count.getValue());
        }
        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            properties.put("isAdmin", admin.getValue());
        }
        properties.put("messageId", this.messageId.getValue());
        MessageType type = this.messageType;
        if (type != null) {
            properties.put("messageType", type.getValue());
        }
        SenderId sender = this.senderId;
        if (sender != null) {
            properties.put("senderId", sender.getValue());
        }
        return properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDoubleTapped)) {
            return false;
        }
        MessageDoubleTapped other = (MessageDoubleTapped) obj;
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running total is multiplied by 31, with null fields
        // adding 0. Example: with a channel hash of 2, a message id hash of 3 and every optional
        // field null, the result is (2 * 31^4 + 3) * 31 * 31 = 1775010245; larger values wrap
        // around in int arithmetic.
        int hashCode = this.channel.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        ChannelMemberCount count = this.memberCount;
        int hashCode3 = (hashCode2 + (count == null ? 0 : count.hashCode())) * 31;
        IsAdmin admin = this.isAdmin;
        int hashCode4 = (hashCode3 + (admin == null ? 0 : admin.hashCode())) * 31;
        int hashCode5 = (hashCode4 + this.messageId.hashCode()) * 31;
        MessageType type = this.messageType;
        int hashCode6 = (hashCode5 + (type == null ? 0 : type.hashCode())) * 31;
        SenderId sender = this.senderId;
        if (sender != null) {
            i = sender.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels use underscore-prefixed names, which differ from both the field names and the
        // map keys.
        sb.append("MessageDoubleTapped(_channelUrl=");
        sb.append(this.channel);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }
}
