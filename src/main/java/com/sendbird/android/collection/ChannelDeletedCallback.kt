/*
 * Notifies one collection handler that a channel was deleted, wrapping the event source and detail
 * in a group-channel context for message-collection handlers or a feed-channel context for
 * notification-collection handlers.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelDeletedCallback(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String
) : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    /**
     * Handlers of any other type receive no call.
     */
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        if (it is MessageCollectionHandler) {
            it.onChannelDeleted(GroupChannelContext(collectionEventSource, eventDetail), channelUrl)
        } else if (it is NotificationCollectionHandler) {
            it.onChannelDeleted(FeedChannelContext(collectionEventSource, eventDetail), channelUrl)
        }
    }
}
