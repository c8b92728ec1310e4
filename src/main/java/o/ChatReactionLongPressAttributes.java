/*
 * Builds the property map for a ChatReactionLongPress analytics event from three optional values:
 * a channel URL, a message id and a sender id. A mask-taking constructor nulls out the chosen
 * arguments before delegating to the plain constructor, and the no-argument constructor uses it to
 * null all three. toProperties always writes eventName and adds each remaining value only when it
 * is non-null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionLongPressAttributes implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final MessageLong messageId;
    private final SenderId senderId;

    // Each set bit in defaultsMask replaces the matching argument with null.
    public ChatReactionLongPressAttributes(ChannelUrl channelUrl, MessageLong messageId, SenderId senderId, int defaultsMask) {
        // For example, a mask of 5 (bits 1 and 4) nulls channelUrl and senderId and keeps
        // messageId. Bits above 4 have no effect.
        this((defaultsMask & 1) != 0 ? null : channelUrl, (defaultsMask & 2) != 0 ? null : messageId, (defaultsMask & 4) != 0 ? null : senderId);
    }

    /**
     * No argument is checked, so any field may be null, and every method here handles null.
     */
    public ChatReactionLongPressAttributes(ChannelUrl channelUrl, MessageLong messageId, SenderId senderId) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // With every field null, the map holds only the eventName entry.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "ChatReactionLongPress");
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        MessageLong messageId = this.messageId;
        if (messageId != null) {
            hashMap.put("messageId", messageId.getValue());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            hashMap.put("senderId", senderId.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionLongPressAttributes)) {
            return false;
        }
        ChatReactionLongPressAttributes chatReactionLongPressAttributes = (ChatReactionLongPressAttributes) obj;
        if (!Intrinsics.areEqual(this.channelUrl, chatReactionLongPressAttributes.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, chatReactionLongPressAttributes.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, chatReactionLongPressAttributes.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an instance with all three fields null hashes to 0.
        ChannelUrl channelUrl = this.channelUrl;
        int channelUrlHash = channelUrl == null ? 0 : channelUrl.hashCode();
        MessageLong messageId = this.messageId;
        int messageIdHash = messageId == null ? 0 : messageId.hashCode();
        SenderId senderId = this.senderId;
        if (senderId != null) {
            // The early return adds senderId's hash as the last term. The fall-through below adds
            // 0, which keeps the formula the same when senderId is null.
            return (((channelUrlHash * 31) + messageIdHash) * 31) + senderId.hashCode();
        }
        return (((channelUrlHash * 31) + messageIdHash) * 31) + 0;
    }

    @Override
    public String toString() {
        return "ChatReactionLongPress(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _senderId=" + this.senderId + ')';
    }

    public ChatReactionLongPressAttributes() {
        // A mask of 7 sets all three bits, so toProperties returns only eventName.
        this(null, null, null, 7);
    }
}
