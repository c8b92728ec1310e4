/*
 * An analytics event built from five wrapper values: report category, channel URL, channel custom
 * type, message type and sender ID. toProperties flattens it into a map with a fixed event name
 * and each wrapper's string value under its own key. equals and hashCode compare all five
 * wrappers, so two events with equal inputs are interchangeable.
 */
package o;

import app.ReportCategory;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReportCategorySelectedEvent implements AnalyticsEvent {
    private final ReportCategory reportCategory;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final MessageType messageType;
    private final SenderId senderId;

    public ReportCategorySelectedEvent(ReportCategory _reportCategory, ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, MessageType _messageType, SenderId _senderId) {
        super();
        // Every field is dereferenced without a null check in toProperties, hashCode and toString.
        Intrinsics.checkNotNull(_reportCategory, "_reportCategory");
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNull(_messageType, "_messageType");
        Intrinsics.checkNotNull(_senderId, "_senderId");
        this.reportCategory = _reportCategory;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.messageType = _messageType;
        this.senderId = _senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        // Each call builds a new HashMap, so callers may change it; the order of its keys is not
        // defined.
        Map<String, Object> map = new HashMap<>();
        // The keys and the event name are literal strings that whoever receives the map must match
        // exactly.
        map.put("eventName", "ReportCategorySelected");
        map.put("ReportCategory", this.reportCategory.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("channel_custom_type", this.channelCustomType.getValue());
        map.put("messageType", this.messageType.getValue());
        map.put("senderId", this.senderId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ReportCategorySelectedEvent)) {
            return false;
        }

        // Fields are compared in declaration order, and the first mismatch returns false.
        if(!Intrinsics.areEqual(this.reportCategory, ((ReportCategorySelectedEvent)other).reportCategory)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.channelUrl, ((ReportCategorySelectedEvent)other).channelUrl)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.channelCustomType, ((ReportCategorySelectedEvent)other).channelCustomType)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.messageType, ((ReportCategorySelectedEvent)other).messageType)) {
            return false;
        }

        return Intrinsics.areEqual(this.senderId, ((ReportCategorySelectedEvent)other).senderId) ? true : false;
    }

    @Override
    public int hashCode() {
        // Base-31 combination in declaration order. For example, field hashes of 1, 2, 3, 4 and 5
        // give (((1 * 31 + 2) * 31 + 3) * 31 + 4) * 31 + 5 = 986115.
        return (((this.reportCategory.hashCode() * 0x1F + this.channelUrl.hashCode()) * 0x1F + this.channelCustomType.hashCode()) * 0x1F + this.messageType.hashCode()) * 0x1F + this.senderId.hashCode();
    }

    @Override
    public String toString() {
        // The label omits the "Event" suffix and names each value after its constructor parameter.
        return "ReportCategorySelected(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ')';
    }
}
