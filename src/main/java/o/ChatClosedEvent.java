/*
 * Holds the fields of one chat-closed analytics event and turns them into a flat property map. The
 * constructor requires only the channel URL; the seven other wrappers may be null. toProperties
 * writes a key for each wrapper only when it is set, reading its value through getValue. equals,
 * hashCode and toString all cover the same eight fields, so two events with matching wrappers
 * compare equal and share a hash code.
 */
package o;

import analytics.Selection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatClosedEvent implements AnalyticsEvent {
    private final ChannelCustomType channelCustomType;
    private final ChannelUrl channelUrl;
    private final NoOfMessages noOfMessages;
    private final OtherUserId otherUserId;
    private final Source source;
    private final Selection selection;
    private final TimeSpent timeSpent;
    private final Status status;

    public ChatClosedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, NoOfMessages noOfMessages, OtherUserId otherUserId, Selection selection, Source source, Status status, TimeSpent timeSpent) {
        // channelUrl is dereferenced without a null check in toProperties and hashCode, so it must not
        // be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.noOfMessages = noOfMessages;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
        this.status = status;
        this.timeSpent = timeSpent;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A HashMap keeps no key order, so consumers must look entries up by name, not by
        // position.
        Map<String, Object> map = new HashMap<>();
        // The event name and channelUrl are the only entries every map is sure to contain.
        map.put("eventName", "ChatClosed");
        map.put("channelUrl", this.channelUrl.getValue());
        // An unset optional field is skipped rather than stored as null, so a consumer sees a
        // missing key, not a null value. The keys mix camel case and underscores
        // (channel_custom_type, other_user_id), and renaming one changes what the map carries.
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        NoOfMessages messageCount = this.noOfMessages;
        if (messageCount != null) {
            map.put("noOfMessages", messageCount.getValue());
        }
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }
        Selection selectionValue = this.selection;
        if (selectionValue != null) {
            map.put("selection", selectionValue.getValue());
        }
        Source sourceValue = this.source;
        if (sourceValue != null) {
            map.put("source", sourceValue.getValue());
        }
        Status chain = this.status;
        if (chain != null) {
            map.put("status", chain.getValue());
        }
        TimeSpent helper = this.timeSpent;
        if (helper != null) {
            map.put("timeSpent", helper.getValue());
        }
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent event = (ChatClosedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfMessages, event.noOfMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, event.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, event.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, event.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, event.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.timeSpent, event.timeSpent);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // channelUrl is hashed directly because the constructor rejects null; each optional field
        // adds 0 when null.
        int result = this.channelUrl.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int hashCode = 0;
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        NoOfMessages messageCount = this.noOfMessages;
        int hashCode3 = messageCount == null ? 0 : messageCount.hashCode();
        OtherUserId otherUser = this.otherUserId;
        int hashCode4 = otherUser == null ? 0 : otherUser.hashCode();
        Selection selectionValue = this.selection;
        int hashCode5 = selectionValue == null ? 0 : selectionValue.hashCode();
        Source sourceValue = this.source;
        int hashCode6 = sourceValue == null ? 0 : sourceValue.hashCode();
        Status chain = this.status;
        int hashCode7 = chain == null ? 0 : chain.hashCode();
        TimeSpent helper = this.timeSpent;
        if (helper != null) {
            hashCode = helper.hashCode();
        }
        // Folds the fields in declaration order with the usual 31 multiplier, wrapping on int
        // overflow. Worked example: with a channel URL hash h and all seven optional fields null,
        // the result is h times 31 to the seventh power, taken modulo 2 to the 32.
        return (((((((((((((result * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode;
    }

    @Override // java.lang.Object
    public String toString() {
        // The labels here use underscore-prefixed names, so they do not match the keys
        // toProperties writes.
        return "ChatClosed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _noOfMessages=" + this.noOfMessages + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ", _status=" + this.status + ", _timeSpent=" + this.timeSpent + ')';
    }
}
