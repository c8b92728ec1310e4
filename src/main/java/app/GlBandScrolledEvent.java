/*
 * Builds a GLBandScrolled tracking event from a required channel URL and channel member count.
 * toProperties emits those two values plus eventName, and equals and hashCode compare and hash the
 * same pair.
 */
package app;

import common.TrackingEvent;
import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GlBandScrolledEvent implements TrackingEvent {
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount channelMemberCount;

    public GlBandScrolledEvent(ChannelUrl channelUrl, ChannelMemberCount channelMemberCount) {
        // Null for either argument throws, so no later method needs a null check.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelMemberCount, "_channel_member_count");
        this.channelUrl = channelUrl;
        this.channelMemberCount = channelMemberCount;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GLBandScrolled");
        map.put("channelUrl", this.channelUrl.value());
        map.put("channel_member_count", this.channelMemberCount.value());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GlBandScrolledEvent)) {
            return false;
        }
        // Casts once after the instanceof test, so both comparisons read the other event's fields
        // directly.
        GlBandScrolledEvent event = (GlBandScrolledEvent)other;
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same two fields as equals: hashes 2 and 5 give 2*31+5 = 67.
        return this.channelUrl.hashCode() * 31 + this.channelMemberCount.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GLBandScrolled(_channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _channel_member_count=");
        builder.append(this.channelMemberCount);
        builder.append(')');
        return builder.toString();
    }
}
