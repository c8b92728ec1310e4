/*
 * An analytics event value with a required channel URL and four optional details, including the
 * other-user id. toProperties turns it into a map with an eventName entry plus one entry per
 * non-null field. equals, hashCode and toString cover all five fields in order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupImageOpened
implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    public GroupImageOpened(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
        // Only channelUrl is required; the other four arguments may be null.
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A fresh map is built per call, so changes to it never reach the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupImageOpened");
        // Values are unwrapped through getValue before they go into the map.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;
        // Null optional fields are omitted instead of being stored as null.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        OtherUserId otherUser = this.otherUserId;
        // Unlike GroupExitBlockConfirmed, the other-user id is optional here, and its key is camel
        // case otherUserId.
        if (otherUser != null) {
            map.put("otherUserId", otherUser.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupImageOpened)) {
            return false;
        }
        GroupImageOpened other = (GroupImageOpened)object;
        // Intrinsics.areEqual compares the nullable fields safely, treating two nulls as equal.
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
        return Intrinsics.areEqual(this.otherUserId, other.otherUserId);
    }

    @Override
    public int hashCode() {
        int result = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        int customTypeHash = customType != null ? customType.hashCode() : 0;
        ChannelMemberCount memberCount = this.channelMemberCount;
        int memberCountHash = memberCount != null ? memberCount.hashCode() : 0;
        IsAdmin admin = this.isAdmin;
        int adminHash = admin != null ? admin.hashCode() : 0;
        OtherUserId otherUser = this.otherUserId;
        // A null otherUserId hashes as 0, which matches equals treating two nulls as equal.
        int otherUserHash = otherUser != null ? otherUser.hashCode() : 0;
        // For example, a channelUrl hash of 2 with all other fields null gives 2*31*31*31*31 =
        // 1847042.
        return (((result + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + otherUserHash;
    }

    @Override
    public String toString() {
        // The labels follow the underscore parameter names rather than the map keys.
        return "GroupImageOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ')';
    }
}
