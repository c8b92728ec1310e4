/*
 * Builds the contest-join initiator parameters from an RNCJHelperParams and returns them as a JSON
 * string. The helper's fields are copied into a ContestJoinInitiatorParams, which nests a
 * ContestJoinEventParams and an EventParamsForContestJoinMethod. The only shared state is one Gson
 * instance held by the companion object.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

/**
 * Holds no instance state; callers go through the companion object, as
 * ContestJoinNavUtils.getCJIParams(params).
 */
class ContestJoinNavUtils {
    companion object {
        /**
         * Built on first use and then reused by every call; the default lazy mode synchronizes
         * that first creation, so concurrent first callers share one Gson.
         */
        val gson by lazy { Gson() }

        /**
         * @return the contest join initiator params built from [rnCjParams], serialized to JSON
         */
        fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            // The arguments are positional, so their order must follow the
            // ContestJoinInitiatorParams constructor. The three literal booleans and isAdmin =
            // false come from this code, not from the input. leagueId, tourId and roundId are
            // copied into the event params as well, so contestId there always equals leagueId.
            val cjiParams = ContestJoinInitiatorParams(
                rnCjParams.isOnBoarding,
                rnCjParams.isQuickJoinModeOn,
                rnCjParams.tourId,
                rnCjParams.roundId,
                rnCjParams.site,
                rnCjParams.currentTime,
                true,
                rnCjParams.leagueId,
                rnCjParams.teamIds,
                false,
                rnCjParams.triggerLeagueJoinEvent,
                true,
                ContestJoinEventParams(
                    rnCjParams.source,
                    rnCjParams.flow,
                    rnCjParams.channelUrl,
                    rnCjParams.contestPage,
                    rnCjParams.joinedViaInvite,
                    rnCjParams.srcScreen,
                    rnCjParams.previousScreenName
                ),
                EventParamsForContestJoinMethod(
                    sectionID = rnCjParams.sectionID,
                    contestCategory = rnCjParams.contestCategory,
                    isConfirmed = rnCjParams.isConfirmed,
                    isMultiEntry = rnCjParams.isMultiEntry,
                    contestSize = rnCjParams.contestSize,
                    prizeAmount = rnCjParams.prizeAmount,
                    sectionSequenceNumber = rnCjParams.sectionSequenceNumber,
                    channel_member_count = rnCjParams.channelMemberCount,
                    contestType = rnCjParams.contestType,
                    currentSize = rnCjParams.currentSize,
                    has_network = rnCjParams.has_network,
                    isAdmin = false,
                    isRejoin = rnCjParams.isRejoin,
                    network_count = rnCjParams.network_count,
                    network_label = rnCjParams.network_label,
                    behaviour = rnCjParams.behaviour,
                    entryFee = rnCjParams.entryFee,
                    inviteCode = rnCjParams.inviteCode,
                    contestId = rnCjParams.leagueId,
                    tourId = rnCjParams.tourId,
                    roundId = rnCjParams.roundId,
                    channelCustomType = rnCjParams.channelCustomType
                )
            )
            // Gson writes each field under its declared name, so renaming a property here changes
            // the JSON key. Default Gson leaves out null fields.
            return  gson.toJson(cjiParams)
        }
    }
}
