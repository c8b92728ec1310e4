/*
 * Records the start of a reply to a message as an analytics event with eleven wrapper fields, of
 * which only the channel URL and the parent message's sender id are required. toProperties always
 * writes the event name and those two values, and adds each of the nine optional values only when
 * its wrapper is set, so the map holds three to twelve entries. equals, hashCode and toString
 * cover the same eleven fields in constructor order. A second constructor takes an int mask and
 * nulls out optional arguments by bit before delegating to the main constructor, which still runs
 * the null checks.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessageReplyInitiated implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final FlowInfo flow;
    private final MediaType mediaType;
    private final MessageType messageType;

    public MessageReplyInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, FlowInfo flowInfo, AdminFlag adminFlag, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, EventSource eventSource) {
        // These checks cover exactly the two fields that toProperties and hashCode dereference without a
        // null test.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(parentMessageSenderId, "_parentMessageSenderId");
        // Fields are assigned only after both checks pass. The optional arguments are stored as
        // given, null included.
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.flow = flowInfo;
        this.isAdmin = adminFlag;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = eventSource;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // Unlike in MessageCtaClicked, flow and source are optional here and get guards; source is
        // the last key added.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageReplyInitiated");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        FlowInfo flowInfo = this.flow;
        // With flow null, the flow key is left out entirely rather than mapped to null.
        if (flowInfo != null) {
            map.put("flow", flowInfo.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            map.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        // parentMessageSenderId is the only required value after channelUrl, and its key is
        // written even when every optional field around it is absent.
        map.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            map.put("parentMessageType", parentMessageType.getValue());
        }
        EventSource eventSource = this.source;
        if (eventSource != null) {
            map.put("source", eventSource.getValue());
        }
        return map;
    }

    /**
     * These fields complete the eleven. Of them, only parentMessageSenderId cannot be null once
     * the constructor returns.
     */
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final EventSource source;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other event classes, so this never equals a MessageLongPress that has
        // matching channel and message fields.
        if (!(obj instanceof MessageReplyInitiated)) {
            return false;
        }
        MessageReplyInitiated other = (MessageReplyInitiated) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSenderId, other.parentMessageSenderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, other.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        FlowInfo flowInfo = this.flow;
        int hashCode4 = flowInfo == null ? 0 : flowInfo.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode5 = adminFlag == null ? 0 : adminFlag.hashCode();
        MediaType mediaType = this.mediaType;
        int hashCode6 = mediaType == null ? 0 : mediaType.hashCode();
        MessageType messageType = this.messageType;
        int hashCode7 = messageType == null ? 0 : messageType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode8 = otherUserId == null ? 0 : otherUserId.hashCode();
        int hashCode9 = this.parentMessageSenderId.hashCode();
        ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode10 = parentMessageType == null ? 0 : parentMessageType.hashCode();
        EventSource eventSource = this.source;
        if (eventSource != null) {
            i = eventSource.hashCode();
        }
        // Ten multiplications fold eleven fields. The required channelUrl hash c enters as c *
        // 31^10, and the parentMessageSenderId hash p enters as p * 31^2. With all optional fields
        // null, the result is c * 31^10 + p * 961, wrapping on overflow.
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + i;
    }

    public String toString() {
        return "MessageReplyInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _parentMessageSenderId=" + this.parentMessageSenderId + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ')';
    }

    // Each set bit in mask replaces the matching optional argument with null.
    public MessageReplyInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, FlowInfo flowInfo, AdminFlag adminFlag, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, EventSource eventSource, int mask) {
        // Bit values follow argument position as 2^(position-1), from 2 for channelCustomType up
        // to 1024 for source. Bits 1 and 256 match channelUrl and parentMessageSenderId and are
        // never tested, so both required arguments always reach the main constructor unchanged.
        // For example, mask 34 (2 + 32) nulls channelCustomType and mediaType and keeps everything
        // else, and mask 0 passes every argument through. Bits above 1024 have no effect.
        this(channelUrl, (mask & 2) != 0 ? null : channelCustomType, (mask & 4) != 0 ? null : channelMemberCount, (mask & 8) != 0 ? null : flowInfo, (mask & 16) != 0 ? null : adminFlag, (mask & 32) != 0 ? null : mediaType, (mask & 64) != 0 ? null : messageType, (mask & 128) != 0 ? null : otherUserId, parentMessageSenderId, (mask & 512) != 0 ? null : parentMessageType, (mask & 1024) != 0 ? null : eventSource);
    }
}
