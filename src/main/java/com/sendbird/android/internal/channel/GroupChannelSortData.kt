/*
 * Holds the creation time, last message, name and URL copied from a GroupChannel by `from()`. Its
 * `toString` prints the last message in summarized form rather than in full.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    override fun toString(): String {
        return "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.summarizedToString()}, name='$name', url='$url')"
    }

    companion object {
        fun from(groupChannel: GroupChannel) =
            GroupChannelSortData(groupChannel.createdAt, groupChannel.lastMessage, groupChannel.name, groupChannel.url)
    }

}
