/*
 * Immutable analytics event for a copied message that turns its wrapped values into a property map
 * for reporting. Only the channel URL is required. toProperties always writes the event name and
 * channel URL, and adds each optional value only when it is non-null. equals, hashCode and
 * toString cover the same seven fields, so two events with equal fields are interchangeable as map
 * keys or in sets.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageCopiedEvent implements AnalyticsEvent {
    /**
     * Every field except channelUrl may be null; a null field means its key is left out of
     * toProperties, not written as null.
     */
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final SenderId sender;
    private final OtherUserId otherUserId;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final MessageType messageType;

    public MessageCopiedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, MessageType messageType, OtherUserId otherUserId, SenderId sender) {
        // Only the URL is null-checked here, because toProperties and hashCode dereference it
        // without a guard.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.sender = sender;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("eventName", "MessageCopied");
        // Stores the unwrapped value rather than the ChannelUrl wrapper; the optional values below
        // are unwrapped the same way.
        result.put("channelUrl", this.channelUrl.getValue());
        // Each optional value is copied to a local before its null check, and the map gets a key
        // only when the value is present.
        ChannelCustomType channelCustomTypeValue = this.channelCustomType;
        if (channelCustomTypeValue != null) {
            result.put("channel_custom_type", channelCustomTypeValue.getValue());
        }
        ChannelMemberCount channelMemberCountValue = this.channelMemberCount;
        if (channelMemberCountValue != null) {
            result.put("channel_member_count", channelMemberCountValue.getValue());
        }
        IsAdmin isAdminValue = this.isAdmin;
        if (isAdminValue != null) {
            result.put("isAdmin", isAdminValue.getValue());
        }
        MessageType messageTypeValue = this.messageType;
        if (messageTypeValue != null) {
            result.put("messageType", messageTypeValue.getValue());
        }
        OtherUserId otherUserIdValue = this.otherUserId;
        if (otherUserIdValue != null) {
            result.put("other_user_id", otherUserIdValue.getValue());
        }
        SenderId senderValue = this.sender;
        if (senderValue != null) {
            result.put("senderId", senderValue.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The pattern match both rejects other types, including null, and binds the cast object
        // for the field comparisons below.
        if (!(other instanceof MessageCopiedEvent thisObject)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so events that lack the same optional
        // values still match.
        if (!Intrinsics.areEqual(this.channelUrl, thisObject.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, thisObject.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, thisObject.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, thisObject.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, thisObject.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, thisObject.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, thisObject.sender)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold, with a null field counting as 0. Example: channelUrl hash 1
        // with every optional field null gives 31^6 = 887503681. Larger inputs wrap on int
        // overflow, which is harmless for hashing.
        int result = this.channelUrl.hashCode();
        result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = result * 31 + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        result = result * 31 + (this.messageType == null ? 0 : this.messageType.hashCode());
        result = result * 31 + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
        result = result * 31 + (this.sender == null ? 0 : this.sender.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Uses the underscored field names, unlike the map keys in toProperties.
        return "MessageCopied(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.sender + ')';
    }
}
