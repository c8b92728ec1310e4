/*
 * Carries the arguments for creating a private contest as flow state extras: the full constructor
 * writes them under fixed keys, putAllExtras copies them from a map, and typed getters read them
 * back. Some values change form on the way in and out. The match status is stored as its raw value
 * and rebuilt with safeValueOf, the creation type is stored as its enum name and rebuilt with
 * valueOf, and the start time is stored as a yyyy-MM-dd'T'HH:mm:ss.SSS'Z' string that getStartTime
 * parses. Both the slug and wlsSlug map keys land under the wlsSlug extra, which getSlug reads.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import common.DateFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CreatePrivateContestFlowState extends FlowState {

    public static final Companion Companion = new Companion(null);

    /**
     * Extra keys; putAllExtras looks up incoming map entries by these same strings.
     */
    private static final String argTourIdKey = "tourId";
    private static final String argRoundId = "roundId";
    private static final String argSlug = "slug";
    private static final String argWlsSlug = "wlsSlug";
    private static final String argMatchName = "matchName";
    private static final String argMatchStatus = "matchStatus";
    private static final String argStartTime = "startTime";
    private static final String argShouldSendResultBack = "should_send_result_back";
    private static final String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";
    private static final String argSource = "source";
    private static final String argChannelUrl = "channelUrl";
    private static final String argContestSize = "contestSize";
    private static final String argContestName = "contestName";
    private static final String argEntryFee = "entryFee";
    private static final String argShouldSendResultBackToRN = "should_send_result_back_to_rn";
    private static final String CONTEST_CREATION_TYPE = "contestCreationType";
    private static final String argCreateContestType = "createContestType";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CreatePrivateContestFlowState() {
        // Writes no extras; in this class putAllExtras is what fills a state built this way.
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);
    }

    public final int getTourId() {
        // Passes -1 as the fallback for an absent tour id, and the round id does the same.
        return getInt(argTourIdKey, -1);
    }

    public final int getRoundId() {
        return getInt(argRoundId, -1);
    }

    public final String getSlug() {
        // The slug lives under the wlsSlug key, whichever input key supplied it.
        return getString(argWlsSlug);
    }

    public final String getMatchName() {
        return getString(argMatchName);
    }

    public final MatchStatus getMatchStatus() {
        MatchStatus.Companion companion = MatchStatus.Companion;
        String string = getString(argMatchStatus);
        // Converts the stored raw string back to a MatchStatus through the companion's
        // safeValueOf.
        return companion.safeValueOf(string);
    }

    public final Date getStartTime() {
        // A non-empty stored string is parsed with the same pattern the constructor formats with;
        // otherwise the extra is read as a Date object, which covers a Date passed in as-is
        // through putAllExtras.
        return getString(argStartTime).length() > 0 ? DateFormatter.parse(getString(argStartTime), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null) : getExtra(argStartTime, Date.class);
    }

    public final String getChannelUrl() {
        return getString(argChannelUrl);
    }

    public final int getContestSize() {
        // An absent contest size reads as 0.
        return getInt(argContestSize, 0);
    }

    public final String getContestName() {
        return getString(argContestName);
    }

    public final String getCreateContestType() {
        return getString(argCreateContestType);
    }

    public final Double getEntryFee() {
        // Keeps "no fee" apart from 0.0: a missing extra yields null rather than a default double.
        return getExtra(argEntryFee) != null ? Double.valueOf(getDouble(argEntryFee)) : null;
    }

    public final boolean getShouldResultToBeSentBackToRN() {
        return getBoolean(argShouldSendResultBackToRN);
    }

    public final boolean getShouldResultToBeSentBack() {
        return getBoolean(argShouldSendResultBack);
    }

    public final String getSource() {
        return getString(argSource);
    }

    /**
     * Reads the key that the constructor writes through its literal string.
     */
    public final boolean getShouldSendContestCardToGroup() {
        return getBoolean(argShouldSendContestCardToGroup);
    }

    public final ContestCreationType getContestCreationType() {
        // Enum valueOf throws IllegalArgumentException when the stored string is not the name of a
        // ContestCreationType constant.
        return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
    }

    @Override
    public void putAllExtras(Map<String, Serializable> args) {
        Intrinsics.checkNotNull(args, "args");
        // The parent copies the map first, and the puts below then write the known keys again from
        // the map, passing null for any key the map lacks.
        super.putAllExtras(args);
        putExtra(argTourIdKey, args.get(argTourIdKey));
        putExtra(argRoundId, args.get(argRoundId));
        // When a map holds both wlsSlug and slug, slug wins because it is written second; for
        // example, wlsSlug "a" with slug "b" leaves "b".
        if (args.containsKey(argWlsSlug)) {
            putExtra(argWlsSlug, args.get(argWlsSlug));
        }
        if (args.containsKey(argSlug)) {
            putExtra(argWlsSlug, args.get(argSlug));
        }
        putExtra(argMatchName, args.get(argMatchName));
        putExtra(argMatchStatus, args.get(argMatchStatus));
        putExtra(argStartTime, args.get(argStartTime));
        putExtra(argShouldSendResultBack, args.get(argShouldSendResultBack));
        putExtra(argSource, args.get(argSource));
        putExtra(argChannelUrl, args.get(argChannelUrl));
        putExtra(argContestSize, args.get(argContestSize));
        putExtra(argContestName, args.get(argContestName));
        putExtra(argEntryFee, args.get(argEntryFee));
        putExtra(argShouldSendResultBackToRN, args.get(argShouldSendResultBackToRN));
        putExtra(argCreateContestType, args.get(argCreateContestType));
        if (args.containsKey(argEntryFee) && args.get(argEntryFee) != null) {
            putExtra(argEntryFee, args.get(argEntryFee));
        }
        // Written only when the key is present, so a map without it leaves the stored creation
        // type as it was.
        if (args.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
        }
    }

    // Uses defaults for the arguments whose bits are set in mask.
    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date date, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int mask, DefaultConstructorMarker marker) {
        // Bits 64 through 16384 cover the seventh to fifteenth arguments, while the first six have
        // no defaults. For example, mask 256 turns channelUrl into "" and mask 16384 makes the
        // creation type PRIVATE_CONTEST.
        this(tourId, roundId, slug, matchName, matchStatus, date, (mask & 64) != 0 ? false : shouldSendResultBack, (mask & 128) != 0 ? "" : source, (mask & 256) == 0 ? channelUrl : "", (mask & 512) != 0 ? null : contestSize, (mask & 1024) != 0 ? null : contestName, (mask & 2048) != 0 ? null : entryFee, (mask & 4096) != 0 ? false : shouldSendResultBackToRN, (mask & 8192) != 0 ? false : shouldSendContestCardToGroup, (mask & 16384) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType);
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date date, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
        // The slug is also handed to FlowState as its third argument.
        super(FlowStates.CREATE_PRIVATE_CONTEST, null, slug);
        // These four arguments must be non-null or the checks throw; the other reference arguments
        // may be null and are stored as null.
        Intrinsics.checkNotNull(slug, argSlug);
        Intrinsics.checkNotNull(matchName, argMatchName);
        Intrinsics.checkNotNull(matchStatus, argMatchStatus);
        Intrinsics.checkNotNull(contestCreationType, "contestCreationType");
        putExtra(argTourIdKey, (Serializable) Integer.valueOf(tourId));
        putExtra(argRoundId, (Serializable) Integer.valueOf(roundId));
        putExtra(argWlsSlug, (Serializable) slug);
        putExtra(argMatchName, (Serializable) matchName);
        // getMatchStatus rebuilds the enum from this raw value.
        putExtra(argMatchStatus, (Serializable) matchStatus.getRawValue());
        // A null date stores null instead of a formatted string.
        putExtra(argStartTime, (Serializable) (date != null ? DateFormatter.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null) : null));
        putExtra(argShouldSendResultBack, (Serializable) Boolean.valueOf(shouldSendResultBack));
        putExtra(argSource, (Serializable) source);
        putExtra(argChannelUrl, (Serializable) channelUrl);
        putExtra(argContestSize, (Serializable) contestSize);
        putExtra(argContestName, (Serializable) contestName);
        putExtra(argEntryFee, (Serializable) entryFee);
        putExtra(argShouldSendResultBack, (Serializable) Boolean.valueOf(shouldSendResultBack));
        putExtra(argShouldSendResultBackToRN, (Serializable) Boolean.valueOf(shouldSendResultBackToRN));
        putExtra(argSource, (Serializable) source);
        putExtra("shouldSendContestCardToGroup", (Serializable) Boolean.valueOf(shouldSendContestCardToGroup));
        // Storing name() lets getContestCreationType rebuild the enum with valueOf.
        putExtra(CONTEST_CREATION_TYPE, (Serializable) contestCreationType.name());
    }
}
