/*
 * Value object describing a chat reaction being removed, which toProperties turns into an
 * analytics property map. The message id and reaction id are required and checked in the
 * constructor. Channel, count, sender and source may be null and are then left out of the map.
 * equals and hashCode cover all six fields, with null equal only to null and hashed as 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReactionRemovedEvent implements AnalyticsEvent {
    private final ChannelUrl channel;
    private final MessageLong messageId;
    private final ReactionCount reactionCount;
    private final ReactionId reactionId;
    private final SenderId senderId;
    private final Source source;

    public ReactionRemovedEvent(ChannelUrl channel, MessageLong messageId, ReactionCount reactionCount, ReactionId reactionId2, SenderId senderId2, Source source2) {
        // Only the two required fields are checked, so a null fails here at construction instead
        // of later, when toProperties and hashCode dereference them without a check.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId2, "_reactionId");
        this.channel = channel;
        this.messageId = messageId;
        this.reactionCount = reactionCount;
        this.reactionId = reactionId2;
        this.senderId = senderId2;
        this.source = source2;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        // eventName is always written, so the map is never empty; it uses the same name as
        // toString.
        map.put("eventName", "ChatReactionRemoved");
        ChannelUrl channel2 = this.channel;
        // Absent optional fields are left out as keys instead of being stored with a null value,
        // so consumers see a missing key rather than null.
        if (channel2 != null) {
            map.put("channelUrl", channel2.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        ReactionCount reactionCount2 = this.reactionCount;
        if (reactionCount2 != null) {
            map.put("reactionCount", reactionCount2.getValue());
        }
        map.put("reactionId", this.reactionId.getValue());
        SenderId senderId2 = this.senderId;
        if (senderId2 != null) {
            map.put("senderId", senderId2.getValue());
        }
        Source source2 = this.source;
        if (source2 != null) {
            map.put("source", source2.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionRemovedEvent)) {
            return false;
        }
        ReactionRemovedEvent reactionRemovedEvent = (ReactionRemovedEvent) obj;
        if (!Intrinsics.areEqual(this.channel, reactionRemovedEvent.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, reactionRemovedEvent.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionCount, reactionRemovedEvent.reactionCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, reactionRemovedEvent.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, reactionRemovedEvent.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, reactionRemovedEvent.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channel2 = this.channel;
        int i = 0;
        int hashCode = channel2 == null ? 0 : channel2.hashCode();
        int hashCode2 = this.messageId.hashCode();
        ReactionCount reactionCount2 = this.reactionCount;
        int hashCode3 = reactionCount2 == null ? 0 : reactionCount2.hashCode();
        int hashCode4 = this.reactionId.hashCode();
        SenderId senderId2 = this.senderId;
        int hashCode5 = senderId2 == null ? 0 : senderId2.hashCode();
        Source source2 = this.source;
        if (source2 != null) {
            i = source2.hashCode();
        }
        // Folds the hashes with multiplier 31 in field order, wrapping on int overflow; with only
        // messageId hash a and reactionId hash b nonzero, the result is a*31^4 + b*31^2 (923521a +
        // 961b).
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public String toString() {
        // Labels each field with an underscore prefix, matching the parameter names checked in the
        // constructor.
        return "ChatReactionRemoved(_channelUrl=" + this.channel + ", _messageId=" + this.messageId + ", _reactionCount=" + this.reactionCount + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
    }
}
