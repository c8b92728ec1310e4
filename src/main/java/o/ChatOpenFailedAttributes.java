/*
 * Builds the property map for a ChatOpenFailed analytics event from six wrapped values, of which
 * only channelUrl is required. toProperties always writes eventName and channelUrl, and adds each
 * optional value only when it is non-null. equals and hashCode cover the same six fields, so
 * instances with equal fields are interchangeable as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatOpenFailedAttributes implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final Source source;

    public ChatOpenFailedAttributes(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId, Source source) {
        // This is the only null check. toProperties and hashCode rely on channelUrl being set.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new raw HashMap is built on each call, so no state is shared between calls.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "ChatOpenFailed");
        // Unlike the optional fields, channelUrl is dereferenced without a check, which relies on
        // the constructor's null check.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            // The key is written as otheer_user_id, the same spelling toString uses.
            // ChatImageUploadedAttributes writes other_user_id, so matching keys across events
            // means handling both names.
            hashMap.put("otheer_user_id", otherUserId.getValue());
        }
        Source source = this.source;
        if (source != null) {
            hashMap.put("source", source.getValue());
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
        // Fields are compared null-safely in declaration order, and the first mismatch returns
        // false.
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
        // Each step multiplies the running hash by 31 and adds the next field's hash, with a null
        // field adding 0. With all five optional fields null and a channelUrl hash of h, the
        // result is h * 31^5, wrapping on int overflow.
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        // sourceHash starts at 0 and is replaced only when source is non-null.
        int sourceHash = 0;
        int channelCustomTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int channelMemberCountHash = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        Source source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return (((((((((channelUrlHash * 31) + channelCustomTypeHash) * 31) + channelMemberCountHash) * 31) + isAdminHash) * 31) + otherUserIdHash) * 31) + sourceHash;
    }

    @Override
    public String toString() {
        return "ChatOpenFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otheer_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
