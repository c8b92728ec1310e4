/*
 * Function value that maps a group channel to its messageChunk, which may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal class ChannelMessageChunk : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel) = it.messageChunk
}
