package com.app.dream11.chat.models

/** The current user's mute in a channel, as Sendbird reports it. */
data class MuteInfo(
    val isMuted: Boolean,
    val description: String?,
    val startAt: Long,
    val endAt: Long,
    val remainingDuration: Long
)
