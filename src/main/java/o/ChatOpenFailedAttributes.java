package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * The event payload for a failed chat open. Only channelUrl is required; the other five attributes
 * may be null.
 */
public final class ChatOpenFailedAttributes implements StepCurve {
    private final TypedValues$MotionScene channelUrl;
    private final TypedValues$MotionType channelCustomType;
    private final TypedValues$PositionType channelMemberCount;
    private final baseline isAdmin;
    private final setVerticalChainStyle otherUserId;
    private final reference source;

    public ChatOpenFailedAttributes(TypedValues$MotionScene channelUrl, TypedValues$MotionType channelCustomType, TypedValues$PositionType channelMemberCount, baseline isAdmin, setVerticalChainStyle otherUserId, reference source) {
        // This is the only null check. valueOf and hashCode rely on channelUrl being set.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> valueOf() {
        // The map always contains eventName and channelUrl. Each optional attribute appears only
        // when it is non-null.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "ChatOpenFailed");
        hashMap.put("channelUrl", this.channelUrl.getChannelUrl());
        TypedValues$MotionType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getChannelCustomType());
        }
        TypedValues$PositionType channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getChannelMemberCount());
        }
        baseline isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getIsAdmin());
        }
        setVerticalChainStyle otherUserId = this.otherUserId;
        if (otherUserId != null) {
            // The key here is "otheer_user_id", unlike "other_user_id" in
            // ChatImageUploadedAttributes. toString uses the same spelling.
            hashMap.put("otheer_user_id", otherUserId.getOtherUserId());
        }
        reference source = this.source;
        if (source != null) {
            hashMap.put("source", source.values());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatOpenFailedAttributes)) {
            return false;
        }
        ChatOpenFailedAttributes chatOpenFailedAttributes = (ChatOpenFailedAttributes) obj;
        // These six fields match those hashCode combines, keeping equals and hashCode consistent.
        if (!Intrinsics.areEqual(this.channelUrl, chatOpenFailedAttributes.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, chatOpenFailedAttributes.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, chatOpenFailedAttributes.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, chatOpenFailedAttributes.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, chatOpenFailedAttributes.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatOpenFailedAttributes.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int channelUrlHash = this.channelUrl.hashCode();
        TypedValues$MotionType channelCustomType = this.channelCustomType;
        // Stays 0 when source is null, like the other optional fields.
        int sourceHash = 0;
        int channelCustomTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        TypedValues$PositionType channelMemberCount = this.channelMemberCount;
        int channelMemberCountHash = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        baseline isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        setVerticalChainStyle otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        reference source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        // There are five multiplications by 31. With only channelUrl set, the result is
        // channelUrlHash * 31^5 (28629151 times the hash, with int overflow).
        return (((((((((channelUrlHash * 31) + channelCustomTypeHash) * 31) + channelMemberCountHash) * 31) + isAdminHash) * 31) + otherUserIdHash) * 31) + sourceHash;
    }

    @Override
    public String toString() {
        return "ChatOpenFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otheer_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
