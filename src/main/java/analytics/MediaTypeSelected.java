/*
 * Models a media-type-selected analytics event with two required wrappers, the channel URL and the
 * media type, and four optional ones. toProperties emits the event name and both required values
 * unconditionally, and adds each optional value only when its wrapper is non-null, so the map has
 * three to seven entries. equals, hashCode and toString walk the same six fields in one fixed
 * order. They treat null optional fields as equal to each other, hash them as 0 and print them as
 * null.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MediaTypeSelected implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final MediaType mediaType;

    public MediaTypeSelected(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag adminFlag, MediaType mediaType, OtherUserId otherUserId) {
        // Only the two required arguments are checked here. They are the only fields toProperties and
        // hashCode read without a null test, so any new required field needs a check as well.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(mediaType, "_media_type");
        this.channelUrl = channelUrl;
        this.customType = channelCustomType;
        this.memberCount = channelMemberCount;
        this.isAdmin = adminFlag;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MediaTypeSelected");
        // getValue is called each time toProperties runs, so the map reflects what the wrappers
        // return at that moment.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.customType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.memberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        // media_type is put between isAdmin and other_user_id, but a HashMap keeps no insertion
        // order, so the result must be read by key.
        map.put("media_type", this.mediaType.getValue());
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other event class, including one with matching fields such as
        // MediaSelectorOpened.
        if (!(obj instanceof MediaTypeSelected)) {
            return false;
        }
        MediaTypeSelected other = (MediaTypeSelected) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.customType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.memberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode4 = adminFlag == null ? 0 : adminFlag.hashCode();
        int hashCode5 = this.mediaType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        // The fold order matches equals: channelUrl, customType, memberCount, isAdmin, mediaType,
        // otherUserId. Suppose the channelUrl hash is a, the mediaType hash is b and every
        // optional field is null. Then the result is a * 31^5 + b * 31 = a * 28629151 + b * 31.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    public String toString() {
        return "MediaTypeSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ')';
    }
}
