/*
 * Immutable analytics event whose only required property is the channel URL; the four other
 * properties may be null. toProperties turns it into a flat map for the analytics pipeline, keyed
 * by the event name plus snake_case or camelCase property keys. equals, hashCode and toString
 * cover all five fields in the same order, so two events with the same values are interchangeable
 * as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class JumpToBottomClicked implements AnalyticsEvent {
    private final ChannelMemberCount channelMemberCount;
    private final ChannelCustomType channelCustomType;
    private final IsAdminProperty isAdmin;
    private final OtherUserIdProperty otherUserId;
    private final ChannelUrl channelUrl;

    public JumpToBottomClicked(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId) {
        // Only channelUrl is checked, so passing null throws at construction, while null for any
        // other argument just drops that key from the payload.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    // Event payload; optional properties are only added when present.
    @Override // o.AnalyticsEvent
    public final Map<String, Object> toProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "JumpToBottomClicked");
        // Unlike the optional keys, channelUrl is put unconditionally; getValue is called on it
        // without a null check, which the constructor check makes possible.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        OtherUserIdProperty otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        return hashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpToBottomClicked)) {
            return false;
        }
        JumpToBottomClicked other = (JumpToBottomClicked) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events that both lack an optional
        // property still compare equal.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId);
    }

    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Absent optional fields contribute 0, matching equals, where two nulls are equal.
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        IsAdminProperty isAdmin = this.isAdmin;
        int hashCode4 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserIdProperty otherUserId = this.otherUserId;
        // Standard 31-multiplier fold in int arithmetic, overflow wrapping silently; e.g.
        // channelUrl hash 1 with all others null gives 1*31^4 = 923521.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    public final String toString() {
        ChannelUrl channelUrl = this.channelUrl;
        ChannelCustomType channelCustomType = this.channelCustomType;
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        IsAdminProperty isAdmin = this.isAdmin;
        OtherUserIdProperty otherUserId = this.otherUserId;
        // Labels here carry a leading underscore and differ from the map keys; absent fields print
        // as "null", since StringBuilder.append does so for a null reference.
        StringBuilder sb = new StringBuilder("JumpToBottomClicked(_channelUrl=");
        sb.append(channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(isAdmin);
        sb.append(", _other_user_id=");
        sb.append(otherUserId);
        sb.append(')');
        return sb.toString();
    }
}
