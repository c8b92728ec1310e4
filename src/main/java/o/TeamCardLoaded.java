/*
 * An immutable analytics event named "TeamCardLoaded" that holds eleven typed values. toProperties
 * flattens them into a map keyed by property name, plus an "eventName" entry, for AnalyticsEvent
 * consumers. equals, hashCode and toString cover the same eleven fields in the same order. Only
 * snapshotId may be null: the constructor skips its check, the map leaves it out, and hashCode
 * counts it as 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class TeamCardLoaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final CreationFlow creationFlow;
    private final IsCaption isCaption;
    private final MessageId messageId;
    private final RoundId roundId;
    private final RoundStatus roundStatus;
    private final SenderId senderId;
    private final SnapshotId snapshotId;
    private final SportsName sportsName;
    private final CountValue tourId;
    private final TagValue useThisTeambuttonStates;

    /**
     * Every argument except _snapshotId throws when null through Intrinsics.checkNotNullParameter,
     * so the other fields can be dereferenced later without checks.
     */
    public TeamCardLoaded(ChannelUrl _channelUrl, CreationFlow _creationFlow, IsCaption _isCaption, MessageId _message_id, RoundId _roundId, RoundStatus _roundStatus, SenderId _senderId, SnapshotId _snapshotId, SportsName _sportsName, CountValue _tourId, TagValue _useThisTeambuttonStates) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(_isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(_message_id, "_message_id");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        Intrinsics.checkNotNullParameter(_useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = _channelUrl;
        this.creationFlow = _creationFlow;
        this.isCaption = _isCaption;
        this.messageId = _message_id;
        this.roundId = _roundId;
        this.roundStatus = _roundStatus;
        this.senderId = _senderId;
        this.snapshotId = _snapshotId;
        this.sportsName = _sportsName;
        this.tourId = _tourId;
        this.useThisTeambuttonStates = _useThisTeambuttonStates;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // A raw HashMap, because the values are whatever getValue, count and tag return, so their
        // types vary by key.
        Map result = new HashMap();
        result.put("eventName", "TeamCardLoaded");
        result.put("channelUrl", this.channelUrl.getValue());
        result.put("creationFlow", this.creationFlow.getValue());
        result.put("isCaption", this.isCaption.getValue());
        // The key for messageId is "message_id" rather than the camel-case form, and that is the
        // key consumers see.
        result.put("message_id", this.messageId.getValue());
        result.put("roundId", this.roundId.getValue());
        result.put("roundStatus", this.roundStatus.getValue());
        result.put("senderId", this.senderId.getValue());
        // Read into a local so the null check and the read use one value; a null snapshot leaves
        // the key absent rather than mapped to null.
        SnapshotId snapshot = this.snapshotId;
        if (snapshot != null) {
            result.put("snapshotId", snapshot.getValue());
        }
        result.put("sportsName", this.sportsName.getValue());
        // tourId contributes its count() and the button states contribute their tag(), not
        // getValue().
        result.put("tourId", this.tourId.count());
        result.put("useThisTeambuttonStates", this.useThisTeambuttonStates.tag());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamCardLoaded)) {
            return false;
        }
        TeamCardLoaded config = (TeamCardLoaded) obj;
        // Intrinsics.areEqual is null-safe, which matters only for snapshotId, since every other
        // field is non-null by construction.
        if (!Intrinsics.areEqual(this.channelUrl, config.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationFlow, config.creationFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCaption, config.isCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, config.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, config.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundStatus, config.roundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, config.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, config.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, config.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, config.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useThisTeambuttonStates, config.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the field hashes left to right as h = h * 31 + next, starting from the first hash:
        // two fields hashing to 2 and 3 would give 2 * 31 + 3 = 65. Equal objects hash equally
        // because the same eleven fields feed both equals and hashCode.
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.creationFlow.hashCode();
        int hashCode3 = this.isCaption.hashCode();
        int hashCode4 = this.messageId.hashCode();
        int hashCode5 = this.roundId.hashCode();
        int hashCode6 = this.roundStatus.hashCode();
        int hashCode7 = this.senderId.hashCode();
        SnapshotId snapshot = this.snapshotId;
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + (snapshot == null ? 0 : snapshot.hashCode())) * 31) + this.sportsName.hashCode()) * 31) + this.tourId.hashCode()) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    public String toString() {
        // The labels use the constructor parameter names, underscores included, rather than the
        // field names.
        return "TeamCardLoaded(_channelUrl=" + this.channelUrl + ", _creationFlow=" + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id=" + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus=" + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId=" + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ')';
    }
}
