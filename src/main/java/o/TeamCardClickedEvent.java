/*
 * Holds one immutable analytics event. The constructor rejects null for every argument except
 * snapshotId, and toProperties turns each wrapper into a plain value in a new HashMap under its
 * property name, together with an eventName entry. equals, hashCode and toString cover all eleven
 * fields in declaration order; a null snapshotId counts as equal to another null and hashes as 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class TeamCardClickedEvent implements AnalyticsEvent {
    /**
     * All fields are final, and snapshotId is the only one allowed to be null.
     */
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

    public TeamCardClickedEvent(ChannelUrl channelUrl, CreationFlow creationFlow, IsCaption isCaption, MessageId messageId, RoundId roundId, RoundStatus roundStatus, SenderId senderId, SnapshotId snapshotId, SportsName sportsName, CountValue tourId, TagValue useThisTeambuttonStates) {
        // Each check throws, naming the quoted underscore label, when its argument is null;
        // snapshotId is not checked.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(creationFlow, "_creationFlow");
        Intrinsics.checkNotNullParameter(isCaption, "_isCaption");
        Intrinsics.checkNotNullParameter(messageId, "_message_id");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(roundStatus, "_roundStatus");
        Intrinsics.checkNotNullParameter(senderId, "_senderId");
        Intrinsics.checkNotNullParameter(sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        Intrinsics.checkNotNullParameter(useThisTeambuttonStates, "_useThisTeambuttonStates");
        this.channelUrl = channelUrl;
        this.creationFlow = creationFlow;
        this.isCaption = isCaption;
        this.messageId = messageId;
        this.roundId = roundId;
        this.roundStatus = roundStatus;
        this.senderId = senderId;
        this.snapshotId = snapshotId;
        this.sportsName = sportsName;
        this.tourId = tourId;
        this.useThisTeambuttonStates = useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on each call, and HashMap gives its keys no defined order.
        Map<String, Object> params = new HashMap<>();
        // eventName is a constant, and message_id is the only key that differs from its field's
        // name.
        params.put("eventName", "TeamCardClicked");
        params.put("channelUrl", this.channelUrl.getValue());
        params.put("creationFlow", this.creationFlow.getValue());
        params.put("isCaption", this.isCaption.getValue());
        params.put("message_id", this.messageId.getValue());
        params.put("roundId", this.roundId.getValue());
        params.put("roundStatus", this.roundStatus.getValue());
        params.put("senderId", this.senderId.getValue());
        SnapshotId reference = this.snapshotId;
        // When snapshotId is null its key is left out rather than mapped to null.
        if (reference != null) {
            params.put("snapshotId", reference.getValue());
        }
        params.put("sportsName", this.sportsName.getValue());
        // tourId is read through count() and useThisTeambuttonStates through tag(); every other
        // field is read through getValue().
        params.put("tourId", this.tourId.count());
        params.put("useThisTeambuttonStates", this.useThisTeambuttonStates.tag());
        return params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamCardClickedEvent)) {
            return false;
        }
        TeamCardClickedEvent event = (TeamCardClickedEvent) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters only for snapshotId.
        // Because the class is final, instanceof also rules out subclasses.
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl) || !Intrinsics.areEqual(this.creationFlow, event.creationFlow) || !Intrinsics.areEqual(this.isCaption, event.isCaption) || !Intrinsics.areEqual(this.messageId, event.messageId) || !Intrinsics.areEqual(this.roundId, event.roundId) || !Intrinsics.areEqual(this.roundStatus, event.roundStatus) || !Intrinsics.areEqual(this.senderId, event.senderId) || !Intrinsics.areEqual(this.snapshotId, event.snapshotId) || !Intrinsics.areEqual(this.sportsName, event.sportsName) || !Intrinsics.areEqual(this.tourId, event.tourId) || !Intrinsics.areEqual(this.useThisTeambuttonStates, event.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.creationFlow.hashCode();
        int hashCode3 = this.isCaption.hashCode();
        int hashCode4 = this.messageId.hashCode();
        int hashCode5 = this.roundId.hashCode();
        int hashCode6 = this.roundStatus.hashCode();
        int hashCode7 = this.senderId.hashCode();
        SnapshotId createconstraintreference = this.snapshotId;
        // Each field is folded in as h = h * 31 + next in declaration order, with a null
        // snapshotId adding 0. For three fields hashing 1, 2 and 3 this gives (1*31+2)*31+3 =
        // 1026, and int overflow wraps silently.
        int hashCode8 = ((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + (createconstraintreference == null ? 0 : createconstraintreference.hashCode())) * 31) + this.sportsName.hashCode()) * 31;
        int hashCode9 = this.tourId.hashCode();
        return ((hashCode8 + hashCode9) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    @Override
    public String toString() {
        // Labels carry the underscore names used in the null checks, not the property keys.
        StringBuilder sb = new StringBuilder("TeamCardClicked(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _creationFlow=");
        sb.append(this.creationFlow);
        sb.append(", _isCaption=");
        sb.append(this.isCaption);
        sb.append(", _message_id=");
        sb.append(this.messageId);
        sb.append(", _roundId=");
        sb.append(this.roundId);
        sb.append(", _roundStatus=");
        sb.append(this.roundStatus);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(", _snapshotId=");
        // A null snapshotId appears as the text null.
        sb.append(this.snapshotId);
        sb.append(", _sportsName=");
        sb.append(this.sportsName);
        sb.append(", _tourId=");
        sb.append(this.tourId);
        sb.append(", _useThisTeambuttonStates=");
        sb.append(this.useThisTeambuttonStates);
        sb.append(')');
        return sb.toString();
    }
}
