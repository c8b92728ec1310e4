/*
 * Gathers the values passed as one immutable record, except for two reassignable fields, and
 * relies on the data class for equality, hashing and copy.
 */
package com.app.dream11.chat.rncjhelper

data class RNCJHelperParams(
    val isOnBoarding: Boolean = false,
    val isQuickJoinModeOn: Boolean = false,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean = false,
    val leagueId: String,
    var teamIds: ArrayList<Int>,
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val source: String,
    val flow: String,
    val channelUrl: String,
    val seriesId: String? = "",
    val contestPage: String = "",
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String,
    var triggerLeagueJoinEvent: Boolean,
    val isStartFlow: Boolean = true,
    val channelMemberCount: Int = 0,
    val channelCustomType: String = "",
    val sectionSequenceNumber : Int
)
