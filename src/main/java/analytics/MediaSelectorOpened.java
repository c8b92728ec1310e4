/*
 * Carries the fields of a media-selector-opened analytics event, of which only the channel URL is
 * required and the other four wrappers may be null. toProperties flattens the event into a map
 * keyed by property names. It always writes the event name and channel URL and writes each
 * optional field only when present, so an absent field leaves no key rather than a null value.
 * equals and hashCode compare the same five fields, null-safe for the optional ones, which keeps
 * equal events hashing alike.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSelectorOpened implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;

    public MediaSelectorOpened(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag adminFlag, OtherUserId otherUserId) {
        // channelUrl is the only argument checked, because it is the only field that toProperties and
        // hashCode dereference unguarded.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = adminFlag;
        this.otherUserId = otherUserId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // Keys here are the property names the map exposes, and they differ in style from the
        // field names; for example, channelCustomType goes out as channel_custom_type. Renaming a
        // key changes the emitted property name.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MediaSelectorOpened");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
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
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(obj instanceof MediaSelectorOpened)) {
            return false;
        }
        MediaSelectorOpened other = (MediaSelectorOpened) obj;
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
        return true;
    }

    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode4 = adminFlag == null ? 0 : adminFlag.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        // Absent optional fields add 0 before the next multiply, so an event with only a channel
        // URL hashing to h yields h * 31^4 = h * 923521.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    public String toString() {
        return "MediaSelectorOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
