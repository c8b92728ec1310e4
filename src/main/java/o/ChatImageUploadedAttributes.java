/*
 * Builds the property map for a ChatImageUploaded analytics event from seven wrapped values, of
 * which only channelUrl is required. toProperties always writes eventName and channelUrl, and adds
 * each optional value under its own key only when it is non-null. equals, hashCode and toString
 * all cover the same seven fields, so two instances with equal fields behave as one key in
 * hash-based collections.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatImageUploadedAttributes implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final HasCaptionFlag hasCaption;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final Source source;

    public ChatImageUploadedAttributes(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, HasCaptionFlag hasCaption, IsAdmin isAdmin, OtherUserId otherUserId, Source source) {
        // channelUrl is the only argument checked for null. toProperties and hashCode dereference it
        // without a check.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.hasCaption = hasCaption;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // The map is raw and created fresh on each call, so callers may change it without
        // affecting the event.
        Map hashMap = new HashMap();
        // The keys mix camelCase and snake_case; they are written as consumers read them, so a
        // renamed key becomes a different property.
        hashMap.put("eventName", "ChatImageUploaded");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        HasCaptionFlag hasCaption = this.hasCaption;
        if (hasCaption != null) {
            // HasCaptionFlag is read through getHasCaption, while every other wrapper here is read
            // through getValue.
            hashMap.put("hasCaption", hasCaption.getHasCaption());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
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
        if (!(obj instanceof ChatImageUploadedAttributes)) {
            return false;
        }
        ChatImageUploadedAttributes chatImageUploadedAttributes = (ChatImageUploadedAttributes) obj;
        // Intrinsics.areEqual compares null-safely, so two instances that both lack an optional
        // field still match on it.
        if (!Intrinsics.areEqual(this.channelUrl, chatImageUploadedAttributes.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, chatImageUploadedAttributes.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, chatImageUploadedAttributes.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasCaption, chatImageUploadedAttributes.hasCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, chatImageUploadedAttributes.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, chatImageUploadedAttributes.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatImageUploadedAttributes.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, with a null
        // field adding 0. With every optional field null and a channelUrl hash of h, the result is
        // h * 31^6, wrapping on int overflow. Every field that equals compares is folded in, so
        // equal objects give equal hashes.
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int channelCustomTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int channelMemberCountHash = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        HasCaptionFlag hasCaption = this.hasCaption;
        int hasCaptionHash = hasCaption == null ? 0 : hasCaption.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        int sourceHash = 0;
        Source source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return ((((((((((channelUrlHash * 31) + channelCustomTypeHash) * 31) + channelMemberCountHash) * 31) + hasCaptionHash) * 31) + isAdminHash) * 31) + otherUserIdHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        // The labels here carry an underscore prefix and differ from the map keys, so this text
        // cannot stand in for toProperties output.
        return "ChatImageUploaded(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _hasCaption=" + this.hasCaption + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
