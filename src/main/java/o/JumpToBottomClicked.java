package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Five-field event record; equals, hashCode and toString all cover the same five fields.
 */
public final class JumpToBottomClicked implements AnalyticsEvent {
    private final ChannelMemberCount InstrumentAction;
    private final ChannelCustomType $values;
    private final IsAdminProperty Instrument;
    private final OtherUserIdProperty values;
    private final ChannelUrl valueOf;

    /**
     * Only the channel URL is null-checked; the other four may be null and then drop out of the
     * payload.
     */
    public JumpToBottomClicked(ChannelUrl typedValues$MotionScene, ChannelCustomType typedValues$MotionType, ChannelMemberCount typedValues$PositionType, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId) {
        Intrinsics.checkNotNullParameter(typedValues$MotionScene, "_channelUrl");
        this.valueOf = typedValues$MotionScene;
        this.$values = typedValues$MotionType;
        this.InstrumentAction = typedValues$PositionType;
        this.Instrument = isAdmin;
        this.values = otherUserId;
    }

    // Event payload; optional properties are only added when present.
    @Override // o.AnalyticsEvent
    public final Map<String, Object> toProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "JumpToBottomClicked");
        // channelUrl is always present because the constructor rejects a null channel URL.
        hashMap.put("channelUrl", this.valueOf.getValue());
        ChannelCustomType typedValues$MotionType = this.$values;
        if (typedValues$MotionType != null) {
            hashMap.put("channel_custom_type", typedValues$MotionType.getValue());
        }
        ChannelMemberCount typedValues$PositionType = this.InstrumentAction;
        if (typedValues$PositionType != null) {
            hashMap.put("channel_member_count", typedValues$PositionType.getValue());
        }
        IsAdminProperty isAdmin = this.Instrument;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        OtherUserIdProperty otherUserId = this.values;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        return hashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpToBottomClicked)) {
            return false;
        }
        JumpToBottomClicked keyCache = (JumpToBottomClicked) obj;
        return Intrinsics.areEqual(this.valueOf, keyCache.valueOf) && Intrinsics.areEqual(this.$values, keyCache.$values) && Intrinsics.areEqual(this.InstrumentAction, keyCache.InstrumentAction) && Intrinsics.areEqual(this.Instrument, keyCache.Instrument) && Intrinsics.areEqual(this.values, keyCache.values);
    }

    public final int hashCode() {
        // No null guard here, since the constructor rejects a null channel URL; each absent
        // optional field adds 0.
        int hashCode = this.valueOf.hashCode();
        ChannelCustomType typedValues$MotionType = this.$values;
        int hashCode2 = typedValues$MotionType == null ? 0 : typedValues$MotionType.hashCode();
        ChannelMemberCount typedValues$PositionType = this.InstrumentAction;
        int hashCode3 = typedValues$PositionType == null ? 0 : typedValues$PositionType.hashCode();
        IsAdminProperty isAdmin = this.Instrument;
        int hashCode4 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserIdProperty otherUserId = this.values;
        // Standard 31-multiplier hash; int overflow wraps silently. With all four optionals null
        // the result is channelHash * 31^4 = channelHash * 923521.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    public final String toString() {
        ChannelUrl typedValues$MotionScene = this.valueOf;
        ChannelCustomType typedValues$MotionType = this.$values;
        ChannelMemberCount typedValues$PositionType = this.InstrumentAction;
        IsAdminProperty isAdmin = this.Instrument;
        OtherUserIdProperty otherUserId = this.values;
        // Labels here use underscore names such as _channelUrl, while payload keys use channelUrl
        // and snake_case; a renamed field must be changed in both places.
        StringBuilder sb = new StringBuilder("JumpToBottomClicked(_channelUrl=");
        sb.append(typedValues$MotionScene);
        sb.append(", _channel_custom_type=");
        sb.append(typedValues$MotionType);
        sb.append(", _channel_member_count=");
        sb.append(typedValues$PositionType);
        sb.append(", _isAdmin=");
        sb.append(isAdmin);
        sb.append(", _other_user_id=");
        sb.append(otherUserId);
        sb.append(')');
        return sb.toString();
    }
}
