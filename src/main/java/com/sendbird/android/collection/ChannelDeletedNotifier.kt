/*
 * Tells the collection that its group channel was deleted, passing the channel URL with the
 * CHANNEL_CHANGELOG source and ChannelChangelogs detail.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class ChannelDeletedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val groupChannel: GroupChannel
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) = collection.notifyChannelDeleted(
        CollectionEventSource.CHANNEL_CHANGELOG,
        EventDetail.ChannelChangelogs,
        groupChannel.url
    )
}
