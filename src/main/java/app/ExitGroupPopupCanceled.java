/*
 * Describes a canceled exit-group popup as an analytics event. The constructor takes one required
 * channel URL and four optional values, and toProperties flattens them into a map keyed by the
 * analytics names. All fields are final and set once. equals, hashCode and toString each use the
 * same five values in declaration order.
 */
package app;

import common.ChannelUrlValue;
import common.OtherUserIdValue;
import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ExitGroupPopupCanceled implements o.AnalyticsEvent {

    private final ChannelUrlValue channelUrl;

    private final ChannelCustomTypeValue customType;

    private final ChannelMemberCountValue memberCount;

    private final IsAdminValue isAdmin;

    private final OtherUserIdValue otherUserId;

    /**
     * A null channelUrl fails here, because toProperties and hashCode dereference it without a
     * check.
     */
    public ExitGroupPopupCanceled(ChannelUrlValue _channelUrl, ChannelCustomTypeValue customType, 
            ChannelMemberCountValue memberCount, IsAdminValue _isAdmin, OtherUserIdValue _otherUserId) {
        super();
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        channelUrl = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        isAdmin = _isAdmin;
        otherUserId = _otherUserId;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map;
        map = new HashMap<String, Object>();
        // Keys mix camelCase ("channelUrl", "isAdmin") with snake_case ("channel_custom_type"),
        // and each is spelled exactly as written here, so renaming one changes the key that is
        // emitted.
        map.put("eventName", "ExitGroupPopupCanceled");
        map.put("channelUrl", channelUrl.getValue());
        // An optional value that is null is left out of the map rather than stored as a null
        // entry, so a reader sees a missing key, not a null value.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return (Map)map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitGroupPopupCanceled)) {
            return false;
        }
        other = (ExitGroupPopupCanceled)other;
        // Intrinsics.areEqual treats two nulls as equal. This matches hashCode, where a null
        // optional field adds 0.
        if (!Intrinsics.areEqual(channelUrl, ((ExitGroupPopupCanceled) (other)).channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(customType, ((ExitGroupPopupCanceled) (other)).customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(memberCount, ((ExitGroupPopupCanceled) (other)).memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, ((ExitGroupPopupCanceled) (other)).isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, ((ExitGroupPopupCanceled) (other)).otherUserId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = channelUrl.hashCode();
        int result2;
        if (customType == null) {
            result2 = 0;
        } else {
            result2 = customType.hashCode();
        }
        int result1;
        if (memberCount == null) {
            result1 = 0;
        } else {
            result1 = memberCount.hashCode();
        }
        int result3;
        if (isAdmin == null) {
            result3 = 0;
        } else {
            result3 = isAdmin.hashCode();
        }
        // Folds the five hashes with multiplier 31 in field order. With channelUrl hashing to 1
        // and every other field null: (1*31+0)*31 = 961, then 961*31 = 29791, then 29791*31 =
        // 923521.
        return (result3 + ((result1 + ((result * 31 + result2) * 31)) * 31)) * 31 + (otherUserId == null ? 0 : otherUserId.hashCode());
    }

    public String toString() {
        // The labels are underscore-prefixed and differ from the map keys (for example
        // "_channel_custom_type" against "channel_custom_type"), so this string is not a source
        // for the keys.
        return "ExitGroupPopupCanceled(_channelUrl=" + channelUrl + ", " + "_channel_custom_type=" + customType + ", " + "_channel_member_count=" + memberCount + ", _isAdmin=" + isAdmin + ", " + "_other_user_id=" + otherUserId + ')';
    }
}
