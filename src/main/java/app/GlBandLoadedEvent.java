/*
 * Builds a GLBandLoaded tracking event from three required wrapper values: channelUrl,
 * noOfSlotsFilled and viewAllLoaded. toProperties flattens them with an eventName entry into a
 * four-entry HashMap. equals, hashCode and toString all cover the same three fields.
 */
package app;

import common.TrackingEvent;
import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GlBandLoadedEvent implements TrackingEvent {
    private final ChannelUrl channelUrl;
    private final NoOfSlotsFilled noOfSlotsFilled;
    private final ViewAllLoaded viewAllLoaded;

    public GlBandLoadedEvent(ChannelUrl channelUrl, NoOfSlotsFilled noOfSlotsFilled, ViewAllLoaded viewAllLoaded) {
        // All three arguments are required, and a null throws before any field is set, so later
        // methods call value() and hashCode() without checks.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNullParameter(viewAllLoaded, "_viewAllLoaded");
        this.channelUrl = channelUrl;
        this.noOfSlotsFilled = noOfSlotsFilled;
        this.viewAllLoaded = viewAllLoaded;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GLBandLoaded");
        map.put("channelUrl", this.channelUrl.value());
        map.put("noOfSlotsFilled", this.noOfSlotsFilled.value());
        map.put("viewAllLoaded", this.viewAllLoaded.value());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof GlBandLoadedEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.channelUrl, ((GlBandLoadedEvent)obj).channelUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.noOfSlotsFilled, ((GlBandLoadedEvent)obj).noOfSlotsFilled)) {
            return false;
        }
        return Intrinsics.areEqual(this.viewAllLoaded, ((GlBandLoadedEvent)obj).viewAllLoaded);
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31 over the fields equals compares, in declaration order: hashes
        // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (this.channelUrl.hashCode() * 0x1F + this.noOfSlotsFilled.hashCode()) * 0x1F + this.viewAllLoaded.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GLBandLoaded(_channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _noOfSlotsFilled=");
        builder.append(this.noOfSlotsFilled);
        builder.append(", _viewAllLoaded=");
        builder.append(this.viewAllLoaded);
        builder.append(')');
        return builder.toString();
    }
}
