/*
 * Builds an analytics event describing a failed attempt to open a group chat and turns it into a
 * flat property map. The channel URL and error code are required and checked non-null by the main
 * constructor; the other five values are optional and stay null when absent. The mask constructor
 * nulls out skipped optional arguments before delegating. toProperties, equals, hashCode and
 * toString all read the same seven immutable fields and treat null as "not set".
 */
package app;

import o.*;
import analytics.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Record when a group chat fails to open.
 *
 * @property _channelUrl The channel_url for this group chat.
 * @property _channel_custom_type The custom_type of this group chat
 * @property _channel_member_count The number of members in this group chat.
 * @property _errorCode The error code
 * @property _errorMessage The error message (if applicable)
 * @property _isAdmin is this user an admin.
 * @property _other_user_id Optional the user id of the other user
 */
public final class GroupOpenFailed implements o.AnalyticsEvent {
    /**
     * Required; toProperties and hashCode read it without a null check, which the constructor's
     * check guarantees.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    /**
     * Required like channelUrl, but read through getValue() rather than value() when building
     * properties.
     */
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Kotlin's Intrinsics throws with the given parameter name if either required argument is
     * null; the optional ones are stored as passed, null included.
     */
    public GroupOpenFailed(ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, ChannelMemberCount _channelMemberCount, ErrorCode _errorCode, ErrorMessage _errorMessage, IsAdmin _isAdmin, OtherUserId _otherUserId) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
    }

    // Default-argument form: each set bit in mask replaces the matching optional value with null.
    public GroupOpenFailed(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ErrorCode errorCode, ErrorMessage errorMessage, IsAdmin isAdmin, OtherUserId otherUserId, int mask) {
        // Bits 1 and 8 are never tested because the URL and error code have no default. For
        // example, mask 6 (2 | 4) passes null for both custom type and member count, while the
        // error message, admin flag and other user id are kept as supplied.
        this(channelUrl, (mask & 2) != 0 ? null : channelCustomType, (mask & 4) != 0 ? null : channelMemberCount, errorCode, (mask & 16) != 0 ? null : errorMessage, (mask & 32) != 0 ? null : isAdmin, (mask & 64) != 0 ? null : otherUserId);
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A fresh map is made on each call, so a caller can change the result without affecting
        // later calls.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "GroupOpenFailed");
        // Key names mix camelCase and snake_case exactly as written here; consumers match on these
        // strings, so renaming a key changes the reported property.
        map.put("channelUrl", this.channelUrl.value());
        ChannelCustomType customType = this.channelCustomType;
        // Unset optional values are left out of the map rather than stored as null, so the map
        // holds between three and eight entries.
        if (customType != null) {
            map.put("channel_custom_type", customType.value());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;
        if (message != null) {
            map.put("errorMessage", message.value());
        }
        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.value());
        }
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.value());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; null or any object that is not a GroupOpenFailed
        // returns false.
        if (this != obj) {
            if (obj instanceof GroupOpenFailed) {
                GroupOpenFailed other = (GroupOpenFailed) obj;
                // Intrinsics.areEqual is a null-safe equals, so two unset optional fields compare
                // equal, while one set and one unset do not.
                if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
                    return false;
                }
                if (Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with multiplier 31 over the fields in declaration order. Null
        // optionals add 0, so objects equal under equals get the same hash; int overflow simply
        // wraps.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        ChannelMemberCount memberCount = this.channelMemberCount;
        int hashCode3 = (hashCode2 + (memberCount == null ? 0 : memberCount.hashCode())) * 31;
        int hashCode4 = this.errorCode.hashCode();
        ErrorMessage message = this.errorMessage;
        // With every optional unset and u, e the hashes of the URL and error code, this gives
        // (u·31³ + e)·31², and the final result is (u·31³ + e)·31³.
        int hashCode5 = (((hashCode3 + hashCode4) * 31) + (message == null ? 0 : message.hashCode())) * 31;
        IsAdmin admin = this.isAdmin;
        int hashCode6 = (hashCode5 + (admin == null ? 0 : admin.hashCode())) * 31;
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            i = otherUser.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // Labels use the underscore-prefixed names from the class documentation rather than the
        // field names; unset values print as "null".
        return "GroupOpenFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + ((Object) this.errorMessage) + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
