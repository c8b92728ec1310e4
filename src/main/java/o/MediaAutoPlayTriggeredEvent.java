/*
 * Builds the analytics payload for auto-played GIPHY media. The constructor stores seven wrapped
 * values, and toProperties flattens them into a string-keyed map under the event name
 * MediaAutoPlayTriggered. Three values (channel URL, GIPHY media id and media type) are required,
 * null-checked and always present in the map. The other four are added only when non-null. equals,
 * hashCode and toString cover all seven fields in the same order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event recorded when GIPHY media is auto-played.
 */
public final class MediaAutoPlayTriggeredEvent implements AnalyticsEvent {
    private final ChannelUrl channel;

    private final ChannelCustomType channelCustomType;

    /**
     * Typed as ChannelMemberCount here, but written under the same channel_member_count key that
     * GroupParticipantLeftEvent uses for its ParticipantCount.
     */
    private final ChannelMemberCount memberCount;

    /**
     * The ID of the GIPHY media
     */
    private final GiphyMediaId giphyMediaId;

    /**
     * Flag that denotes whether the user is an admin of the channel
     */
    private final AdminFlag admin;

    private final MediaType mediaType;

    private final OtherUserId otherUser;

    /**
     * The null-check labels for the media id and media type use the snake_case names that toString
     * prints, not the parameter names.
     */
    public MediaAutoPlayTriggeredEvent(final ChannelUrl _channelUrl, final ChannelCustomType channelCustomType, final ChannelMemberCount memberCount, final GiphyMediaId _giphyMediaId, final AdminFlag _isAdmin, final MediaType _mediaType, final OtherUserId otherUser) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_giphyMediaId, "_giphy_media_id");
        Intrinsics.checkNotNullParameter(_mediaType, "_media_type");
        this.channel = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.giphyMediaId = _giphyMediaId;
        this.admin = _isAdmin;
        this.mediaType = _mediaType;
        this.otherUser = otherUser;
    }

    @Override
    public Map<String, Object> toProperties() {
        // Key order in the returned HashMap is unspecified and only presence matters, e.g. with
        // every optional field null the map holds exactly eventName, channelUrl, giphy_media_id
        // and media_type.
        Map map = new HashMap();
        map.put("eventName", "MediaAutoPlayTriggered");
        map.put("channelUrl", this.channel.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.memberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        // Needs no null check because the constructor rejects a null media id.
        map.put("giphy_media_id", this.giphyMediaId.getValue());
        AdminFlag isAdmin = this.admin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("media_type", this.mediaType.getValue());
        OtherUserId otherUserId = this.otherUser;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof MediaAutoPlayTriggeredEvent)) {
            return false;
        }
        MediaAutoPlayTriggeredEvent event = (MediaAutoPlayTriggeredEvent) o1;
        // Compares field by field with null-safe equality in declaration order, returning false at
        // the first mismatch.
        if (!Intrinsics.areEqual(this.channel, event.channel)) {
            return false;
        } else if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.memberCount, event.memberCount)) {
            return false;
        } else if (!Intrinsics.areEqual(this.giphyMediaId, event.giphyMediaId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.admin, event.admin)) {
            return false;
        } else if (!Intrinsics.areEqual(this.mediaType, event.mediaType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.otherUser, event.otherUser)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly, and each optional one contributes 0 when null,
        // keeping hashCode consistent with equals.
        int hashCode = this.channel.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.memberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode4 = this.giphyMediaId.hashCode();
        AdminFlag isAdmin = this.admin;
        int hashCode5 = isAdmin == null ? 0 : isAdmin.hashCode();
        int hashCode6 = this.mediaType.hashCode();
        OtherUserId otherUserId = this.otherUser;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    @Override
    public String toString() {
        return "MediaAutoPlayTriggered(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _giphy_media_id=" + this.giphyMediaId + ", _isAdmin=" + this.admin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUser + ')';
    }
}
