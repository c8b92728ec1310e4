/*
 * Captures a long press on a message as an analytics event with eight wrapper fields, of which
 * only the channel URL and the message type are required. toProperties writes the event name and
 * those two values every time, and adds each of the six optional values, such as messageId and
 * senderId, only when present. The map therefore holds three to nine entries. equals, hashCode and
 * toString cover all eight fields in constructor order; null optional fields are equal to each
 * other, hash as 0 and print as null.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPress implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    /**
     * messageId may be null, and its key is then left out of the properties.
     */
    private final MessageLong messageId;
    private final MessageType messageType;

    public MessageLongPress(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag adminFlag, MessageLong messageId, MessageType messageType, OtherUserId otherUserId, SenderId senderId) {
        // The two checked arguments are exactly the fields that toProperties and hashCode read without a
        // null test.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(messageType, "_messageType");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = adminFlag;
        this.messageId = messageId;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageLongPress");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        // Unlike messageType just below, messageId may be null, so an event built without it still
        // yields a map, only without the messageId key.
        MessageLong messageId = this.messageId;
        if (messageId != null) {
            map.put("messageId", messageId.getValue());
        }
        map.put("messageType", this.messageType.getValue());
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        // senderId is the last optional key. With every optional wrapper null, the map holds just
        // eventName, channelUrl and messageType.
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        return map;
    }

    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other event classes before the eight field comparisons, which return
        // false at the first mismatch.
        if (!(obj instanceof MessageLongPress)) {
            return false;
        }
        MessageLongPress other = (MessageLongPress) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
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
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each optional field is read into a local and tested once, so a null contributes 0
        // instead of throwing.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode4 = adminFlag == null ? 0 : adminFlag.hashCode();
        MessageLong messageId = this.messageId;
        int hashCode5 = messageId == null ? 0 : messageId.hashCode();
        int hashCode6 = this.messageType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode7 = otherUserId == null ? 0 : otherUserId.hashCode();
        SenderId senderId = this.senderId;
        if (senderId != null) {
            i = senderId.hashCode();
        }
        // Seven multiplications fold eight fields. Suppose the channelUrl hash is c, the
        // messageType hash is t and every optional field is null. The result is c * 31^7 + t *
        // 31^2, computed in wrapping int arithmetic.
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i;
    }

    public String toString() {
        return "MessageLongPress(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
