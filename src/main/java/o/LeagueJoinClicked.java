/*
 * Analytics event that holds thirty wrapped values, all set once by a constructor, and turns them
 * into a String-keyed property map. The bitmask constructor nulls chosen optional arguments and
 * hands off to the main constructor, which rejects null for the sixteen required values before it
 * stores anything. toProperties starts the map with the event name, then adds one key per field
 * and leaves out optional fields that are null. equals, hashCode and toString each visit all
 * thirty fields in declaration order, so two events built from equal wrappers compare, hash and
 * print alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class LeagueJoinClicked implements AnalyticsEvent {
    /**
     * Optional fields, the ones the bitmask constructor can null, may stay null for the life of
     * the object. Every other field is non-null once construction succeeds.
     */
    private final ContestList contestList;
    private final Behaviour behaviour;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final CollectionId collectionId;
    private final ContestCategory contestCategory;
    private final ContestId contestId;
    private final ContestPageString contestPage;
    private final ContestSize contestSize;
    private final ContestTypeString contestType;
    private final CurrentSize currentSize;
    private final EntryFee entryFee;
    private final ConnectivityFlag hasNetwork;
    private final InviteCode inviteCode;
    private final IsAdmin isAdmin;
    private final IsBundle isBundle;
    private final IsConfirmed isConfirmed;
    private final IsMultiEntry isMultiEntry;
    private final IsRejoin isRejoin;
    private final LeagueJoinSource leagueJoinSource;
    private final Mode mode;
    private final NetworkCount networkCount;
    private final NetworkLabel networkLabel;
    private final PrizeAmount prizeAmount;
    private final Quantity quantity;
    private final RoundId roundId;
    private final SectionId sectionID;
    /**
     * Declared as RegistryCallback, yet treated like the other wrappers: toProperties reads it
     * with getValue and writes it under the key sectionSequenceNumber.
     */
    private final RegistryCallback sectionSequenceNumber;
    /**
     * This field is read with count() rather than getValue() when the map is built, and it is
     * written under the key tourId.
     */
    private final CountValue tourId;

    /**
     * Fourteen parameters may be null: contestList, channelUrl, channelCustomType,
     * channelMemberCount, collectionId, contestType, hasNetwork, inviteCode, isBundle,
     * isConfirmed, isMultiEntry, networkCount, networkLabel and prizeAmount. The other sixteen
     * must be non-null, because toProperties and hashCode call methods on them with no null test.
     */
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPageString contestPage, ContestSize contestSize, ContestTypeString contestType, CurrentSize currentSize, EntryFee entryFee, ConnectivityFlag hasNetwork, InviteCode inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount networkCount, NetworkLabel networkLabel, PrizeAmount prizeAmount, Quantity quantity, RoundId roundId, SectionId sectionID, RegistryCallback sectionSequenceNumber, CountValue tourId) {
        // The checks run before any assignment. A null required argument throws a
        // NullPointerException carrying a label such as _behaviour, and no event is made. Optional
        // arguments are never checked, so any of them may arrive as null.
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
        // References are stored as passed in. The class has no setters, so each field keeps this
        // value after construction; the state of the wrappers themselves is up to their own types.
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
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPageString contestPage, ContestSize contestSize, ContestTypeString contestType, CurrentSize currentSize, EntryFee entryFee, ConnectivityFlag hasNetwork, InviteCode inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount networkCount, NetworkLabel networkLabel, PrizeAmount prizeAmount, Quantity quantity, RoundId roundId, SectionId sectionID, RegistryCallback sectionSequenceNumber, CountValue tourId, int i) {
        // Bit n stands for the argument at zero-based position n: 1 is contestList, 4 is
        // channelUrl, 1024 is contestType and 16777216 is prizeAmount. For example, i = 5 nulls
        // contestList and channelUrl and keeps the rest. Bits for required positions, such as 2
        // for behaviour, are ignored, so those arguments still reach the null checks. The argument
        // order must stay in step with the main constructor.
        this((i & 1) != 0 ? null : contestList, behaviour, (i & 4) != 0 ? null : channelUrl, (i & 8) != 0 ? null : channelCustomType, (i & 16) != 0 ? null : channelMemberCount, (i & 32) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, (i & 1024) != 0 ? null : contestType, currentSize, entryFee, (i & 8192) != 0 ? null : hasNetwork, (i & 16384) != 0 ? null : inviteCode, isAdmin, (i & 65536) != 0 ? null : isBundle, (i & 131072) != 0 ? null : isConfirmed, (i & 262144) != 0 ? null : isMultiEntry, isRejoin, leagueJoinSource, mode, (i & 4194304) != 0 ? null : networkCount, (i & 8388608) != 0 ? null : networkLabel, (i & 16777216) != 0 ? null : prizeAmount, quantity, roundId, sectionID, sectionSequenceNumber, tourId);
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so a caller can change the result without touching
        // the event. The order of the keys is not defined.
        Map<String, Object> hashMap = new HashMap<>();
        // The eventName key is written first, on every call and whatever the fields hold, so the
        // map is never empty.
        hashMap.put("eventName", "LeagueJoinClicked");
        ContestList contestList = this.contestList;
        // A null optional field adds no key at all rather than a key mapped to null, so a reader
        // of the map must treat a missing key as unset.
        if (contestList != null) {
            // This key begins with a capital letter, unlike every other key. The key strings, not
            // the field names, decide what the map contains, so renaming a field leaves the output
            // unchanged.
            hashMap.put("ContestList", contestList.getValue());
        }
        // Required fields are read with no null test; the constructor checks are what make this
        // call succeed.
        hashMap.put("behaviour", this.behaviour.getValue());
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            // Each field type is read through its own accessor (Instrument, getValue, values,
            // toProperties, InstrumentAction). Changing a field's type means changing the accessor used
            // here too.
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // The channel keys, has_network and the network keys use snake_case, while the rest
            // use camelCase. Each string must stay spelt as it is for the output to keep the same
            // shape.
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        CollectionId collectionId = this.collectionId;
        if (collectionId != null) {
            hashMap.put("collectionId", collectionId.getValue());
        }
        hashMap.put("contestCategory", this.contestCategory.getValue());
        hashMap.put("contestId", this.contestId.getValue());
        hashMap.put("contestPage", this.contestPage.getValue());
        hashMap.put("contestSize", this.contestSize.getValue());
        ContestTypeString contestType = this.contestType;
        if (contestType != null) {
            hashMap.put("contestType", contestType.getValue());
        }
        hashMap.put("currentSize", this.currentSize.getValue());
        // entryFee is read with value(), not getValue(), so a change to that wrapper's accessor
        // must be made here as well.
        hashMap.put("entryFee", this.entryFee.value());
        ConnectivityFlag hasNetwork = this.hasNetwork;
        if (hasNetwork != null) {
            // The flag goes in through getHasNetwork under the snake_case key, not under the field
            // name hasNetwork.
            hashMap.put("has_network", hasNetwork.getHasNetwork());
        }
        InviteCode inviteCode = this.inviteCode;
        if (inviteCode != null) {
            hashMap.put("inviteCode", inviteCode.getValue());
        }
        hashMap.put("isAdmin", this.isAdmin.getValue());
        IsBundle isBundle = this.isBundle;
        if (isBundle != null) {
            hashMap.put("isBundle", isBundle.getValue());
        }
        IsConfirmed isConfirmed = this.isConfirmed;
        if (isConfirmed != null) {
            hashMap.put("isConfirmed", isConfirmed.getValue());
        }
        IsMultiEntry isMultiEntry = this.isMultiEntry;
        if (isMultiEntry != null) {
            hashMap.put("isMultiEntry", isMultiEntry.getValue());
        }
        hashMap.put("isRejoin", this.isRejoin.getValue());
        hashMap.put("leagueJoinSource", this.leagueJoinSource.getValue());
        hashMap.put("mode", this.mode.getValue());
        NetworkCount networkCount = this.networkCount;
        if (networkCount != null) {
            hashMap.put("network_count", networkCount.getValue());
        }
        NetworkLabel networkLabel = this.networkLabel;
        if (networkLabel != null) {
            hashMap.put("network_label", networkLabel.getValue());
        }
        PrizeAmount prizeAmount = this.prizeAmount;
        if (prizeAmount != null) {
            hashMap.put("prizeAmount", prizeAmount.getValue());
        }
        hashMap.put("quantity", this.quantity.getValue());
        hashMap.put("roundId", this.roundId.getValue());
        hashMap.put("sectionID", this.sectionID.getValue());
        hashMap.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        hashMap.put("tourId", this.tourId.count());
        // The map holds the event name, sixteen required keys and one key per non-null optional
        // field: 17 entries when all fourteen optionals are null, and 31 when none are.
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once, without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can break symmetry.
        if (obj instanceof LeagueJoinClicked) {
            LeagueJoinClicked other = (LeagueJoinClicked) obj;
            // All 30 fields take part, and optional ones may be null on either side. A new field
            // must be added here, in hashCode and in toProperties, so equal events hash and serialise
            // alike.
            if (!Intrinsics.areEqual(this.contestList, other.contestList) || !Intrinsics.areEqual(this.behaviour, other.behaviour) || !Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) || !Intrinsics.areEqual(this.collectionId, other.collectionId) || !Intrinsics.areEqual(this.contestCategory, other.contestCategory) || !Intrinsics.areEqual(this.contestId, other.contestId) || !Intrinsics.areEqual(this.contestPage, other.contestPage) || !Intrinsics.areEqual(this.contestSize, other.contestSize) || !Intrinsics.areEqual(this.contestType, other.contestType) || !Intrinsics.areEqual(this.currentSize, other.currentSize) || !Intrinsics.areEqual(this.entryFee, other.entryFee) || !Intrinsics.areEqual(this.hasNetwork, other.hasNetwork) || !Intrinsics.areEqual(this.inviteCode, other.inviteCode) || !Intrinsics.areEqual(this.isAdmin, other.isAdmin) || !Intrinsics.areEqual(this.isBundle, other.isBundle) || !Intrinsics.areEqual(this.isConfirmed, other.isConfirmed) || !Intrinsics.areEqual(this.isMultiEntry, other.isMultiEntry) || !Intrinsics.areEqual(this.isRejoin, other.isRejoin) || !Intrinsics.areEqual(this.leagueJoinSource, other.leagueJoinSource) || !Intrinsics.areEqual(this.mode, other.mode) || !Intrinsics.areEqual(this.networkCount, other.networkCount) || !Intrinsics.areEqual(this.networkLabel, other.networkLabel) || !Intrinsics.areEqual(this.prizeAmount, other.prizeAmount) || !Intrinsics.areEqual(this.quantity, other.quantity) || !Intrinsics.areEqual(this.roundId, other.roundId) || !Intrinsics.areEqual(this.sectionID, other.sectionID) || !Intrinsics.areEqual(this.sectionSequenceNumber, other.sectionSequenceNumber) || !Intrinsics.areEqual(this.tourId, other.tourId)) {
                // The scan stops at the first unequal field. areEqual treats two nulls as equal,
                // and a null against a non-null as unequal.
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * This must stay consistent with equals: it uses the same thirty fields, so equal events give
     * equal hashes as long as the wrappers' own hashCode agrees with their equals.
     */
    @Override
    public int hashCode() {
        // This is the usual multiply-by-31 chain in declaration order, with 0 for a null optional
        // field. Example: if contestList hashes to 2 and behaviour to 3, the result after the next
        // step is 2 * 31 + 3 = 65. The value overflows long before the thirtieth field and wraps
        // silently, as int arithmetic does. Reordering these lines changes every hash without
        // changing equality.
        int result = this.contestList == null ? 0 : this.contestList.hashCode();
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

    /**
     * Null optional fields appear as the text null, because string concatenation renders null
     * references that way. Each non-null value shows its wrapper's own toString.
     */
    @Override
    public String toString() {
        // Labels here carry an underscore prefix and differ from the toProperties keys, for example
        // _has_network against has_network. This text cannot stand in for the map keys.
        return "LeagueJoinClicked(_contestList=" + this.contestList + ", _behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionID + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
    }
}
