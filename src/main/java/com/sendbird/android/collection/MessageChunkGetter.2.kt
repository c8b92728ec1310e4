/*
 * Function object that reads a group channel's message chunk, which may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

private object MessageChunkGetter : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel) = it.messageChunk
}
