/*
 * An analytics event value holding a channel URL, three optional channel details and a required
 * other-user id. toProperties flattens it into a map keyed by property name, adds an eventName
 * entry and skips null optional fields. equals, hashCode and toString cover all five fields in the
 * same order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupExitBlockConfirmed
implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    public GroupExitBlockConfirmed(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
        // The string is the parameter name reported in the NullPointerException; channelUrl is
        // dereferenced later without further checks.
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        // otherUserId is required here, so toProperties and hashCode use it without a null check.
        Intrinsics.checkNotNull(otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so callers may modify the result without affecting
        // the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupExitBlockConfirmed");
        // The map holds the unwrapped getValue results, not the wrapper objects.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;
        // A null optional field is left out of the map rather than stored as a null value, so
        // consumers see the key as absent.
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
        // This key is snake case other_user_id, unlike the otherUserId key that GroupImageOpened
        // uses.
        map.put("other_user_id", this.otherUserId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupExitBlockConfirmed)) {
            return false;
        }
        GroupExitBlockConfirmed other = (GroupExitBlockConfirmed)object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // optional fields compare without null errors.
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
        // The hash is a 31-multiplier fold with null fields counted as 0; for example, field
        // hashes 1, null, null, null, 2 give ((31*31)*31)*31+2 = 923523.
        int result = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        int customTypeHash = customType != null ? customType.hashCode() : 0;
        ChannelMemberCount memberCount = this.channelMemberCount;
        int memberCountHash = memberCount != null ? memberCount.hashCode() : 0;
        IsAdmin admin = this.isAdmin;
        int adminHash = admin != null ? admin.hashCode() : 0;
        return (((result + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + this.otherUserId.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the underscore parameter names, not the map keys.
        return "GroupExitBlockConfirmed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
