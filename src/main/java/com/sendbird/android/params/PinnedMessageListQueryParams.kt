/*
 * Holds the channel type and URL to read pinned messages from, plus an optional limit, payload
 * options and poll detail flag that start as null. copy builds a new instance from the two
 * required values and then sets the optional fields, with any argument replacing the current
 * value.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

public class PinnedMessageListQueryParams internal constructor(
    public var channelType: ChannelType,
    public var channelUrl: String
) {
    public var limit: Int? = null
    public var messagePayloadParams: MessagePayloadParams? = null
    public var includePollDetails: Boolean? = null

    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // The payload options are copied through their own copy, so the two params objects do
            // not share one MessagePayloadParams instance.
            it.messagePayloadParams = messagePayloadParams?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
