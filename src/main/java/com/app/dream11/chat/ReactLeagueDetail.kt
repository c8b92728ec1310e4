package com.app.dream11.chat

import common.DeviceInfo

/** A contest to open in the React Native contest-detail screen, and the device it is opened on (ContestNavUtils.getContestDetailRnParams). */
data class ReactLeagueDetail(
    val deviceInfo: DeviceInfo,
    val site: String,
    val matchId: Int,
    val tourId: Int,
    val userId: Int,
    val contestId: String?,
    val gameId: String,
    val shouldFetchJoinedInfo: Boolean,
    val isLoggedIn: Boolean,
    val isNetworkInContestEnabled: Boolean,
    val isDreamTeamEnabled: Boolean
)
