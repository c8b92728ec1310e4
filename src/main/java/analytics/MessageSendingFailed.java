/*
 * Describes a failed message send as an analytics event with a required channel URL and error
 * code, and five optional wrappers. It uses the same property keys as MessageListLoadFailed apart
 * from the event name, and its error code is an ErrorCodeFloat wrapper. toProperties emits three
 * to eight entries, depending on which optional wrappers are set. equals, hashCode and toString
 * cover the same seven fields in constructor order.
 */
package analytics;

import o.*;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSendingFailed implements o.AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ErrorCodeFloat errorCode;
    private final ErrorMessage errorMessage;

    public MessageSendingFailed(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ErrorCodeFloat errorCodeFloat, ErrorMessage errorMessage, AdminFlag adminFlag, OtherUserId otherUserId) {
        // Only channelUrl and the error code are checked, because they are the fields that
        // toProperties and hashCode dereference without a null test; the other five may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(errorCodeFloat, "_errorCode");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCodeFloat;
        this.errorMessage = errorMessage;
        this.isAdmin = adminFlag;
        this.otherUserId = otherUserId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A fresh map is built on each call, so a caller may modify it without affecting this
        // event or later calls.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageSendingFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        // The error code goes in as whatever ErrorCodeFloat.getValue returns, with no conversion
        // here.
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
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
        // Rejects null and other classes, so this never equals a MessageListLoadFailed that has
        // the same channel and error values.
        if (!(obj instanceof MessageSendingFailed)) {
            return false;
        }
        MessageSendingFailed other = (MessageSendingFailed) obj;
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
        int hashCode4 = this.errorCode.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int hashCode5 = errorMessage == null ? 0 : errorMessage.hashCode();
        AdminFlag adminFlag = this.isAdmin;
        int hashCode6 = adminFlag == null ? 0 : adminFlag.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        // Suppose the channelUrl hash is c, the errorCode hash is e and every optional field is
        // null. The result is c * 31^6 + e * 29791, since e is followed by three multiplications
        // by 31.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    public String toString() {
        // Absent optional fields print as null here, while toProperties leaves their keys out.
        return "MessageSendingFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
