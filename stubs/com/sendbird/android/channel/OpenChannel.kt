// Stand-in for the Sendbird Chat SDK's open channel (SDK not served), written for the tree's
// SqlcipherBaseChannelDaoImpl, which keeps open channels out of its table. The stand-in store
// makes no open channels.
package com.sendbird.android.channel

class OpenChannel internal constructor(url: String) : BaseChannel(url) {
    override val channelType: ChannelType get() = ChannelType.OPEN
}
