/*
 * Builds the analytics property map for an H2H band click from four wrapped values. Channel URL
 * and other-user id are written on every call; the two scores are optional and their keys are left
 * out when null. equals, hashCode and toString cover all four fields, so events holding equal
 * values compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import app.UserScore;

import java.util.HashMap;
import java.util.Map;

public final class H2HBandClickedEvent implements AnalyticsEvent {
    private final ChannelUrl channelSource;
    private final OtherUserIdSource otherUserSource;
    private final OtherUserScoreSource otherUserScoreSource;
    private final UserScore userScoreSource;

    public H2HBandClickedEvent(ChannelUrl channelSource, OtherUserIdSource otherUserSource,
                               OtherUserScoreSource otherUserScoreSource, UserScore userScoreSource) {
        // Only these two are null-checked, so toProperties() and hashCode() can call them without a
        // guard. The score sources may be null.
        Intrinsics.checkNotNull(channelSource, "_channelUrl");
        Intrinsics.checkNotNull(otherUserSource, "_otherUserId");
        this.channelSource = channelSource;
        this.otherUserSource = otherUserSource;
        this.otherUserScoreSource = otherUserScoreSource;
        this.userScoreSource = userScoreSource;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so a caller can change the result without affecting
        // this event.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "H2HBandClicked");
        map.put("channelUrl", this.channelSource.getValue());
        map.put("otherUserId", this.otherUserSource.getValue());
        // When a score is null its key is absent rather than mapped to null; for example, an event
        // with only userScore gives four entries: eventName, channelUrl, otherUserId and
        // userScore.
        OtherUserScoreSource otherUserScoreSource = this.otherUserScoreSource;
        if (otherUserScoreSource != null) {
            map.put("otherUserScore", otherUserScoreSource.getValue());
        }
        UserScore userScoreSource = this.userScoreSource;
        if (userScoreSource != null) {
            map.put("userScore", userScoreSource.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof H2HBandClickedEvent)) return false;
        H2HBandClickedEvent h2HBandClickedEvent = (H2HBandClickedEvent) obj;
        if (!Intrinsics.areEqual(this.channelSource, h2HBandClickedEvent.channelSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserSource, h2HBandClickedEvent.otherUserSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserScoreSource, h2HBandClickedEvent.otherUserScoreSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userScoreSource, h2HBandClickedEvent.userScoreSource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31 and counts a null score as 0, matching
        // equals, whose Intrinsics.areEqual treats two nulls as equal. With hashes c and o and
        // both scores null, the result is ((c*31+o)*31)*31; int overflow simply wraps.
        int i;
        int result = this.channelSource.hashCode();
        result = ((result * 31) + this.otherUserSource.hashCode()) * 31;
        OtherUserScoreSource otherUserScoreSource = this.otherUserScoreSource;
        if (otherUserScoreSource == null) {
            i = 0;
            // Both return statements use the same formula and differ only in i.
            return ((result + i) * 31) + (userScoreSource == null ? 0 : userScoreSource.hashCode());
        }
        i = otherUserScoreSource.hashCode();
        return ((result + i) * 31) + (userScoreSource == null ? 0 : userScoreSource.hashCode());
    }

    @Override
    public String toString() {
        // Labels use the constructor's null-check names rather than the map keys.
        return "H2HBandClicked(_channelUrl=" + this.channelSource + ", _otherUserId=" + this.otherUserSource + ", _otherUserScore=" + this.otherUserScoreSource + ", _userScore=" + this.userScoreSource + ')';
    }

}
