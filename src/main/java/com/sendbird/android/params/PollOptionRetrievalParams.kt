package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * Params for retrieving a poll option.
 */
public data class PollOptionRetrievalParams(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    val channelUrl: String,
)
