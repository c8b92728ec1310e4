/*
 * Describes one analytics event for a failed load of a reaction bottom-sheet tab, built from seven
 * wrapped values of which only the DM flag is required. toProperties turns it into a flat map: a
 * fixed event name, then one entry per present field, with absent fields left out rather than
 * stored as null. equals, hashCode and toString cover all seven fields in constructor order.
 */
package o;

import analytics.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReactionBottomSheetTabLoadFailed implements AnalyticsEvent {
    /**
     * Named scene, but it holds the channel URL and is written under the "channelUrl" key.
     */
    private final ChannelUrl scene;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsDm isDm;
    private final MessageLong messageId;
    private final ReactionId reactionId;
    private final SenderId senderId;

    /**
     * Only isDm is null-checked. The other six arguments may be null, and toProperties then skips
     * them.
     */
    public ReactionBottomSheetTabLoadFailed(ChannelUrl channelUrl, ErrorCode errorCode, ErrorMessage errorMessage, IsDm isDm, MessageLong messageId, ReactionId reactionId, SenderId senderId) {
        Intrinsics.checkNotNullParameter(isDm, "_isDm");
        this.scene = channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isDm = isDm;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so callers can change the result without affecting
        // the event. Key order is not kept.
        Map<String, Object> map = new HashMap<>();
        // The event name is added unconditionally, so it is present even when every optional field
        // is null.
        map.put("eventName", "ReactionBottomSheetTabLoadFailed");
        ChannelUrl channelUrl = this.scene;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getValue());
        }
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }
        // isDm is written without a null test because the constructor guarantees it is non-null.
        // For example, with only isDm set, the map holds exactly two keys, eventName and isDm.
        map.put("isDm", this.isDm.getValue());
        MessageLong messageId = this.messageId;
        if (messageId != null) {
            map.put("messageId", messageId.getValue());
        }
        ReactionId reactionId = this.reactionId;
        if (reactionId != null) {
            map.put("reactionId", reactionId.getValue());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionBottomSheetTabLoadFailed)) {
            return false;
        }
        ReactionBottomSheetTabLoadFailed other = (ReactionBottomSheetTabLoadFailed) obj;
        return Intrinsics.areEqual((Object) this.scene, (Object) other.scene) && Intrinsics.areEqual((Object) this.errorCode, (Object) other.errorCode) && Intrinsics.areEqual((Object) this.errorMessage, (Object) other.errorMessage) && Intrinsics.areEqual((Object) this.isDm, (Object) other.isDm) && Intrinsics.areEqual((Object) this.messageId, (Object) other.messageId) && Intrinsics.areEqual((Object) this.reactionId, (Object) other.reactionId) && Intrinsics.areEqual((Object) this.senderId, (Object) other.senderId);
    }

    @Override
    public int hashCode() {
        ChannelUrl channelUrl = this.scene;
        int i = 0;
        // Uses the usual 31-multiplier chain. Each field's hash (0 for null) is added and the
        // running total is multiplied by 31, and the last field, senderId, is added without a
        // final multiply. Int overflow wraps silently. Example: with all optional fields null and
        // isDm hashing to h, the steps give 0, 0, 31h, 961h, 29791h, so the result is h*31^3.
        int hashCode = (channelUrl == null ? 0 : channelUrl.hashCode()) * 31;
        ErrorCode errorCode = this.errorCode;
        int hashCode2 = (hashCode + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        ErrorMessage errorMessage = this.errorMessage;
        int hashCode3 = (((hashCode2 + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31) + this.isDm.hashCode()) * 31;
        MessageLong messageId = this.messageId;
        int hashCode4 = (hashCode3 + (messageId == null ? 0 : messageId.hashCode())) * 31;
        ReactionId reactionId = this.reactionId;
        int hashCode5 = (hashCode4 + (reactionId == null ? 0 : reactionId.hashCode())) * 31;
        SenderId senderId = this.senderId;
        if (senderId != null) {
            i = senderId.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        // Labels are underscore-prefixed, and the scene field prints as "_channelUrl".
        return "ReactionBottomSheetTabLoadFailed(_channelUrl=" + this.scene + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isDm=" + this.isDm + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ')';
    }
}
