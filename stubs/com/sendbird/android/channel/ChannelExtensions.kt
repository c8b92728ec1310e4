// Stand-in for the Sendbird Chat SDK's Kotlin forms of eitherGroupOrFeed (SDK not served): both
// run the tree's FeedChannelKt.eitherGroupOrFeed (a group channel, or a feed channel's group).
package com.sendbird.android.channel

internal fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? =
    FeedChannelKt.eitherGroupOrFeed(this, block)

@JvmName("eitherGroupOrFeedOf")
internal fun <T> eitherGroupOrFeed(channel: BaseChannel, block: (GroupChannel) -> T): T? =
    FeedChannelKt.eitherGroupOrFeed(channel, block)
