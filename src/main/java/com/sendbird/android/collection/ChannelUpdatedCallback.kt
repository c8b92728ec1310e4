/*
 * Delivers a channel-updated event to one collection handler, pairing each handler kind with its
 * matching channel type and context.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelUpdatedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail
) : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    /**
     * A message-collection handler is called only when the channel is a GroupChannel, and a
     * notification-collection handler only when it is a FeedChannel; any other pairing or handler
     * type is skipped without a call.
     */
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        if (it is MessageCollectionHandler) {
            (channel as? GroupChannel)?.let { groupChannel ->
                it.onChannelUpdated(GroupChannelContext(collectionEventSource, eventDetail), groupChannel)
            }
        } else if (it is NotificationCollectionHandler) {
            (channel as? FeedChannel)?.let { feedChannel ->
                it.onChannelUpdated(FeedChannelContext(collectionEventSource, eventDetail), feedChannel)
            }
        }
    }
}
