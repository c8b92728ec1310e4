// Stand-in for the Sendbird Chat SDK's feed (notification) channel (SDK not served): a feed
// channel is read through the group channel it holds, as the tree's FeedChannelKt does. The
// stand-in store makes no feed channels.
package com.sendbird.android.channel

class FeedChannel internal constructor(
    url: String,
    @get:JvmName("getGroupChannel\$sendbird_release") internal val groupChannel: GroupChannel
) : BaseChannel(url) {
    override val channelType: ChannelType get() = ChannelType.FEED
    val lastMessage: com.sendbird.android.message.BaseMessage? get() = groupChannel.lastMessage
}
