/*
 * An analytics event for a clicked URL in a channel, where only the channel URL and the URL itself
 * are required and the other seven wrappers may be null. toProperties always writes eventName,
 * channelUrl and url, and adds each optional value only when present, so a null field leaves its
 * key out of the map instead of mapping it to null. equals and hashCode treat two nulls as equal
 * and give a null field a hash of 0, which keeps the two consistent.
 */
package o;

import app.UrlString;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UrlClicked implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final IsAdmin isAdmin;

    private final IsAppUrl isAppUrl;

    private final GroupBoolean isGroup;

    private final OtherUserId otherUserId;

    private final Source source;

    private final UrlString url;

    /**
     * Only _channelUrl and _url are null-checked; the remaining seven arguments are stored as
     * given, null included.
     */
    public UrlClicked(ChannelUrl _channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, IsAppUrl isAppUrl, GroupBoolean isGroup, OtherUserId otherUserId, Source source, UrlString _url) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_url, "_url");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.isAppUrl = isAppUrl;
        this.isGroup = isGroup;
        this.otherUserId = otherUserId;
        this.source = source;
        this.url = _url;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map map = (Map)new HashMap();
        map.put("eventName", "UrlClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        // Optional keys mix naming styles, snake_case for the custom type and member count and
        // camelCase for the rest, and none is written when its field is null.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null)
            map.put("channel_custom_type", channelCustomType.getValue());
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null)
            map.put("channel_member_count", channelMemberCount.getValue());
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null)
            map.put("isAdmin", isAdmin.getValue());
        IsAppUrl isAppUrl = this.isAppUrl;
        // isAppUrl is reported under a key that differs from its field name, so renaming the field
        // does not change the emitted property.
        if (isAppUrl != null)
            map.put("isDream11URL", isAppUrl.getValue());
        GroupBoolean isGroup = this.isGroup;
        if (isGroup != null)
            map.put("isGroup", isGroup.getValue());
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null)
            map.put("other_user_id", otherUserId.getValue());
        Source source = this.source;
        if (source != null)
            map.put("source", source.getValue());
        // url is required, so it is written unconditionally, like channelUrl.
        map.put("url", this.url.getValue());
        return (Map<String, Object>) map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UrlClicked))
            return false;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
        // different, which lets the optional fields be compared without extra checks.
        if (!Intrinsics.areEqual(this.channelUrl, ((UrlClicked)other).channelUrl))
            return false;
        if (!Intrinsics.areEqual(this.channelCustomType, ((UrlClicked)other).channelCustomType))
            return false;
        if (!Intrinsics.areEqual(this.channelMemberCount, ((UrlClicked)other).channelMemberCount))
            return false;
        if (!Intrinsics.areEqual(this.isAdmin, ((UrlClicked)other).isAdmin))
            return false;
        if (!Intrinsics.areEqual(this.isAppUrl, ((UrlClicked)other).isAppUrl))
            return false;
        if (!Intrinsics.areEqual(this.isGroup, ((UrlClicked)other).isGroup))
            return false;
        if (!Intrinsics.areEqual(this.otherUserId, ((UrlClicked)other).otherUserId))
            return false;
        if (!Intrinsics.areEqual(this.source, ((UrlClicked)other).source))
            return false;
        if (!Intrinsics.areEqual(this.url, ((UrlClicked)other).url))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int next = this.channelUrl.hashCode();
        // i starts at 0 and is only replaced when source is non-null, matching the 0 given to the
        // other null fields.
        int i = 0;
        ChannelCustomType channelCustomType = this.channelCustomType;
        int j;
        if (channelCustomType == null) {
            j = 0;
        } else {
            j = channelCustomType.hashCode();
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int k;
        if (channelMemberCount == null) {
            k = 0;
        } else {
            k = channelMemberCount.hashCode();
        }
        IsAdmin isAdmin = this.isAdmin;
        int m;
        if (isAdmin == null) {
            m = 0;
        } else {
            m = isAdmin.hashCode();
        }
        IsAppUrl isAppUrl = this.isAppUrl;
        int n;
        if (isAppUrl == null) {
            n = 0;
        } else {
            n = isAppUrl.hashCode();
        }
        GroupBoolean isGroup = this.isGroup;
        int i1;
        if (isGroup == null) {
            i1 = 0;
        } else {
            i1 = isGroup.hashCode();
        }
        OtherUserId otherUserId = this.otherUserId;
        int i2;
        if (otherUserId == null) {
            i2 = 0;
        } else {
            i2 = otherUserId.hashCode();
        }
        Source source = this.source;
        if (source != null)
            i = source.hashCode();
        // Folds the nine hashes with multiplier 31 in field order; with every optional field null
        // the result is channelUrl's hash times 31 to the eighth plus url's hash, wrapped to int.
        return (((((((next * 31 + j) * 31 + k) * 31 + m) * 31 + n) * 31 + i1) * 31 + i2) * 31 + i) * 31 + this.url.hashCode();
    }

    @Override
    public String toString() {
        // Labels follow the constructor parameter names with underscores, and the isAppUrl field
        // gets a label that differs from both its field name and its map key.
        return "UrlClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _isExampleAppURL=" + this.isAppUrl + ", _isGroup=" + this.isGroup + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ", _url=" + this.url + ')';
    }
}
