/*
 * Holds the fourteen wrapper fields of a message call-to-action click analytics event, six of them
 * required and eight optional. Unlike MediaSelectorOpened or MessageLongPress, this event treats
 * the channel URL as optional. toProperties flattens the event into a new map: the event name and
 * the six required values are always present, and each optional value appears only when its
 * wrapper is non-null. equals, hashCode and toString all visit the fields in constructor order,
 * and a new field has to be placed consistently in all of them.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessageCtaClicked implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final CurrentLevel currentLevel;
    private final FlowInfo flow;
    private final AdminFlag isAdmin;
    private final RecoReason recoReason;

    public MessageCtaClicked(TabSelected tabSelected, BlockFlag blockFlag, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ConnectionStatus connectionStatus, CurrentLevel currentLevel, ErrorMessage errorMessage, FlowInfo flowInfo, AdminFlag adminFlag, OtherUserId otherUserId, RecoReason recoReason, ScreenName screenName, EventSource eventSource) {
        // These six checks must cover every field that toProperties and hashCode read without a null
        // test. A field made required needs a check added here, and a field made optional needs
        // null guards in toProperties and hashCode.
        Intrinsics.checkNotNullParameter(tabSelected, "_tabSelected");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(flowInfo, "_flow");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(eventSource, "_source");
        this.tabSelected = tabSelected;
        this.blockFlag = blockFlag;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.errorMessage = errorMessage;
        this.flow = flowInfo;
        this.isAdmin = adminFlag;
        this.otherUserId = otherUserId;
        this.recoReason = recoReason;
        this.screenName = screenName;
        this.source = eventSource;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // The map ends with at least seven entries (the event name plus six required values) and
        // at most fifteen when every optional wrapper is set.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageCtaClicked");
        // This key is capitalised as TabSelected, while the others are camelCase or snake_case.
        // Keys are emitted exactly as written, so changing a spelling changes the property name in
        // the map.
        map.put("TabSelected", this.tabSelected.getValue());
        BlockFlag blockFlag = this.blockFlag;
        if (blockFlag != null) {
            map.put("block_flag", blockFlag.getValue());
        }
        // channelUrl is optional in this event and so needs this guard, whereas the other events
        // here that carry it put it unconditionally.
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        map.put("connectionStatus", this.connectionStatus.getValue());
        CurrentLevel currentLevel = this.currentLevel;
        if (currentLevel != null) {
            map.put("current_level", currentLevel.getValue());
        }
        // errorMessage is required here, so even a click with no error must supply an ErrorMessage
        // wrapper, and whatever its getValue returns is stored.
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("flow", this.flow.getValue());
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        RecoReason recoReason = this.recoReason;
        if (recoReason != null) {
            map.put("reco_reason", recoReason.getValue());
        }
        ScreenName screenName = this.screenName;
        if (screenName != null) {
            map.put("screenName", screenName.getValue());
        }
        map.put("source", this.source.getValue());
        return map;
    }

    /**
     * These six fields join the eight declared above. Of them, tabSelected, errorMessage,
     * otherUserId and source are required and cannot be null once the constructor returns.
     */
    private final BlockFlag blockFlag;
    private final ErrorMessage errorMessage;
    private final OtherUserId otherUserId;
    private final ScreenName screenName;
    private final EventSource source;
    private final TabSelected tabSelected;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other event classes. The fourteen comparisons then stop at the first
        // unequal field, in constructor order.
        if (!(obj instanceof MessageCtaClicked)) {
            return false;
        }
        MessageCtaClicked other = (MessageCtaClicked) obj;
        if (!Intrinsics.areEqual(this.tabSelected, other.tabSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockFlag, other.blockFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionStatus, other.connectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLevel, other.currentLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoReason, other.recoReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.tabSelected.hashCode();
        BlockFlag blockFlag = this.blockFlag;
        int i = 0;
        int hashCode2 = blockFlag == null ? 0 : blockFlag.hashCode();
        ChannelUrl channelUrl = this.channelUrl;
        int hashCode3 = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode4 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode5 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode6 = this.connectionStatus.hashCode();
        CurrentLevel currentLevel = this.currentLevel;
        int hashCode7 = currentLevel == null ? 0 : currentLevel.hashCode();
        int hashCode8 = this.errorMessage.hashCode();
        int hashCode9 = this.flow.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode10 = adminFlag == null ? 0 : adminFlag.hashCode();
        int hashCode11 = this.otherUserId.hashCode();
        RecoReason recoReason = this.recoReason;
        int hashCode12 = recoReason == null ? 0 : recoReason.hashCode();
        ScreenName screenName = this.screenName;
        if (screenName != null) {
            i = screenName.hashCode();
        }
        // Thirteen multiplications by 31 fold the fourteen fields, and source, the last field, is
        // added with no further multiply. If every other field hashed to 0, the result would be
        // just the source hash. tabSelected, the first field, is scaled by 31^13, which exceeds
        // the int range and wraps.
        return (((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + i) * 31) + this.source.hashCode();
    }

    /**
     * Absent optional fields appear as "null" here, while toProperties omits their keys entirely.
     */
    public String toString() {
        return "MessageCtaClicked(_tabSelected=" + this.tabSelected + ", _block_flag=" + this.blockFlag + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _errorMessage=" + this.errorMessage + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _reco_reason=" + this.recoReason + ", _screenName=" + this.screenName + ", _source=" + this.source + ')';
    }
}
