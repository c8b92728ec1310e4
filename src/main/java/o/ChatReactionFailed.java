/*
 * An analytics event for a chat reaction that failed. It carries required message and reaction ids
 * and optional channel, error code, error message, selection and source values. toProperties
 * builds a fresh map with an eventName entry and one key for each value that is present. equals,
 * hashCode and toString cover all seven fields.
 */
package o;

import analytics.ErrorMessage;
import analytics.Selection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatReactionFailed implements AnalyticsEvent {
    /**
     * Holds the channel URL; toProperties writes it under the channelUrl key.
     */
    private final ChannelUrl scene;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final Source source;
    private final ReactionId reactionId;
    private final MessageLong messageId;
    private final Selection selection;

    public ChatReactionFailed(ChannelUrl scene, ErrorCode errorCode, ErrorMessage errorMessage, MessageLong messageId, ReactionId reactionId, Selection selection, Source source) {
        // Both ids are dereferenced without null checks in toProperties and hashCode, so they are
        // rejected up front.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.scene = scene;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is returned on each call, so the caller owns it and may change it freely.
        Map<String, Object> map = (Map<String, Object>) new HashMap();
        String key = "eventName";
        Map rawMap = (Map) map;
        Object value = "ChatReactionFailed";
        rawMap.put(key, value);
        ChannelUrl _channelUrl = this.scene;
        // A null optional field leaves its key out of the map entirely.
        if (_channelUrl != null) {
            rawMap.put("channelUrl", _channelUrl.getValue());
        }
        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            rawMap.put("errorCode", errorCode.getValue());
        }
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            rawMap.put("errorMessage", errorMessage.getValue());
        }
        // The two ids are always written, because the constructor refuses nulls for both.
        rawMap.put("messageId", this.messageId.getValue());
        rawMap.put("reactionId", this.reactionId.getValue());
        Selection selection = this.selection;
        if (selection != null) {
            rawMap.put("selection", selection.getValue());
        }
        Source source = this.source;
        if (source != null) {
            rawMap.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatReactionFailed)) {
            return false;
        }
        // Each field is compared null-safely. Any single difference, including null against a
        // value, makes the events unequal.
        if (!Intrinsics.areEqual(this.scene, ((ChatReactionFailed) other).scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, ((ChatReactionFailed) other).errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, ((ChatReactionFailed) other).errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, ((ChatReactionFailed) other).messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, ((ChatReactionFailed) other).reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, ((ChatReactionFailed) other).selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((ChatReactionFailed) other).source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl scene = this.scene;
        // Folds the seven fields in order with the multiplier 31, and null counts as 0. With only
        // the ids set, to values whose hashes are m and r, the result is (m·31 + r)·961 = m·29791
        // + r·961, wrapping on int overflow.
        int result = (scene == null ? 0 : scene.hashCode());
        ErrorCode errorCode = this.errorCode;
        int result2 = ((result * 31) + (errorCode == null ? 0 : errorCode.hashCode()));
        ErrorMessage errorMessage = this.errorMessage;
        int result3 = ((result2 * 31) + (errorMessage == null ? 0 : errorMessage.hashCode()));
        int result4 = ((result3 * 31) + this.messageId.hashCode());
        int result5 = ((result4 * 31) + this.reactionId.hashCode());
        Selection selection = this.selection;
        int result6 = ((result5 * 31) + (selection == null ? 0 : selection.hashCode()));
        Source source = this.source;
        return (result6 * 31) + (source == null ? 0 : source.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, whereas toProperties leaves the null fields out.
        StringBuilder sb = new StringBuilder();
        // The scene field is printed under the label _channelUrl, matching the channelUrl key in
        // toProperties.
        sb.append("ChatReactionFailed(_channelUrl=");
        sb.append(this.scene);
        sb.append(", _errorCode=");
        sb.append(this.errorCode);
        sb.append(", _errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _reactionId=");
        sb.append(this.reactionId);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
