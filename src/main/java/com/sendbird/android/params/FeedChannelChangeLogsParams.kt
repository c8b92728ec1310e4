package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

/**
 * Params for retrieving feed channel change logs.
 *
 * @property includeEmpty Sets include empty result
 */
public data class FeedChannelChangeLogsParams internal constructor(
    public var includeEmpty: Boolean = true
) {
    /**
     * Every field is a Boolean, so the data-class copy gives a fully independent instance.
     */
    public fun clone(): FeedChannelChangeLogsParams = copy()

    public companion object {
        // Takes only includeEmpty from the query.
        @JvmStatic
        public fun from(
            query: FeedChannelListQuery
        ): FeedChannelChangeLogsParams = FeedChannelChangeLogsParams(
            includeEmpty = query.includeEmpty
        )
    }
}
