/*
 * Holds the contest and section attributes sent with a contest-join event; when a caller omits
 * them, sectionID defaults to -1 and member count to 0.
 */
package com.app.dream11.chat.rncjhelper

/**
 * When ContestJoinNavUtils serializes this, names such as channel_member_count and has_network are
 * written as JSON keys exactly as spelled.
 */
data class EventParamsForContestJoinMethod(
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val sectionSequenceNumber: Int,
    val channel_member_count: Int = 0,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isAdmin: Boolean = false,
    val isRejoin: Boolean = false,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val contestId: String,
    val tourId: Int,
    val roundId: Int,
    val channelCustomType: String = ""
)
