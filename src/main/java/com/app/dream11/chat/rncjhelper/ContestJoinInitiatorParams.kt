/*
 * Bundles the inputs for starting a contest join: tour, round, league and team identifiers, mode
 * flags, and two nested parameter objects.
 */
package com.app.dream11.chat.rncjhelper

import java.util.ArrayList

/**
 * Omitting any of the three defaulted flags means extraParams and extraParamsForContestJoinMethod
 * must be passed by name, since they follow those flags.
 */
data class ContestJoinInitiatorParams(
    val isOnBoarding: Boolean,
    val isQuickJoinModeOn: Boolean,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean,
    val leagueId: String,
    val teamIds: ArrayList<Int>,
    val shouldCheckGeoLocation: Boolean = false,
    val triggerLeagueJoinEvent: Boolean = false,
    val isFromNative: Boolean = true,
    val extraParams: ContestJoinEventParams,
    val extraParamsForContestJoinMethod: EventParamsForContestJoinMethod
)
