/*
 * Builds the analytics payload for a participant leaving a group channel. The constructor stores
 * six wrapped values, of which only the channel URL is required. toProperties flattens them into a
 * string-keyed map, as AnalyticsEvent requires, and leaves out any optional value that is null
 * instead of storing null. equals, hashCode and toString all cover the same six fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event recorded when a participant leaves a group channel.
 */
public final class GroupParticipantLeftEvent implements AnalyticsEvent {
    /**
     * Required; the only field toProperties reads without a null check.
     */
    private final ChannelUrl channel;

    private final ChannelCustomType channelCustomType;

    private final ParticipantCount memberCount;

    /**
     * Flag that denotes whether the user is an admin of the channel
     */
    private final AdminFlag admin;

    private final OtherUserId otherUser;

    /**
     * The source of the event
     */
    private final EventSource source;

    /**
     * Only the channel URL is null-checked; any other argument may be null and is then omitted
     * from toProperties.
     */
    public GroupParticipantLeftEvent(final ChannelUrl _channelUrl, final ChannelCustomType channelCustomType, final ParticipantCount memberCount, final AdminFlag _isAdmin, final OtherUserId otherUser, final EventSource source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channel = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.admin = _isAdmin;
        this.otherUser = otherUser;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so key order is unspecified.
        Map map = new HashMap();
        // eventName and channelUrl are written on every call, and each later key appears only when
        // its field is non-null, e.g. an event with only a channel URL yields a two-entry map.
        map.put("eventName", "GroupParticipantLeft");
        map.put("channelUrl", this.channel.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ParticipantCount channelMemberCount = this.memberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag isAdmin = this.admin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUser;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        EventSource source2 = this.source;
        if (source2 != null) {
            map.put("source", source2.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof GroupParticipantLeftEvent)) {
            return false;
        }
        GroupParticipantLeftEvent event = (GroupParticipantLeftEvent) o1;
        // Intrinsics.areEqual treats two nulls as equal, so two events that both lack an optional
        // field still compare equal.
        if (!Intrinsics.areEqual(this.channel, event.channel)) {
            return false;
        } else if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.memberCount, event.memberCount)) {
            return false;
        } else if (!Intrinsics.areEqual(this.admin, event.admin)) {
            return false;
        } else if (!Intrinsics.areEqual(this.otherUser, event.otherUser)) {
            return false;
        } else if (!Intrinsics.areEqual(this.source, event.source)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in field order; a null optional field contributes 0,
        // consistent with null equalling null in equals.
        int hashCode = this.channel.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ParticipantCount channelMemberCount = this.memberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        AdminFlag isAdmin = this.admin;
        int hashCode4 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUser;
        int hashCode5 = otherUserId == null ? 0 : otherUserId.hashCode();
        EventSource source2 = this.source;
        if (source2 != null) {
            i = source2.hashCode();
        }
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public String toString() {
        // The label GroupParticipantLeft matches the eventName value rather than the class name.
        return "GroupParticipantLeft(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.admin + ", _other_user_id=" + this.otherUser + ", _source=" + this.source + ')';
    }
}
