// Stand-in for the Sendbird Chat SDK's channel manager (SDK not served): its channel cache is the
// stand-in store's channel table.
package com.sendbird.android.internal.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel

class ChannelManager {
    val channelCacheManager = ChannelCacheManager()
}

class ChannelCacheManager {
    fun upsertChannel(channel: BaseChannel) {
        if (channel is GroupChannel) SendbirdChat.channels[channel.url] = channel
    }
}
