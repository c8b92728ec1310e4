/*
 * Holds one league card click as an analytics event and flattens it into a property map.
 * Twenty-seven wrapper values are stored as given; twenty must be non-null, while channelUrl,
 * channelCustomType, channelMemberCount, collectionId, errorMessage, networkLabel and otherUserId
 * may be null and are then left out of the map. A second constructor takes a bit mask that nulls
 * those optional arguments before delegating to the first. Equality, hashing and text form cover
 * every field with nulls handled, so events built from equal values compare and hash alike.
 */
package o;

import analytics.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class LeagueCardClicked implements AnalyticsEvent {
    /**
     * Every field is final and set once in the main constructor, so the event never points at
     * different values after it is built.
     */
    private final Behaviour behaviour;
    /**
     * Nullable, like channelCustomType, channelMemberCount and collectionId below; toProperties
     * and hashCode test each one for null before use.
     */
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
    /**
     * Nullable; the mask constructor sets it to null when bit 0x1000 is set.
     */
    private final ErrorMessage errorMessage;
    private final ConnectivityFlag hasNetwork;
    private final InBundle inBundle;
    private final InviteCode inviteCode;
    private final IsAdmin isAdmin;
    private final IsConfirmed isConfirmed;
    private final IsMultiEntry isMultiEntry;
    private final NetworkCount networkCount;
    /**
     * networkLabel and otherUserId are the last two nullable fields.
     */
    private final NetworkLabel networkLabel;
    private final OtherUserId otherUserId;
    private final PrizeAmount prizeAmount;
    private final RoundId roundId;
    private final SectionId sectionId;
    private final RegistryCallback sectionSequenceNumber;
    /**
     * Unlike the other fields, read through count() when the map is built.
     */
    private final CountValue tourId;

    /**
     * Stores each argument directly; the null checks run first, so a missing required value stops
     * construction before any field is assigned.
     */
    public LeagueCardClicked(
        Behaviour _behaviour,
        ChannelUrl _channelUrl,
        ChannelCustomType _channel_custom_type,
        ChannelMemberCount _channel_member_count,
        CollectionId _collectionId,
        ContestCategory _contestCategory,
        ContestId _contestId,
        ContestPageString _contestPage,
        ContestSize _contestSize,
        ContestTypeString _contestType,
        CurrentSize _currentSize,
        EntryFee _entryFee,
        ErrorMessage _errorMessage,
        ConnectivityFlag _has_network,
        InBundle _inBundle,
        InviteCode _inviteCode,
        IsAdmin _isAdmin,
        IsConfirmed _isConfirmed,
        IsMultiEntry _isMultiEntry,
        NetworkCount _network_count,
        NetworkLabel _network_label,
        OtherUserId _other_user_id,
        PrizeAmount _prizeAmount,
        RoundId _roundId,
        SectionId _sectionId,
        RegistryCallback _sectionSequenceNumber,
        CountValue _tourId
    ) {
        // Checks follow parameter order, so when several required arguments are null the failure
        // names the first one in this list.
        Intrinsics.checkNotNullParameter(_behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(_contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(_contestId, "_contestId");
        Intrinsics.checkNotNullParameter(_contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(_contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(_contestType, "_contestType");
        Intrinsics.checkNotNullParameter(_currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(_entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(_has_network, "_has_network");
        Intrinsics.checkNotNullParameter(_inBundle, "_inBundle");
        Intrinsics.checkNotNullParameter(_inviteCode, "_inviteCode");
        Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(_isConfirmed, "_isConfirmed");
        Intrinsics.checkNotNullParameter(_isMultiEntry, "_isMultiEntry");
        Intrinsics.checkNotNullParameter(_network_count, "_network_count");
        Intrinsics.checkNotNullParameter(_prizeAmount, "_prizeAmount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_sectionId, "_sectionId");
        Intrinsics.checkNotNullParameter(_sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");

        behaviour = _behaviour;
        channelUrl = _channelUrl;
        channelCustomType = _channel_custom_type;
        channelMemberCount = _channel_member_count;
        collectionId = _collectionId;
        contestCategory = _contestCategory;
        contestId = _contestId;
        contestPage = _contestPage;
        contestSize = _contestSize;
        contestType = _contestType;
        currentSize = _currentSize;
        entryFee = _entryFee;
        errorMessage = _errorMessage;
        hasNetwork = _has_network;
        inBundle = _inBundle;
        inviteCode = _inviteCode;
        isAdmin = _isAdmin;
        isConfirmed = _isConfirmed;
        isMultiEntry = _isMultiEntry;
        networkCount = _network_count;
        networkLabel = _network_label;
        otherUserId = _other_user_id;
        prizeAmount = _prizeAmount;
        roundId = _roundId;
        sectionId = _sectionId;
        sectionSequenceNumber = _sectionSequenceNumber;
        tourId = _tourId;
    }

    // Bits set in mask replace the matching optional argument with null.
    public LeagueCardClicked(
        Behaviour _behaviour,
        ChannelUrl _channelUrl,
        ChannelCustomType _channel_custom_type,
        ChannelMemberCount _channel_member_count,
        CollectionId _collectionId,
        ContestCategory _contestCategory,
        ContestId _contestId,
        ContestPageString _contestPage,
        ContestSize _contestSize,
        ContestTypeString _contestType,
        CurrentSize _currentSize,
        EntryFee _entryFee,
        ErrorMessage _errorMessage,
        ConnectivityFlag _has_network,
        InBundle _inBundle,
        InviteCode _inviteCode,
        IsAdmin _isAdmin,
        IsConfirmed _isConfirmed,
        IsMultiEntry _isMultiEntry,
        NetworkCount _network_count,
        NetworkLabel _network_label,
        OtherUserId _other_user_id,
        PrizeAmount _prizeAmount,
        RoundId _roundId,
        SectionId _sectionId,
        RegistryCallback _sectionSequenceNumber,
        CountValue _tourId,
        int mask
    ) {
        // Bit n of mask matches the parameter at zero-based position n: 0x2 is _channelUrl, 0x10
        // is _collectionId, 0x1000 is _errorMessage, 0x200000 is _other_user_id. Only bits 1 to 4,
        // 12, 20 and 21 are read, so a mask of 0x12 nulls _channelUrl and _collectionId, and any
        // other bit, bit 0 included, has no effect. Required arguments pass through unchanged and
        // still meet the main constructor's null checks.
        this(
            _behaviour,
            (mask & 2) != 0 ? null : _channelUrl,
            (mask & 4) != 0 ? null : _channel_custom_type,
            (mask & 8) != 0 ? null : _channel_member_count,
            (mask & 0x10) != 0 ? null : _collectionId,
            _contestCategory,
            _contestId,
            _contestPage,
            _contestSize,
            _contestType,
            _currentSize,
            _entryFee,
            (mask & 0x1000) != 0 ? null : _errorMessage,
            _has_network,
            _inBundle,
            _inviteCode,
            _isAdmin,
            _isConfirmed,
            _isMultiEntry,
            _network_count,
            (mask & 0x100000) != 0 ? null : _network_label,
            (mask & 0x200000) != 0 ? null : _other_user_id,
            _prizeAmount,
            _roundId,
            _sectionId,
            _sectionSequenceNumber,
            _tourId
        );
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap on every call, so callers may change it without affecting this event, and
        // key order need not follow insertion order.
        Map<String, Object> properties = new HashMap<>();

        // Constant event name under the key eventName, added alongside the per-field keys.
        properties.put("eventName", "LeagueCardClicked");
        // Required fields are dereferenced without a test, relying on the constructor's null
        // checks.
        properties.put("behaviour", behaviour.getValue());
        // Optional fields add their key only when present, so the map holds between 21 and 28
        // entries.
        if (channelUrl != null) {
            properties.put("channelUrl", channelUrl.getValue());
        }
        if (channelCustomType != null) {
            // Snake-case key, as are channel_member_count, has_network, network_count,
            // network_label and other_user_id; the other keys reuse the field names.
            properties.put("channel_custom_type", channelCustomType.getValue());
        }
        if (channelMemberCount != null) {
            properties.put("channel_member_count", channelMemberCount.getValue());
        }
        if (collectionId != null) {
            properties.put("collectionId", collectionId.getValue());
        }
        properties.put("contestCategory", contestCategory.getValue());
        properties.put("contestId", contestId.getValue());
        properties.put("contestPage", contestPage.getValue());
        properties.put("contestSize", contestSize.getValue());
        properties.put("contestType", contestType.getValue());
        properties.put("currentSize", currentSize.getValue());
        // entryFee is read through value() rather than getValue().
        properties.put("entryFee", entryFee.value());
        if (errorMessage != null) {
            properties.put("errorMessage", errorMessage.getValue());
        }
        // hasNetwork gives its value through getHasNetwork().
        properties.put("has_network", hasNetwork.getHasNetwork());
        properties.put("inBundle", inBundle.getValue());
        properties.put("inviteCode", inviteCode.getValue());
        properties.put("isAdmin", isAdmin.getValue());
        properties.put("isConfirmed", isConfirmed.getValue());
        properties.put("isMultiEntry", isMultiEntry.getValue());
        properties.put("network_count", networkCount.getValue());
        if (networkLabel != null) {
            properties.put("network_label", networkLabel.getValue());
        }
        if (otherUserId != null) {
            properties.put("other_user_id", otherUserId.getValue());
        }
        properties.put("prizeAmount", prizeAmount.getValue());
        properties.put("roundId", roundId.getValue());
        properties.put("sectionId", sectionId.getValue());
        properties.put("sectionSequenceNumber", sectionSequenceNumber.getValue());
        properties.put("tourId", tourId.count());

        return properties;
    }

    /**
     * Compares all 27 fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual counts two nulls as equal and a null against a value as different, so
     * the optional fields need no separate test. Because the class is final, the instanceof test
     * only admits other LeagueCardClicked events.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LeagueCardClicked)) {
            return false;
        } else {
            LeagueCardClicked that = (LeagueCardClicked)other;
            if (!Intrinsics.areEqual(this.behaviour, that.behaviour)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionId, that.collectionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestCategory, that.contestCategory)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestId, that.contestId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestPage, that.contestPage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestSize, that.contestSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contestType, that.contestType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentSize, that.currentSize)) {
                return false;
            } else if (!Intrinsics.areEqual(this.entryFee, that.entryFee)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hasNetwork, that.hasNetwork)) {
                return false;
            } else if (!Intrinsics.areEqual(this.inBundle, that.inBundle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.inviteCode, that.inviteCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isConfirmed, that.isConfirmed)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isMultiEntry, that.isMultiEntry)) {
                return false;
            } else if (!Intrinsics.areEqual(this.networkCount, that.networkCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.networkLabel, that.networkLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prizeAmount, that.prizeAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.roundId, that.roundId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sectionId, that.sectionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sectionSequenceNumber, that.sectionSequenceNumber)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tourId, that.tourId);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, each step being result * 31 +
        // fieldHash, with int overflow wrapping silently.
        int result = this.behaviour.hashCode();
        int fieldHash;
        // A null optional field adds 0: with a behaviour hash of 5 and a null channelUrl, result
        // becomes 5 * 31 + 0 = 155.
        if (this.channelUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.channelUrl.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.channelCustomType == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.channelCustomType.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.channelMemberCount == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.channelMemberCount.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.collectionId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.collectionId.hashCode();
        }

        result = result * 31 + fieldHash;
        // The seven required fields from contestCategory to entryFee are folded in one chained
        // expression, each step still multiplying by 31.
        result = ((((((result * 31 + this.contestCategory.hashCode()) * 31 + this.contestId.hashCode()) * 31 + this.contestPage.hashCode()) * 31 + this.contestSize.hashCode()) * 31 + this.contestType.hashCode()) * 31 + this.currentSize.hashCode()) * 31 + this.entryFee.hashCode();
        if (this.errorMessage == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.errorMessage.hashCode();
        }

        result = result * 31 + fieldHash;
        // Same chained folding for the required fields from hasNetwork to networkCount.
        result = ((((((result * 31 + this.hasNetwork.hashCode()) * 31 + this.inBundle.hashCode()) * 31 + this.inviteCode.hashCode()) * 31 + this.isAdmin.hashCode()) * 31 + this.isConfirmed.hashCode()) * 31 + this.isMultiEntry.hashCode()) * 31 + this.networkCount.hashCode();
        if (this.networkLabel == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.networkLabel.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.otherUserId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.otherUserId.hashCode();
        }

        result = result * 31 + fieldHash;
        // The last five required fields close the chain, ending with tourId, so every one of the
        // 27 fields contributes.
        return ((((result * 31 + this.prizeAmount.hashCode()) * 31 + this.roundId.hashCode()) * 31 + this.sectionId.hashCode()) * 31 + this.sectionSequenceNumber.hashCode()) * 31 + this.tourId.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with their leading underscore, such as
        // _has_network, rather than the field names or map keys; null optional fields print as
        // null.
        return "LeagueCardClicked(_behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _errorMessage=" + this.errorMessage + ", _has_network=" + this.hasNetwork + ", _inBundle=" + this.inBundle + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _other_user_id=" + this.otherUserId + ", _prizeAmount=" + this.prizeAmount + ", _roundId=" + this.roundId + ", _sectionId=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
    }
}
