package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event for a double-tapped message. getProperties builds its payload map.
 */
public final class partition implements StepCurve {
    private final TypedValues$MotionType channelCustomType;
    private final TypedValues$MotionScene channel;
    private final constraints senderId;
    private final baseline isAdmin;
    private final rightToLeft messageId;
    private final right messageType;
    private final TypedValues$PositionType memberCount;

    public partition(TypedValues$MotionScene channelUrl, TypedValues$MotionType channelCustomType, TypedValues$PositionType memberCount, baseline isAdmin, rightToLeft messageId, right messageType, constraints senderId) {
        // Only channelUrl and messageId are required. The other fields may be null.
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
    public Map<String, Object> getProperties() {
        // A new map on each call. Optional keys are added only when their field is non-null and
        // are never mapped to null.
        Map<String, Object> properties = (Map) new HashMap();
        // The event name is always present, whatever the field values.
        properties.put("eventName", "MessageDoubleTapped");
        properties.put("channelUrl", this.channel.getValue());
        TypedValues$MotionType customType = this.channelCustomType;
        if (customType != null) {
            properties.put("channel_custom_type", customType.getValue());
        }
        TypedValues$PositionType count = this.memberCount;
        if (count != null) {
            properties.put("channel_member_count", count.getValue());
        }
        baseline admin = this.isAdmin;
        if (admin != null) {
            properties.put("isAdmin", admin.getValue());
        }
        properties.put("messageId", this.messageId.getValue());
        right type = this.messageType;
        if (type != null) {
            properties.put("messageType", type.getValue());
        }
        constraints sender = this.senderId;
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
        if (!(obj instanceof partition)) {
            return false;
        }
        partition other = (partition) obj;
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
        int hashCode = this.channel.hashCode() * 31;
        TypedValues$MotionType customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        TypedValues$PositionType count = this.memberCount;
        int hashCode3 = (hashCode2 + (count == null ? 0 : count.hashCode())) * 31;
        baseline admin = this.isAdmin;
        int hashCode4 = (hashCode3 + (admin == null ? 0 : admin.hashCode())) * 31;
        int hashCode5 = (hashCode4 + this.messageId.hashCode()) * 31;
        right type = this.messageType;
        int hashCode6 = (hashCode5 + (type == null ? 0 : type.hashCode())) * 31;
        constraints sender = this.senderId;
        if (sender != null) {
            i = sender.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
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
