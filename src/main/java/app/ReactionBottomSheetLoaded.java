/*
 * Analytics event carrying an optional channel URL, message id and sender id, which toProperties
 * flattens into a property map. A null field is left out of that map. equals and hashCode compare
 * and hash the three fields and treat null as a value of its own.
 */
package app;

import o.*;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReactionBottomSheetLoaded implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final MessageLong messageId;
    private final SenderId senderId;

    /**
     * Mask 7 sets bits 1, 2 and 4, so every field ends up null.
     */
    public ReactionBottomSheetLoaded() {
        this(null, null, null, 7);
    }

    public ReactionBottomSheetLoaded(ChannelUrl channelUrl, MessageLong messageId, SenderId senderId) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.senderId = senderId;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ReactionBottomSheetLoaded(ChannelUrl channelUrl, MessageLong messageId, SenderId senderId, int mask) {
        // Example: mask 5 keeps only messageId, because bit 1 clears channelUrl and bit 4 clears
        // senderId.
        this(((mask & 1) != 0) ? null : channelUrl, ((mask & 2) != 0) ? null : messageId, ((mask & 4) != 0) ? null : senderId);
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // The map always holds eventName. Each field adds its key only when it is non-null, and it
        // stores the field's getValue() rather than the wrapper object.
        Map map = new HashMap();
        map.put("eventName", "ReactionBottomSheetLoaded");
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        MessageLong messageId = this.messageId;
        if (messageId != null) {
            map.put("messageId", messageId.getValue());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionBottomSheetLoaded)) {
            return false;
        }
        ReactionBottomSheetLoaded other = (ReactionBottomSheetLoaded) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two events with the same missing
        // fields still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.messageId, other.messageId) || !Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        ChannelUrl channelUrl = this.channelUrl;
        int senderHash = 0;
        // Combines the field hashes as ((channel * 31) + message) * 31 + sender, using 0 for a
        // null field; for instance, an event with all fields null hashes to 0.
        int channelHash = (channelUrl == null ? 0 : channelUrl.hashCode()) * 31;
        MessageLong messageId = this.messageId;
        int messageHash = messageId == null ? 0 : messageId.hashCode();
        int partial = (channelHash + messageHash) * 31;
        SenderId senderId = this.senderId;
        if (senderId != null) {
            senderHash = senderId.hashCode();
        }
        return partial + senderHash;
    }

    public String toString() {
        // The underscored labels differ from the property keys used in toProperties.
        return "ReactionBottomSheetLoaded(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _senderId=" + this.senderId + ')';
    }
}
