/*
 * Builds one immutable analytics event from twenty-nine typed wrappers and turns it into a flat
 * key-value map for reporting. Callers either pass every argument to the main constructor or use
 * the mask constructor, which nulls chosen optional arguments and then delegates. toProperties
 * unwraps each present wrapper under a fixed key and adds the event name. equals, hashCode and
 * toString visit the same fields in declaration order, so a new field has to be added to the
 * constructors, toProperties, equals, hashCode and toString together.
 */
package o;

import analytics.Selection;
import app.FormatExpertString;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event "UseThisTeamClicked" that toProperties renders as a map. Eleven fields are required
 * and are checked for null at construction. The other eighteen may be null and are then left out
 * of the map. All fields are final and set once.
 */
public final class TimeCycleSplineSet implements AnalyticsEvent {

    /**
     * The first three fields are optional and may be null; the wrappers' own equals and hashCode
     * decide whether two events match.
     */
    private final AssistedYouToWin assistedYouToWin;
    private final ChannelUrl channelUrl;
    private final FavouritedBy favouritedBy;

    /**
     * Required field, read without a null guard in toProperties and hashCode.
     */
    private final FavouritedByYou favouritedByYou;

    /**
     * Required, as are favouritedByYou, guruSortingRank, guruTeamCount, roundId, senderId,
     * sortSelection, source, sportsName, teamCardSortingRank and tourId; the constructor rejects
     * null for each of these before it assigns any field.
     */
    private final FilterSelectionString filterSelection;

    /**
     * One of two fields whose type is imported from another package (app here, analytics for
     * selection); every other wrapper type resolves in this package.
     */
    private final FormatExpertString formatExpert;

    private final GuruId guruId;

    private final GuruRating guruRating;

    /**
     * Typed as the general SortingRank rather than a guru-specific type; its map key comes from
     * the literal in toProperties, not from the type name.
     */
    private final SortingRank guruSortingRank;

    private final GuruTeamCount guruTeamCount;

    private final GuruTeamId guruTeamId;

    private final GuruTeamType guruTeamType;

    /**
     * toProperties unwraps this field through getCount rather than getValue.
     */
    private final NumberOfPicks numberOfPicks;

    private final PickedByYou pickedByYou;

    /**
     * Optional and nulled by mask bit 16384; when null it is still compared and hashed, but the
     * map leaves it out.
     */
    private final PremiumFlag premiumFlag;

    private final Rank rank;

    private final RoundId roundId;

    private final SavedStrategy savedStrategy;

    private final Selection selection;

    private final SenderId senderId;

    private final Slot slot;

    private final SnapshotId snapshotId;

    private final SortSelection sortSelection;

    private final Source source;

    private final SportsName sportsName;

    /**
     * toProperties writes this field under the key "tPTeamId", with a capital P. The key and the field
     * name are spelled differently, so renaming the field must not change the key.
     */
    private final TPTeamId tpTeamId;

    private final TeamCardSortingRank teamCardSortingRank;

    private final TeamTag teamTag;
    private final TourId tourId;

    /**
     * Optional parameters get no check and are stored as given, null included.
     */
    public TimeCycleSplineSet(AssistedYouToWin _assistedYouToWin,
                              ChannelUrl _channelUrl,
                              FavouritedBy _favouritedBy, FavouritedByYou _favouritedByYou,
                              FilterSelectionString _filterSelection, FormatExpertString _formatExpert,
                              GuruId _guruId,
                              GuruRating _guruRating, SortingRank _guruSortingRank, GuruTeamCount _guruTeamCount,
                              GuruTeamId _guruTeamId, GuruTeamType _guruTeamType,
                              NumberOfPicks _numberOfPicks,
                              PickedByYou _pickedByYou,
                              PremiumFlag _premiumFlag, Rank _rank,
                              RoundId _roundId,
                              SavedStrategy _savedStrategy, Selection _selection,
                              SenderId _senderId, Slot _slot,
                              SnapshotId _snapshotId,
                              SortSelection _sortSelection, Source _source,
                              SportsName _sportsName, TPTeamId _tPTeamId,
                              TeamCardSortingRank _teamCardSortingRank, TeamTag _teamTag,
                              TourId _tourId) {
        // The eleven checks run before any assignment, so a null required argument throws with
        // that parameter's name and no partly built event is returned.
        Intrinsics.checkNotNullParameter(_favouritedByYou, "_favouritedByYou");
        Intrinsics.checkNotNullParameter(_filterSelection, "_filterSelection");
        Intrinsics.checkNotNullParameter(_guruSortingRank, "_guruSortingRank");
        Intrinsics.checkNotNullParameter(_guruTeamCount, "_guruTeamCount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sortSelection, "_sortSelection");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_teamCardSortingRank, "_teamCardSortingRank");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        // References are stored straight from the arguments in declaration order; the wrapper
        // objects themselves are not copied.
        assistedYouToWin = _assistedYouToWin;
        channelUrl = _channelUrl;
        favouritedBy = _favouritedBy;
        favouritedByYou = _favouritedByYou;
        filterSelection = _filterSelection;
        formatExpert = _formatExpert;
        guruId = _guruId;
        guruRating = _guruRating;
        guruSortingRank = _guruSortingRank;
        guruTeamCount = _guruTeamCount;
        guruTeamId = _guruTeamId;
        guruTeamType = _guruTeamType;
        numberOfPicks = _numberOfPicks;
        pickedByYou = _pickedByYou;
        premiumFlag = _premiumFlag;
        rank = _rank;
        roundId = _roundId;
        savedStrategy = _savedStrategy;
        selection = _selection;
        senderId = _senderId;
        slot = _slot;
        snapshotId = _snapshotId;
        sortSelection = _sortSelection;
        source = _source;
        sportsName = _sportsName;
        tpTeamId = _tPTeamId;
        teamCardSortingRank = _teamCardSortingRank;
        teamTag = _teamTag;
        tourId = _tourId;
    }

    // Each set bit in mask replaces the matching optional argument with null.
    public TimeCycleSplineSet(AssistedYouToWin _assistedYouToWin,
                              ChannelUrl _channelUrl,
                              FavouritedBy _favouritedBy, FavouritedByYou _favouritedByYou,
                              FilterSelectionString _filterSelection, FormatExpertString _formatExpert,
                              GuruId _guruId,
                              GuruRating _guruRating, SortingRank _guruSortingRank,
                              GuruTeamCount _guruTeamCount, GuruTeamId _guruTeamId,
                              GuruTeamType _guruTeamType, NumberOfPicks _numberOfPicks,
                              PickedByYou _pickedByYou, PremiumFlag _premiumFlag,
                              Rank _rank, RoundId _roundId,
                              SavedStrategy _savedStrategy, Selection _selection,
                              SenderId _senderId, Slot _slot,
                              SnapshotId _snapshotId,
                              SortSelection _sortSelection, Source _source,
                              SportsName _sportsName, TPTeamId _tPTeamId,
                              TeamCardSortingRank _teamCardSortingRank, TeamTag _teamTag,
                              TourId _tourId, int mask) {
        // Bit k stands for the parameter at zero-based position k, e.g. bit 32 is position 5,
        // formatExpert, and a mask of 6 (2|4) nulls channelUrl and favouritedBy. Bits at required
        // positions (8, 16, 256, 512, 65536, 524288, 4194304, 8388608, 16777216, 67108864,
        // 268435456) are never tested, so required arguments pass through unchanged and must still
        // be non-null, or the delegated checks throw.
        this((mask & 1) != 0 ? null : _assistedYouToWin,
                (mask & 2) != 0 ? null : _channelUrl,
                (mask & 4) != 0 ? null : _favouritedBy, _favouritedByYou,
                _filterSelection, (mask & 32) != 0 ? null : _formatExpert,
                (mask & 64) != 0 ? null : _guruId,
                (mask & 128) != 0 ? null : _guruRating, _guruSortingRank,
                _guruTeamCount, (mask & 1024) != 0 ? null : _guruTeamId,
                (mask & 2048) != 0 ? null : _guruTeamType,
                (mask & 4096) != 0 ? null : _numberOfPicks,
                (mask & 8192) != 0 ? null : _pickedByYou,
                (mask & 16384) != 0 ? null : _premiumFlag, (32768 & mask) != 0 ? null : _rank,
                _roundId,
                (131072 & mask) != 0 ? null : _savedStrategy,
                (262144 & mask) != 0 ? null : _selection, _senderId,
                (1048576 & mask) != 0 ? null : _slot,
                (2097152 & mask) != 0 ? null : _snapshotId,
                _sortSelection, _source, _sportsName,
                (33554432 & mask) != 0 ? null : _tPTeamId,
                _teamCardSortingRank,
                (mask & 134217728) != 0 ? null : _teamTag, _tourId);
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call and handed to the caller; its iteration order does
        // not follow the order of the puts.
        Map<String, Object> dictionary = (Map<String, Object>) new HashMap();
        // Written first under a key no field uses, so it is always present; with only the required
        // fields the map holds twelve entries, and with every field set it holds thirty.
        dictionary.put("eventName", "UseThisTeamClicked");
        AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
        // An unset optional field leaves its key out entirely instead of mapping it to null, so a
        // missing key, not a null value, signals that the field was not given.
        if (assistedYouToWin != null)
            dictionary.put("assistedYouToWin", assistedYouToWin.getValue());
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null)
            dictionary.put("channelUrl", channelUrl.getValue());
        FavouritedBy favouritedBy = this.favouritedBy;
        if (favouritedBy != null)
            dictionary.put("favouritedBy", favouritedBy.getValue());
        // The constructor's null checks keep these unguarded reads of required fields from
        // throwing.
        dictionary.put("favouritedByYou", this.favouritedByYou.getValue());
        dictionary.put("filterSelection", this.filterSelection.getValue());
        FormatExpertString formatExpert = this.formatExpert;
        if (formatExpert != null) {
            dictionary.put("formatExpert",
                    formatExpert.getValue());
        }
        GuruId guruId = this.guruId;
        if (guruId != null)
            dictionary.put("guruId", guruId.getValue());
        GuruRating guruRating = this.guruRating;
        if (guruRating != null)
            dictionary.put("guruRating", guruRating.getValue());
        dictionary.put("guruSortingRank", this.guruSortingRank.getValue());
        dictionary.put("guruTeamCount", this.guruTeamCount.getValue());
        GuruTeamId guruTeamId = this.guruTeamId;
        if (guruTeamId != null)
            dictionary.put("guruTeamId", guruTeamId.getValue());
        GuruTeamType guruTeamType = this.guruTeamType;
        if (guruTeamType != null)
            dictionary.put("guruTeamType", guruTeamType.getValue());
        NumberOfPicks numberOfPicks = this.numberOfPicks;
        // This is the only place that uses getCount; every other field is unwrapped with getValue,
        // so this map value is whatever getCount returns.
        if (numberOfPicks != null)
            dictionary.put("numberOfPicks", numberOfPicks.getCount());
        PickedByYou pickedByYou = this.pickedByYou;
        if (pickedByYou != null)
            dictionary.put("pickedByYou", pickedByYou.getValue());
        PremiumFlag premiumFlag = this.premiumFlag;
        if (premiumFlag != null)
            dictionary.put("premiumFlag", premiumFlag.getValue());
        Rank rank = this.rank;
        if (rank != null)
            dictionary.put("rank", rank.getValue());
        dictionary.put("roundId", this.roundId.getValue());
        SavedStrategy savedStrategy = this.savedStrategy;
        if (savedStrategy != null)
            dictionary.put("savedStrategy",
                    savedStrategy.getValue());
        Selection selection = this.selection;
        if (selection != null)
            dictionary.put("selection", selection.getValue());
        dictionary.put("senderId", this.senderId.getValue());
        Slot slot = this.slot;
        if (slot != null)
            dictionary.put("slot", slot.getValue());
        SnapshotId snapshotId = this.snapshotId;
        if (snapshotId != null)
            dictionary.put("snapshotId", snapshotId.getValue());
        dictionary.put("sortSelection", this.sortSelection.getValue());
        dictionary.put("source", this.source.getValue());
        dictionary.put("sportsName", this.sportsName.getValue());
        TPTeamId tpTeamId = this.tpTeamId;
        if (tpTeamId != null)
            dictionary.put("tPTeamId", tpTeamId.getValue());
        dictionary.put("teamCardSortingRank", this.teamCardSortingRank.getValue());
        TeamTag teamTag = this.teamTag;
        if (teamTag != null)
            dictionary.put("teamTag", teamTag.getValue());
        dictionary.put("tourId", this.tourId.getValue());
        return dictionary;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // The class is final, so this test accepts only TimeCycleSplineSet instances, which keeps
        // equals symmetric.
        if (!(object instanceof TimeCycleSplineSet))
            return false;
        TimeCycleSplineSet eventData = (TimeCycleSplineSet) object;
        // All twenty-nine fields must match; areEqual treats two nulls as equal, so two events
        // that both leave out the same optional fields can still be equal.
        if (!Intrinsics.areEqual(this.assistedYouToWin, eventData.assistedYouToWin))
            return false;
        if (!Intrinsics.areEqual(this.channelUrl, eventData.channelUrl))
            return false;
        if (!Intrinsics.areEqual(this.favouritedBy, eventData.favouritedBy))
            return false;
        if (!Intrinsics.areEqual(this.favouritedByYou, eventData.favouritedByYou))
            return false;
        if (!Intrinsics.areEqual(this.filterSelection, eventData.filterSelection))
            return false;
        if (!Intrinsics.areEqual(this.formatExpert, eventData.formatExpert))
            return false;
        if (!Intrinsics.areEqual(this.guruId, eventData.guruId))
            return false;
        if (!Intrinsics.areEqual(this.guruRating, eventData.guruRating))
            return false;
        if (!Intrinsics.areEqual(this.guruSortingRank, eventData.guruSortingRank))
            return false;
        if (!Intrinsics.areEqual(this.guruTeamCount, eventData.guruTeamCount))
            return false;
        if (!Intrinsics.areEqual(this.guruTeamId, eventData.guruTeamId))
            return false;
        if (!Intrinsics.areEqual(this.guruTeamType, eventData.guruTeamType))
            return false;
        if (!Intrinsics.areEqual(this.numberOfPicks, eventData.numberOfPicks))
            return false;
        if (!Intrinsics.areEqual(this.pickedByYou, eventData.pickedByYou))
            return false;
        if (!Intrinsics.areEqual(this.premiumFlag, eventData.premiumFlag))
            return false;
        if (!Intrinsics.areEqual(this.rank, eventData.rank))
            return false;
        if (!Intrinsics.areEqual(this.roundId, eventData.roundId))
            return false;
        if (!Intrinsics.areEqual(this.savedStrategy, eventData.savedStrategy))
            return false;
        if (!Intrinsics.areEqual(this.selection, eventData.selection))
            return false;
        if (!Intrinsics.areEqual(this.senderId, eventData.senderId))
            return false;
        if (!Intrinsics.areEqual(this.slot, eventData.slot))
            return false;
        if (!Intrinsics.areEqual(this.snapshotId, eventData.snapshotId))
            return false;
        if (!Intrinsics.areEqual(this.sortSelection, eventData.sortSelection))
            return false;
        if (!Intrinsics.areEqual(this.source, eventData.source))
            return false;
        if (!Intrinsics.areEqual(this.sportsName, eventData.sportsName))
            return false;
        if (!Intrinsics.areEqual(this.tpTeamId, eventData.tpTeamId))
            return false;
        if (!Intrinsics.areEqual(this.teamCardSortingRank, eventData.teamCardSortingRank))
            return false;
        if (!Intrinsics.areEqual(this.teamTag, eventData.teamTag))
            return false;
        if (!Intrinsics.areEqual(this.tourId, eventData.tourId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null optional field adds
        // 0; e.g. if assistedYouToWin is null and channelUrl hashes to 5, result is 0 after this
        // line and 0*31+5 = 5 after the next. Int overflow wraps silently.
        int result = (this.assistedYouToWin == null) ? 0 : this.assistedYouToWin.hashCode();
        result = result * 31 + ((this.channelUrl == null) ? 0 : this.channelUrl.hashCode());
        result = result * 31 + ((this.favouritedBy == null) ? 0 : this.favouritedBy.hashCode());
        // Required fields are hashed with no null test, since the constructor guarantees they are
        // set.
        result = result * 31 + this.favouritedByYou.hashCode();
        result = result * 31 + this.filterSelection.hashCode();
        result = result * 31 + ((this.formatExpert == null) ? 0 : this.formatExpert.hashCode());
        result = result * 31 + ((this.guruId == null) ? 0 : this.guruId.hashCode());
        result = result * 31 + ((this.guruRating == null) ? 0 : this.guruRating.hashCode());
        result = result * 31 + this.guruSortingRank.hashCode();
        result = result * 31 + this.guruTeamCount.hashCode();
        result = result * 31 + ((this.guruTeamId == null) ? 0 : this.guruTeamId.hashCode());
        result = result * 31 + ((this.guruTeamType == null) ? 0 : this.guruTeamType.hashCode());
        result = result * 31 + ((this.numberOfPicks == null) ? 0 : this.numberOfPicks.hashCode());
        result = result * 31 + ((this.pickedByYou == null) ? 0 : this.pickedByYou.hashCode());
        result = result * 31 + ((this.premiumFlag == null) ? 0 : this.premiumFlag.hashCode());
        result = result * 31 + ((this.rank == null) ? 0 : this.rank.hashCode());
        result = result * 31 + this.roundId.hashCode();
        result = result * 31 + ((this.savedStrategy == null) ? 0 : this.savedStrategy.hashCode());
        result = result * 31 + ((this.selection == null) ? 0 : this.selection.hashCode());
        result = result * 31 + this.senderId.hashCode();
        result = result * 31 + ((this.slot == null) ? 0 : this.slot.hashCode());
        result = result * 31 + ((this.snapshotId == null) ? 0 : this.snapshotId.hashCode());
        result = result * 31 + this.sortSelection.hashCode();
        result = result * 31 + this.source.hashCode();
        result = result * 31 + this.sportsName.hashCode();
        result = result * 31 + ((this.tpTeamId == null) ? 0 : this.tpTeamId.hashCode());
        result = result * 31 + this.teamCardSortingRank.hashCode();
        result = result * 31 + ((this.teamTag == null) ? 0 : this.teamTag.hashCode());
        // The last step folds in tourId; a field added to equals also has to be folded in here, or
        // equal events could hash differently.
        return result * 31 + this.tourId.hashCode();
    }

    /**
     * Labels use the constructor parameter names with leading underscores, including "_tPTeamId",
     * rather than the map keys. Null fields print as "null". This output is not the map form
     * produced by toProperties.
     */
    @Override
    public String toString() {
        // Each wrapper prints through its own toString, so values appear in their wrapper's
        // format, not unwrapped as in toProperties.
        return "UseThisTeamClicked(_assistedYouToWin=" + this.assistedYouToWin + ", _channelUrl=" + this.channelUrl + ", _favouritedBy=" + this.favouritedBy + ", _favouritedByYou=" + this.favouritedByYou + ", _filterSelection=" + this.filterSelection + ", _formatExpert=" + this.formatExpert + ", _guruId=" + this.guruId + ", _guruRating=" + this.guruRating + ", _guruSortingRank=" + this.guruSortingRank + ", _guruTeamCount=" + this.guruTeamCount + ", _guruTeamId=" + this.guruTeamId + ", _guruTeamType=" + this.guruTeamType + ", _numberOfPicks=" + this.numberOfPicks + ", _pickedByYou=" + this.pickedByYou + ", _premiumFlag=" + this.premiumFlag + ", _rank=" + this.rank + ", _roundId=" + this.roundId + ", _savedStrategy=" + this.savedStrategy + ", _selection=" + this.selection + ", _senderId=" + this.senderId + ", _slot=" + this.slot + ", _snapshotId=" + this.snapshotId + ", _sortSelection=" + this.sortSelection + ", _source=" + this.source + ", _sportsName=" + this.sportsName + ", _tPTeamId=" + this.tpTeamId + ", _teamCardSortingRank=" + this.teamCardSortingRank + ", _teamTag=" + this.teamTag + ", _tourId=" + this.tourId + ')';
    }
}
