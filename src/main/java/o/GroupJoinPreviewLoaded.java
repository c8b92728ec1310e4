/*
 * Analytics event carrying one channel URL. Equality and hashing go by that URL alone, and
 * toProperties turns the event into a map holding the event name and the URL's value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupJoinPreviewLoaded implements AnalyticsEvent {

    @Override
    public int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public String toString() {
        return "GroupJoinPreviewLoaded(_channelUrl=" + this.channel + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupJoinPreviewLoaded)) {
            return false;
        }
        GroupJoinPreviewLoaded interpolator = (GroupJoinPreviewLoaded) obj;
        if (!Intrinsics.areEqual(this.channel, interpolator.channel)) {
            return false;
        }
        return true;
    }

    private final ChannelUrl channel;

    public GroupJoinPreviewLoaded(ChannelUrl _channelUrl) {
        // Rejects a null URL up front, so hashCode and toProperties never dereference a null
        // channel.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        channel = _channelUrl;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on each call, so a caller can change it without touching this event
        // or other callers' maps.
        Map<String, Object> map = (Map) new HashMap<>();
        map.put("eventName", "GroupJoinPreviewLoaded");
        map.put("channelUrl", this.channel.getValue());
        return map;
    }
}
