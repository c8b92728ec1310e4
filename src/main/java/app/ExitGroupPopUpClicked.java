/*
 * Analytics event whose property map is tagged ExitGroupPopUpClicked and carries channel details,
 * an isadmin entry and a value. Only value is required; the channel fields and the isadmin field
 * may be null and are then omitted from the map. equals, hashCode and toString cover all five
 * fields.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ExitGroupPopUpClicked implements o.AnalyticsEvent {

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final ChannelUrl channelUrl;

    private final StringHolder isAdmin;

    private final StringValue value;

    public ExitGroupPopUpClicked(ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ChannelUrl channelUrl, StringHolder isAdmin, StringValue value) {
        // Only value is null-checked because toProperties and hashCode call it without a guard;
        // every other field is treated as optional throughout the class.
        Intrinsics.checkNotNullParameter(value, "_value");
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.value = value;
    }

    @Override
    public Map<String, Object> toProperties() {
        // Keys are fixed literals that do not follow the field names (for example channelurl for
        // channelUrl and isadmin for isAdmin), so renaming a field leaves the emitted key
        // unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ExitGroupPopUpClicked");
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelurl", channelUrl.getValue());
        }
        StringHolder admin = this.isAdmin;
        if (admin != null) {
            map.put("isadmin", admin.getValue());
        }
        // This wrapper is read through value(), whereas the other wrappers are read through
        // getValue().
        map.put("value", this.value.value());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitGroupPopUpClicked)) {
            return false;
        }
        ExitGroupPopUpClicked event = (ExitGroupPopUpClicked) other;
        // areEqual treats null as equal to null, so events that lack the same optional fields can
        // still be equal.
        if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount) || !Intrinsics.areEqual(this.channelUrl, event.channelUrl) || !Intrinsics.areEqual(this.isAdmin, event.isAdmin) || !Intrinsics.areEqual(this.value, event.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field hashes as 0. When all four optional fields are null, every term before
        // the last stays 0 through the multiplications, so the result is just value.hashCode().
        int customTypeHash;
        ChannelCustomType customType = this.channelCustomType;
        int adminHash = 0;
        if (customType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        ChannelUrl channelUrl = this.channelUrl;
        int channelUrlHash = channelUrl == null ? 0 : channelUrl.hashCode();
        StringHolder admin = this.isAdmin;
        if (admin != null) {
            adminHash = admin.hashCode();
        }
        return (((((((customTypeHash * 31) + memberCountHash) * 31) + channelUrlHash) * 31) + adminHash) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels reuse the map key spellings with a leading underscore, and null fields print as
        // null.
        sb.append("ExitGroupPopUpClicked(_channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _channelurl=");
        sb.append(this.channelUrl);
        sb.append(", _isadmin=");
        sb.append(this.isAdmin);
        sb.append(", _value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
