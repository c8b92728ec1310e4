package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Event named LeagueJoinClicked carrying 30 fields. A null optional field drops its key from the
 * payload. Fields checked in the constructor are always sent.
 */
public final class setCustom implements StepCurve {
    private final Transition$WidgetState contestList;
    private final TypedValues behaviour;
    private final TypedValues$MotionScene channelUrl;
    private final TypedValues$MotionType channelCustomType;
    private final TypedValues$PositionType channelMemberCount;
    private final TypedValues$OnSwipe collectionId;
    private final TypedValues$TriggerType contestCategory;
    private final Utils contestId;
    private final loge contestPage;
    private final setDebugHandle contestSize;
    private final logStack contestType;
    private final setRotationVelocity currentSize;
    private final CLContainer entryFee;
    private final ConnectivityFlag hasNetwork;
    private final getTarget inviteCode;
    private final baseline isAdmin;
    private final baselineToBaseline isBundle;
    private final bias isConfirmed;
    private final clearHorizontal isMultiEntry;
    private final centerHorizontally isRejoin;
    private final leftToRight leagueJoinSource;
    private final rotationY mode;
    private final setConstraintWidget networkCount;
    private final setHorizontalChainStyle networkLabel;
    private final getErrors prizeAmount;
    private final Wrap quantity;
    private final getLastModified roundId;
    private final onDimensions sectionID;
    private final RegistryCallback sectionSequenceNumber;
    private final CountValue tourId;

    /**
     * Fourteen parameters may be null: contestList, channelUrl, channelCustomType,
     * channelMemberCount, collectionId, contestType, hasNetwork, inviteCode, isBundle,
     * isConfirmed, isMultiEntry, networkCount, networkLabel and prizeAmount. The other sixteen
     * must be non-null, because valueOf and hashCode call methods on them with no null test.
     */
    public setCustom(Transition$WidgetState contestList, TypedValues behaviour, TypedValues$MotionScene channelUrl, TypedValues$MotionType channelCustomType, TypedValues$PositionType channelMemberCount, TypedValues$OnSwipe collectionId, TypedValues$TriggerType contestCategory, Utils contestId, loge contestPage, setDebugHandle contestSize, logStack contestType, setRotationVelocity currentSize, CLContainer entryFee, ConnectivityFlag hasNetwork, getTarget inviteCode, baseline isAdmin, baselineToBaseline isBundle, bias isConfirmed, clearHorizontal isMultiEntry, centerHorizontally isRejoin, leftToRight leagueJoinSource, rotationY mode, setConstraintWidget networkCount, setHorizontalChainStyle networkLabel, getErrors prizeAmount, Wrap quantity, getLastModified roundId, onDimensions sectionID, RegistryCallback sectionSequenceNumber, CountValue tourId) {
        // All checks run before any field is assigned, so a null required argument stops
        // construction before any field is set.
        Intrinsics.checkNotNull(behaviour, "_behaviour");
        Intrinsics.checkNotNull(contestCategory, "_contestCategory");
        Intrinsics.checkNotNull(contestId, "_contestId");
        Intrinsics.checkNotNull(contestPage, "_contestPage");
        Intrinsics.checkNotNull(contestSize, "_contestSize");
        Intrinsics.checkNotNull(currentSize, "_currentSize");
        Intrinsics.checkNotNull(entryFee, "_entryFee");
        Intrinsics.checkNotNull(isAdmin, "_isAdmin");
        Intrinsics.checkNotNull(isRejoin, "_isRejoin");
        Intrinsics.checkNotNull(leagueJoinSource, "_leagueJoinSource");
        Intrinsics.checkNotNull(mode, "_mode");
        Intrinsics.checkNotNull(quantity, "_quantity");
        Intrinsics.checkNotNull(roundId, "_roundId");
        Intrinsics.checkNotNull(sectionID, "_sectionID");
        Intrinsics.checkNotNull(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNull(tourId, "_tourId");
        this.contestList = contestList;
        this.behaviour = behaviour;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        this.hasNetwork = hasNetwork;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isBundle = isBundle;
        this.isConfirmed = isConfirmed;
        this.isMultiEntry = isMultiEntry;
        this.isRejoin = isRejoin;
        this.leagueJoinSource = leagueJoinSource;
        this.mode = mode;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.prizeAmount = prizeAmount;
        this.quantity = quantity;
        this.roundId = roundId;
        this.sectionID = sectionID;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Each optional argument whose bit is set in i is replaced by null.
    public setCustom(Transition$WidgetState contestList, TypedValues behaviour, TypedValues$MotionScene channelUrl, TypedValues$MotionType channelCustomType, TypedValues$PositionType channelMemberCount, TypedValues$OnSwipe collectionId, TypedValues$TriggerType contestCategory, Utils contestId, loge contestPage, setDebugHandle contestSize, logStack contestType, setRotationVelocity currentSize, CLContainer entryFee, ConnectivityFlag hasNetwork, getTarget inviteCode, baseline isAdmin, baselineToBaseline isBundle, bias isConfirmed, clearHorizontal isMultiEntry, centerHorizontally isRejoin, leftToRight leagueJoinSource, rotationY mode, setConstraintWidget networkCount, setHorizontalChainStyle networkLabel, getErrors prizeAmount, Wrap quantity, getLastModified roundId, onDimensions sectionID, RegistryCallback sectionSequenceNumber, CountValue tourId, int i) {
        // Bit n of i matches parameter n, counting from zero. So 1 is contestList, 4 is
        // channelUrl, 1024 (1 << 10) is contestType and 16777216 (1 << 24) is prizeAmount.
        // Required parameters have no bit, so setting 2 still passes behaviour through to the null
        // check.
        this((i & 1) != 0 ? null : contestList, behaviour, (i & 4) != 0 ? null : channelUrl, (i & 8) != 0 ? null : channelCustomType, (i & 16) != 0 ? null : channelMemberCount, (i & 32) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, (i & 1024) != 0 ? null : contestType, currentSize, entryFee, (i & 8192) != 0 ? null : hasNetwork, (i & 16384) != 0 ? null : inviteCode, isAdmin, (i & 65536) != 0 ? null : isBundle, (i & 131072) != 0 ? null : isConfirmed, (i & 262144) != 0 ? null : isMultiEntry, isRejoin, leagueJoinSource, mode, (i & 4194304) != 0 ? null : networkCount, (i & 8388608) != 0 ? null : networkLabel, (i & 16777216) != 0 ? null : prizeAmount, quantity, roundId, sectionID, sectionSequenceNumber, tourId);
    }

    /**
     * Payload size ranges from 17 entries (eventName plus the 16 required fields, all optionals
     * null) to 31 (every optional field set).
     */
    @Override
    public Map<String, Object> valueOf() {
        // A fresh map is built on each call. HashMap keeps no key order, so readers must look
        // entries up by key.
        Map<String, Object> hashMap = new HashMap<>();
        // The event name shares the map with the field keys, so no field may ever use the key
        // eventName.
        hashMap.put("eventName", "LeagueJoinClicked");
        Transition$WidgetState contestList = this.contestList;
        // Null optional fields are left out rather than stored as null, so a reader sees a missing
        // key, never a null value.
        if (contestList != null) {
            hashMap.put("ContestList", contestList.values());
        }
        // Required field, dereferenced directly on the strength of the constructor check.
        hashMap.put("behaviour", this.behaviour.values());
        TypedValues$MotionScene channelUrl = this.channelUrl;
        if (channelUrl != null) {
            // Each field type is read through its own accessor (Instrument, getValue, values,
            // valueOf, InstrumentAction). Changing a field's type means changing the accessor used
            // here too.
            hashMap.put("channelUrl", channelUrl.Instrument());
        }
        TypedValues$MotionType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // Key casing is mixed: ContestList, channel_custom_type, contestId. The key strings
            // are what readers receive, so renaming one changes the payload.
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        TypedValues$PositionType channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.Instrument());
        }
        TypedValues$OnSwipe collectionId = this.collectionId;
        if (collectionId != null) {
            hashMap.put("collectionId", collectionId.valueOf());
        }
        hashMap.put("contestCategory", this.contestCategory.getValue());
        hashMap.put("contestId", this.contestId.InstrumentAction());
        hashMap.put("contestPage", this.contestPage.Instrument());
        hashMap.put("contestSize", this.contestSize.valueOf());
        logStack contestType = this.contestType;
        if (contestType != null) {
            hashMap.put("contestType", contestType.InstrumentAction());
        }
        hashMap.put("currentSize", this.currentSize.InstrumentAction());
        hashMap.put("entryFee", this.entryFee.valueOf());
        ConnectivityFlag hasNetwork = this.hasNetwork;
        if (hasNetwork != null) {
            hashMap.put("has_network", hasNetwork.values());
        }
        getTarget inviteCode = this.inviteCode;
        if (inviteCode != null) {
            hashMap.put("inviteCode", inviteCode.Instrument());
        }
        hashMap.put("isAdmin", this.isAdmin.Instrument());
        baselineToBaseline isBundle = this.isBundle;
        if (isBundle != null) {
            hashMap.put("isBundle", isBundle.values());
        }
        bias isConfirmed = this.isConfirmed;
        if (isConfirmed != null) {
            hashMap.put("isConfirmed", isConfirmed.values());
        }
        clearHorizontal isMultiEntry = this.isMultiEntry;
        if (isMultiEntry != null) {
            hashMap.put("isMultiEntry", isMultiEntry.valueOf());
        }
        hashMap.put("isRejoin", this.isRejoin.InstrumentAction());
        hashMap.put("leagueJoinSource", this.leagueJoinSource.valueOf());
        hashMap.put("mode", this.mode.getValue());
        setConstraintWidget networkCount = this.networkCount;
        if (networkCount != null) {
            hashMap.put("network_count", networkCount.InstrumentAction());
        }
        setHorizontalChainStyle networkLabel = this.networkLabel;
        if (networkLabel != null) {
            hashMap.put("network_label", networkLabel.getValue());
        }
        getErrors prizeAmount = this.prizeAmount;
        if (prizeAmount != null) {
            hashMap.put("prizeAmount", prizeAmount.Instrument());
        }
        hashMap.put("quantity", this.quantity.values());
        hashMap.put("roundId", this.roundId.values());
        hashMap.put("sectionID", this.sectionID.values());
        hashMap.put("sectionSequenceNumber", this.sectionSequenceNumber.InstrumentAction());
        hashMap.put("tourId", this.tourId.Instrument());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof setCustom) {
            setCustom other = (setCustom) obj;
            // All 30 fields take part, and optional ones may be null on either side. A new field
            // must be added here, in hashCode and in valueOf, so equal events hash and serialise
            // alike.
            if (!Intrinsics.areEqual(this.contestList, other.contestList) || !Intrinsics.areEqual(this.behaviour, other.behaviour) || !Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) || !Intrinsics.areEqual(this.collectionId, other.collectionId) || !Intrinsics.areEqual(this.contestCategory, other.contestCategory) || !Intrinsics.areEqual(this.contestId, other.contestId) || !Intrinsics.areEqual(this.contestPage, other.contestPage) || !Intrinsics.areEqual(this.contestSize, other.contestSize) || !Intrinsics.areEqual(this.contestType, other.contestType) || !Intrinsics.areEqual(this.currentSize, other.currentSize) || !Intrinsics.areEqual(this.entryFee, other.entryFee) || !Intrinsics.areEqual(this.hasNetwork, other.hasNetwork) || !Intrinsics.areEqual(this.inviteCode, other.inviteCode) || !Intrinsics.areEqual(this.isAdmin, other.isAdmin) || !Intrinsics.areEqual(this.isBundle, other.isBundle) || !Intrinsics.areEqual(this.isConfirmed, other.isConfirmed) || !Intrinsics.areEqual(this.isMultiEntry, other.isMultiEntry) || !Intrinsics.areEqual(this.isRejoin, other.isRejoin) || !Intrinsics.areEqual(this.leagueJoinSource, other.leagueJoinSource) || !Intrinsics.areEqual(this.mode, other.mode) || !Intrinsics.areEqual(this.networkCount, other.networkCount) || !Intrinsics.areEqual(this.networkLabel, other.networkLabel) || !Intrinsics.areEqual(this.prizeAmount, other.prizeAmount) || !Intrinsics.areEqual(this.quantity, other.quantity) || !Intrinsics.areEqual(this.roundId, other.roundId) || !Intrinsics.areEqual(this.sectionID, other.sectionID) || !Intrinsics.areEqual(this.sectionSequenceNumber, other.sectionSequenceNumber) || !Intrinsics.areEqual(this.tourId, other.tourId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 hash. Null optional fields add 0, and int overflow simply wraps.
        int result = this.contestList == null ? 0 : this.contestList.hashCode();
        // No null test here, because behaviour is one of the constructor-checked fields.
        result = result * 31 + this.behaviour.hashCode();
        result = result * 31 + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
        result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = result * 31 + (this.collectionId == null ? 0 : this.collectionId.hashCode());
        result = result * 31 + this.contestCategory.hashCode();
        result = result * 31 + this.contestId.hashCode();
        result = result * 31 + this.contestPage.hashCode();
        result = result * 31 + this.contestSize.hashCode();
        result = result * 31 + (this.contestType == null ? 0 : this.contestType.hashCode());
        result = result * 31 + this.currentSize.hashCode();
        result = result * 31 + this.entryFee.hashCode();
        result = result * 31 + (this.hasNetwork == null ? 0 : this.hasNetwork.hashCode());
        result = result * 31 + (this.inviteCode == null ? 0 : this.inviteCode.hashCode());
        result = result * 31 + this.isAdmin.hashCode();
        result = result * 31 + (this.isBundle == null ? 0 : this.isBundle.hashCode());
        result = result * 31 + (this.isConfirmed == null ? 0 : this.isConfirmed.hashCode());
        result = result * 31 + (this.isMultiEntry == null ? 0 : this.isMultiEntry.hashCode());
        result = result * 31 + this.isRejoin.hashCode();
        result = result * 31 + this.leagueJoinSource.hashCode();
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + (this.networkCount == null ? 0 : this.networkCount.hashCode());
        result = result * 31 + (this.networkLabel == null ? 0 : this.networkLabel.hashCode());
        result = result * 31 + (this.prizeAmount == null ? 0 : this.prizeAmount.hashCode());
        result = result * 31 + this.quantity.hashCode();
        result = result * 31 + this.roundId.hashCode();
        result = result * 31 + this.sectionID.hashCode();
        result = result * 31 + this.sectionSequenceNumber.hashCode();
        result = result * 31 + this.tourId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels here carry an underscore prefix and differ from the valueOf keys, for example
        // _has_network against has_network. This text cannot stand in for the map keys.
        return "LeagueJoinClicked(_contestList=" + this.contestList + ", _behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionID + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
    }
}
