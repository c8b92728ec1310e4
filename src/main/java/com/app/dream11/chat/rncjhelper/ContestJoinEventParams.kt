/*
 * Immutable value grouping the source, flow, channel, screen names and invite flag for a contest
 * join.
 */
package com.app.dream11.chat.rncjhelper

data class ContestJoinEventParams(
    val source: String,
    val flow: String,
    val channelUrl: String,
    val contestPage: String,
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String
)
