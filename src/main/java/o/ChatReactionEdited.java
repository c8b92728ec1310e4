/*
 * An analytics event for an edited chat reaction. It carries a required message id and optional
 * channel, new and previous reaction, sender and source values. toProperties flattens these into a
 * fresh map that holds an eventName entry plus one key for each value that is present. equals,
 * hashCode and toString treat the event as a value over all six fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionEdited implements AnalyticsEvent {
    /**
     * Holds the channel URL; toProperties writes it under the channelUrl key.
     */
    private final ChannelUrl scene;
    private final NewReactionId newReactionId;
    private final SenderId senderId;
    private final Source source;
    private final PreviousReactionId previousReactionId;
    private final MessageLong messageId;

    public ChatReactionEdited(ChannelUrl scene, MessageLong messageId, NewReactionId newReactionId, PreviousReactionId previousReactionId, SenderId senderId, Source source) {
        // messageId is the one mandatory value; toProperties and hashCode dereference it without
        // a null check.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        this.scene = scene;
        this.messageId = messageId;
        this.newReactionId = newReactionId;
        this.previousReactionId = previousReactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so a caller may change the result without
        // affecting the event or later calls.
        Map<String, Object> map = (Map<String, Object>) new HashMap();
        String key = "eventName";
        Map rawMap = (Map) map;
        Object value = "ChatReactionEdited";
        rawMap.put(key, value);
        ChannelUrl _channelUrl = this.scene;
        // A null optional field leaves its key out of the map entirely; it is never stored as a
        // null value.
        if (_channelUrl != null) {
            rawMap.put("channelUrl", _channelUrl.getValue());
        }
        // Written unconditionally, since the constructor already rejected a null messageId.
        rawMap.put("messageId", this.messageId.getValue());
        NewReactionId newReactionId = this.newReactionId;
        if (newReactionId != null) {
            rawMap.put("newReactionId", newReactionId.getValue());
        }
        PreviousReactionId previousReactionId = this.previousReactionId;
        if (previousReactionId != null) {
            rawMap.put("previousReactionId", previousReactionId.getValue());
        }
        SenderId _senderId = this.senderId;
        if (_senderId != null) {
            rawMap.put("senderId", _senderId.getValue());
        }
        Source source = this.source;
        if (source != null) {
            rawMap.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared null-safely, so two events that both lack a field still match on it.
        // Equality needs all six fields to match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatReactionEdited)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, ((ChatReactionEdited) other).scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, ((ChatReactionEdited) other).messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newReactionId, ((ChatReactionEdited) other).newReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousReactionId, ((ChatReactionEdited) other).previousReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, ((ChatReactionEdited) other).senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((ChatReactionEdited) other).source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl scene = this.scene;
        // Folds the fields in declaration order with the usual multiplier of 31, and a null field
        // counts as 0. For example, with only messageId set to a value whose hash is h, the result
        // is h·31⁴ = h·923521, and int overflow wraps.
        int result = (scene == null ? 0 : scene.hashCode());
        int result2 = ((result * 31) + this.messageId.hashCode());
        NewReactionId newReactionId = this.newReactionId;
        int result3 = ((result2 * 31) + (newReactionId == null ? 0 : newReactionId.hashCode()));
        PreviousReactionId previousReactionId = this.previousReactionId;
        int result4 = ((result3 * 31) + (previousReactionId == null ? 0 : previousReactionId.hashCode()));
        SenderId senderId = this.senderId;
        int result5 = ((result4 * 31) + (senderId == null ? 0 : senderId.hashCode()));
        Source source = this.source;
        return (result5 * 31) + (source == null ? 0 : source.hashCode());
    }

    @Override
    public String toString() {
        // Unlike toProperties, this prints every field, including nulls.
        StringBuilder sb = new StringBuilder();
        // The scene field is printed under the label _channelUrl, matching the channelUrl key in
        // toProperties.
        sb.append("ChatReactionEdited(_channelUrl=");
        sb.append(this.scene);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _newReactionId=");
        sb.append(this.newReactionId);
        sb.append(", _previousReactionId=");
        sb.append(this.previousReactionId);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
