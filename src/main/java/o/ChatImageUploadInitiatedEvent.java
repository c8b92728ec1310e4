/*
 * Analytics event recording that a chat image upload has started; it holds one required channel
 * URL and five optional attributes in final fields. toProperties flattens them into a new map
 * under fixed property names and adds an eventName entry, leaving out every optional field that is
 * null. equals, hashCode and toString all cover the same six fields in declaration order, so two
 * events with matching values are interchangeable as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatImageUploadInitiatedEvent implements AnalyticsEvent {

    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public ChatImageUploadInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isadmin, OtherUserId _other_user_id, EventSource _source) {
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isadmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A fresh HashMap on each call, so every caller gets its own map and key order is
        // unspecified.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("eventName", "ChatImageUploadInitiated");
        // Read without a null check, so a null channelUrl throws NullPointerException here instead
        // of being left out.
        attributes.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is copied to a local and put only when non-null, so a null field
        // leaves its key absent rather than mapped to null.
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            attributes.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            attributes.put("channel_member_count", _channel_member_count.getValue());
        }
        IsAdmin _isadmin = this.isAdmin;
        if (_isadmin != null) {
            attributes.put("isAdmin", _isadmin.getValue());

        }
        OtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id != null) {
            attributes.put("other_user_id", _other_user_id.getValue());

        }
        EventSource sourceValue = this.source;
        if (sourceValue != null) {
            attributes.put("source", sourceValue.getValue());
        }
        return attributes;


    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if (!(obj instanceof ChatImageUploadInitiatedEvent)) {
            return false;
        }
        ChatImageUploadInitiatedEvent other = (ChatImageUploadInitiatedEvent) obj;
        // Intrinsics.areEqual is null-safe, so two null optional fields compare equal; the first
        // field that differs returns false.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Null optional fields contribute 0, while channelUrl is required here as in
        // toProperties.
        int result = this.channelUrl.hashCode();
        int hashCode = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        int hashCode2 = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        int hashCode3 = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int hashCode4 = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        // Fold with multiplier 31 over the fields in declaration order; with only channelUrl set
        // and hash h, the result is h times 31 to the fifth power, wrapping on int overflow.
        int i = ((((((((result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31;
        EventSource sourceValue = this.source;
        return i + (sourceValue == null ? 0 : sourceValue.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // The label drops the Event suffix and uses each field's own toString, so a null optional
        // field prints as the text null.
        return "ChatImageUploadInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
